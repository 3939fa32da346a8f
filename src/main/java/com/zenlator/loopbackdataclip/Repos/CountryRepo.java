/*
 * Loads a map from country codes to names out of the country.json asset and keeps it as parallel
 * arrays for index-based pickers. loadCountries must run before any other lookup, because the
 * arrays and the map start out null. After loading, codes and names share positions in the order
 * Gson's HashMap yields them. So index k in getNames matches selectCodeAt(k).
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.structure.ModelRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class CountryRepo extends ModelRepository {
    private String[] countryCodeArray;
    private String[] countryNames;
    /**
     * Filled by loadCountries; countryNameFor looks names up here by exact code.
     */
    private LinkedHashMap<String,String> countryCodes;//线性存储的数据
    /**
     * Last index passed to selectCodeAt; -1 until a selection is made.
     */
    private int selectedIndex = -1;
    /**
     * Records the index and returns the code at it; an index outside 0..count-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public  String selectCodeAt(int where){
        selectedIndex = where;
        return countryCodeArray[where];
    }
    public String nameAt(int k){
        return countryNames[k];
    }
    public CountryRepo(Application application, Retrofit retrofit, @Nullable LoopbackInterceptor loopbackInterceptor) {
        super(application, retrofit, "countries", loopbackInterceptor);
    }
    public CharSequence[] getNames(){
        return countryNames;
    }
    /**
     * Returns "--" for an unknown code. This lookup is case-sensitive, unlike indexOfCode.
     */
    public final String countryNameFor(String code){
        return countryCodes.get(code)==null?"--":countryCodes.get(code);
    }
    /**
     * Case-insensitive linear search. An unknown code returns 0, the first entry, not -1, so a
     * miss looks the same as a match at index 0.
     */
    public final int indexOfCode(String code){
        int len=countryCodeArray.length;
        for(int i=0;i<len;i++){
            if(countryCodeArray[i].equalsIgnoreCase(code)) return i;
        }
        return 0;
    }

    public void loadCountries(Activity activity){
        String json = readCountryJson(activity);
        Gson gson = new Gson();
        HashMap<String,String> origins= gson.fromJson(json,new TypeToken<HashMap<String, String>>() {
        }.getType());
        // Copying into a LinkedHashMap gives a fixed iteration order, so the arrays filled below
        // and any later walk of the map agree.
        countryCodes=new LinkedHashMap<>(origins);
        countryNames=new String[countryCodes.entrySet().size()];
        countryCodeArray=new String[countryCodes.entrySet().size()];
        int ncounter=0;
        for(Map.Entry<String,String> kv : countryCodes.entrySet()){
            countryNames[ncounter]=kv.getValue();
            countryCodeArray[ncounter]=kv.getKey();
            ncounter++;
        }
    }


    /**
     * Reads the whole asset as UTF-8 text, sizing the buffer from available(). Returns null if
     * opening or reading throws an IOException.
     */
    private String readCountryJson(Activity activity){
        String json = null;
        try {
            InputStream is = activity.getAssets().open("country.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
