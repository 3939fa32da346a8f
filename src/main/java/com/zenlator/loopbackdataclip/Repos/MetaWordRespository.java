/*
 * Keeps the app's configuration model in memory, loads it from a JSON copy saved in preferences at
 * startup, and fetches it from the server when no copy exists or the copy lacks required sections.
 * A successful fetch goes through applyMeta, which saves the JSON and the serving area, swaps in
 * the new model, asks the filter and frame repositories to register their events and posts a
 * configuration event on RxBus. Failed fetches retry every five seconds. setFilterRepos and
 * setFrameSelectionRepo must be called before the first fetch returns, because applyMeta uses
 * both. Lookup methods turn integer keys or list positions from the model into localized labels
 * and keys, and the remaining calls post an issue report, build share and flag URLs and fetch the
 * plain-text terms.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zenlator.loopbackdataclip.model.Words.MetaBase;
import com.zenlator.loopbackdataclip.model.Words.featureItem;
import com.zenlator.loopbackdataclip.model.Words.issue;
import com.zenlator.loopbackdataclip.model.Words.mItem;
import com.zenlator.loopbackdataclip.model.Words.termLabel;
import com.zenlator.loopbackdataclip.model.reports.issueData;
import com.google.gson.GsonBuilder;
import com.hwangjr.rxbus.RxBus;
import com.brasavel.Language;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.structure.ModelRepository;
import com.brasavel.tools.gson.ToStringConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class MetaWordRespository extends ModelRepository<MetaBase> {

    private FrameSelectionRepo frameSelectionRepo;

    /**
     * Built on the constructing thread, so the no-argument constructor binds it to that thread's
     * looper and every scheduled retry runs there.
     */
    private final Handler handler = new Handler();

    private Gateway gateway;

    /**
     * Current configuration, set from the saved JSON in the constructor or by applyMeta and read
     * by every lookup below; lookups that check it for null return empty arrays or -1 while it is
     * unset.
     */
    private MetaBase meta;

    private FilterRepos filterRepo;

    /**
     * Kept so cancelAll can cancel an upload that is still in flight.
     */
    private Call<issueData> reportCall;

    public MetaWordRespository(Application application, Retrofit retrofit, @Nullable LoopbackInterceptor loopbackInterceptor) {
        super(application, retrofit, "cate_library", loopbackInterceptor);
        gateway = retrofit.create(Gateway.class);
        if (meta == null) {
            // An empty saved value means nothing was cached yet, or resetCache cleared it, so the
            // model can only come from the network.
            if (readPref("SAVECAT").isEmpty()) {
                fetchMeta();
            }else {
                // The cached model is used right away; when any required section is missing a
                // fetch is started, and the cached copy stays in place until applyMeta replaces
                // it.
                meta = new GsonBuilder().create().fromJson(readPref("SAVECAT"),MetaBase.class);
                if (isMetaIncomplete()) {
                    fetchMeta();
                }
            }
        }
    }


    /**
     * Paths resolve against the base URL of the Retrofit that created the proxy, which is the
     * constructor's Retrofit except inside fetchTerms.
     */
    interface Gateway {
        @GET("config")
        Call<MetaBase> fetchConfig();

        @POST("issues")
        Call<issueData> postIssue(@Body HashMap<String, Object> data);

        @GET("terms/cn/p.txt")
        Call<String> fetchPrivacyTerms();
    }


    public boolean isTransactionLivemode() {
        return meta.transactionLivemode;
    }


    public void setFilterRepos(FilterRepos filterRepos) {
        filterRepo = filterRepos;
    }

    public void setFrameSelectionRepo(FrameSelectionRepo frameSelectionRepo) {
        this.frameSelectionRepo = frameSelectionRepo;
    }

    /**
     * Reports true as soon as any of the fifteen checked sections is null, which makes the
     * constructor refetch instead of relying on the cache alone.
     */
    private boolean isMetaIncomplete() {
        if (meta.headSlides == null) return true;
        if (meta.shapes == null) return true;
        if (meta.materials == null) return true;
        if (meta.reportErrors == null) return true;
        if (meta.categories == null) return true;
        if (meta.loginConfigs == null) return true;
        if (meta.userRoles == null) return true;
        if (meta.shareTitle1 == null) return true;
        if (meta.shareTitle0 == null) return true;
        if (meta.shareKeywords == null) return true;
        if (meta.flagFormat == null) return true;
        if (meta.frontPageConfig == null) return true;
        if (meta.fengshiProductConfig == null) return true;
        if (meta.storePositionConfig == null) return true;
        if (meta.orderFrameMaterials == null) return true;
        return false;
    }

    /**
     * Membership tests on fixed type codes: 1 and 2 pass both tests, 5 passes only this one, and 0
     * and 3 pass only the secondary test.
     */
    public static boolean isPrimaryType(int type) {
        return type == 1 || type == 2 || type == 5;
    }

    public static boolean isSecondaryType(int type) {
        return type == 0 || type == 1 || type == 2 || type == 3;
    }


    /**
     * Finds the shape by its key with a linear scan, not by list position; negative or unmatched
     * keys give "--". For shapes keyed 3 and 7, getTypeLabel(7) returns the second shape's
     * localized label and getTypeLabel(4) returns "--".
     */
    public String getTypeLabel(int shapeIndex) {
        if (shapeIndex < 0) {
            return "--";
        } else {

            for (int i = 0; i < meta.shapes.size(); i++) {
                if (meta.shapes.get(i).key == shapeIndex) {
                    return localize(meta.shapes.get(i).label);
                }
            }
        }
        return "--";
    }

    /**
     * Same key scan as getTypeLabel, over materials.
     */
    public String getCategoryLabel(int materialIndex) {
        if (materialIndex < 0) {
            return "--";
        } else {

            for (int i = 0; i < meta.materials.size(); i++) {
                if (meta.materials.get(i).key == materialIndex) {

                    return localize(meta.materials.get(i).label);
                }
            }
        }
        return "--";
    }

    /**
     * Same key scan, over topics.
     */
    public String getItemLabel(int topicIndex) {
        if (topicIndex < 0) {
            return "--";
        } else {

            for (int i = 0; i < meta.topics.size(); i++) {
                if (meta.topics.get(i).key == topicIndex) {

                    return localize(meta.topics.get(i).label);
                }
            }
        }
        return "--";
    }


    /**
     * Same key scan, over categories.
     */
    public String getStatusLabel(int statusIndex) {
        if (statusIndex < 0) {
            return "--";
        } else {

            for (int i = 0; i < meta.categories.size(); i++) {
                if (meta.categories.get(i).key == statusIndex) {
                    return localize(meta.categories.get(i).label);
                }
            }
        }
        return "--";
    }

    /**
     * Labels come out in list order, so index i of this array pairs with getCategoryKey(i).
     */
    public String[] getCategoryLabels() {
        String[] result = null;
        if (meta == null) {
            result = new String[0];
        } else {

            result = new String[meta.materials.size()];
            for (int i = 0; i < meta.materials.size(); i++) {
                result[i] = localize(meta.materials.get(i).label);
            }
        }
        return result;
    }

    /**
     * Takes a list position, not a key, and maps it back to the material's key; -1 only when the
     * list is null, and an out-of-range position throws from ArrayList.get.
     */
    public int getCategoryKey(int position) {

        return meta.materials == null ? -1 : meta.materials.get(position).key;
    }

    public int getTypeKey(int position) {
        return meta.shapes == null ? -1 : meta.shapes.get(position).key;
    }

    /**
     * Same ordering contract as getCategoryLabels: index i pairs with getTypeKey(i).
     */
    public String[] getTypeLabels() {
        String[] result = null;
        if (meta == null) {
            result = new String[0];
        } else {

            result = new String[meta.shapes.size()];
            for (int i = 0; i < meta.shapes.size(); i++) {
                result[i] = localize(meta.shapes.get(i).label);
            }
        }
        return result;
    }

    /**
     * Always uses the first login config's backdrop; an empty string when the list is absent.
     */
    public String getPrimaryUrl() {
        return meta.loginConfigs == null ? "" : meta.loginConfigs.get(0).backdrop.url;
    }

    /**
     * Index i of this array pairs with getStatusKey(i).
     */
    public String[] getStatusLabels() {
        String[] result = null;
        if (meta == null) {
            result = new String[0];
        } else {

            result = new String[meta.categories.size()];
            for (int i = 0; i < meta.categories.size(); i++) {
                result[i] = localize(meta.categories.get(i).label);
            }
        }
        return result;
    }

    /**
     * relativeIndex counts only topics whose ref array contains categoryIndex, in topic order, the
     * same order getLabelsForItem uses. With topic A (key 10, ref [1,2]) and B (key 11, ref [2]),
     * getItemKey(2, 1) is 11 and getItemKey(1, 0) is 10.
     */
    public final int getItemKey(int categoryIndex, int relativeIndex) {

        return collectKeys(categoryIndex).get(relativeIndex);

    }

    public final int getStatusKey(int relativeIndex) {
        return meta == null ? -1 : meta.categories.get(relativeIndex).key;
    }

    /**
     * Copies collectLabels into an array whose positions line up with the relativeIndex of
     * getItemKey for the same key.
     */
    public String[] getLabelsForItem(int matKey) {
        String[] result = null;
        if (meta == null) {
            result = new String[0];
        } else {
            ArrayList<String> labels = collectLabels(matKey);
            result = new String[labels.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = labels.get(i);
            }
        }

        return result;

    }

    /**
     * The saved JSON is cleared before fetching, so a restart before the fetch finishes also goes
     * to the network instead of reusing the old copy.
     */
    public void resetCache() {
        writePref("SAVECAT", "");
        fetchMeta();
    }

    /**
     * A model without report errors is treated as stale: the cache is cleared and a refetch
     * started, and callers get an empty list until the new model arrives.
     */
    public ArrayList<issue> getIssues() {
        if (meta == null) {
            return new ArrayList<issue>();
        } else if (meta.reportErrors == null) {
            resetCache();
            return new ArrayList<>();
        }
        return meta.reportErrors;
    }

    public ArrayList<featureItem> getFeatures() {
        return meta == null || meta.frontPageConfig == null ? new ArrayList<featureItem>() : meta.frontPageConfig;
    }

    /**
     * Picks the field for the current language code: cn and zh share the Chinese text, ja, fr and
     * ko have their own, and en or any other code falls back to English; a null label gives an
     * empty string.
     */
    public static String localize(@Nullable termLabel label) {
        if (label == null) return "";
        String lang = Language.currentLanguage();
        if (lang.equalsIgnoreCase("cn")) {
            return label.chinese;
        } else if (lang.equalsIgnoreCase("zh")) {
            return label.chinese;
        }
        else if (lang.equalsIgnoreCase("en")) {
            return label.english;
        }
        if (lang.equalsIgnoreCase("ja")) {
            return label.japanese;
        } else if (lang.equalsIgnoreCase("fr")) {
            return label.french;
        } else if (lang.equalsIgnoreCase("ko")) {
            return label.korean;
        }
        return label.english;
    }

    /**
     * A topic is added once per matching ref entry, so a ref listing the key twice yields two
     * entries; collectKeys walks the same loops, so both lists stay aligned.
     */
    private ArrayList<String> collectLabels(int key) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < meta.topics.size(); i++) {
            mItem item = meta.topics.get(i);
            for (int j = 0; j < item.ref.length; j++) {
                if (item.ref[j] == key) {
                    result.add(localize(item.label));
                }
            }
        }
        return result;
    }

    private ArrayList<Integer> collectKeys(int key) {
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = 0; i < meta.topics.size(); i++) {
            mItem item = meta.topics.get(i);
            for (int j = 0; j < item.ref.length; j++) {
                if (item.ref[j] == key) {
                    result.add(item.key);
                }
            }
        }
        return result;
    }

    /**
     * Filled by getRoleNames and read by getRoleName and getRoleId, so getRoleNames must run
     * first; indices follow the order of userRoles at that call.
     */
    private String roleNames[];
    private int roleIds[];

    public final String[] getRoleNames() {
        if (meta.userRoles == null || meta.userRoles.size() == 0) {
            return new String[0];
        }
        roleNames = new String[meta.userRoles.size()];
        roleIds = new int[meta.userRoles.size()];
        for (int i = 0; i < roleNames.length; i++) {
            roleIds[i] = meta.userRoles.get(i).role_id;
            roleNames[i] = localize(meta.userRoles.get(i).label);
        }
        return roleNames;
    }

    /**
     * Returns the position of the first role with that id; an unknown id also returns 0, the first
     * role's position.
     */
    public final int indexOfRole(int roleID) {
        int index = 0;
        for (int i = 0; i < meta.userRoles.size(); i++) {
            if (roleID == meta.userRoles.get(i).role_id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Two different fallbacks: "--" when there are no roles, and an empty string when roles exist
     * but none has that id.
     */
    public final String getRoleLabelById(int roleID) {
        if (meta.userRoles == null || meta.userRoles.size() == 0) {
            return "--";
        }
        for (int i = 0; i < meta.userRoles.size(); i++) {
            if (roleID == meta.userRoles.get(i).role_id) {
                return localize(meta.userRoles.get(i).label);
            }
        }
        return "";
    }

    public final String getRoleName(int index) {
        return roleNames[index];
    }

    public final int getRoleId(int index) {
        return roleIds[index];
    }

    //==============================================================================================
    //                                  HTTP CALLS
    //==============================================================================================


    public void reload() {
        fetchMeta();
    }

    /**
     * Enum constants are single shared instances, so setPayload changes the payload seen by every
     * holder of the constant, and the last call wins.
     */
    public enum EVENTCONFGTYPE {
        MAIN_METAWWORD_RETURN(0),
        FILTER_UPDATED(1),
        FRAMEDB_UPDATED(2);

        private int value;

        EVENTCONFGTYPE(int value) {
            this.value = value;
        }

        private Object payload;

        public EVENTCONFGTYPE setPayload(Object newPayload) {
            this.payload = newPayload;
            return this;
        }

        public Object getPayload() {
            return payload;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The model is stored and assigned before the two repositories register and before the event
     * is posted, so anything reacting to them already sees the new data here.
     */
    private void applyMeta(MetaBase data, String localArea) {
        writePref("SAVECAT", toJson(data));
        writePref("LOCAL_AREA", localArea);
        meta = data;

        filterRepo.registerFilterEvents();
        frameSelectionRepo.registerFrameEvents();

        RxBus.get().post("rx_event_configuration_up", EVENTCONFGTYPE.MAIN_METAWWORD_RETURN.setPayload(data));


    }

    /**
     * Each failure schedules one fetch after 5000 ms, and each failed fetch schedules the next, so
     * retries continue until a 200 or 304 response arrives.
     */
    private void scheduleRetry() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchMeta();
            }
        }, 5000);
    }

    private void fetchMeta() {
        // clone() gives a fresh, unexecuted Call to enqueue, since a Retrofit Call can run only
        // once.
        gateway.fetchConfig().clone().enqueue(new Callback<MetaBase>() {
            @Override
            public void onResponse(final Call<MetaBase> call, Response<MetaBase> response) {
                // Only 200 and 304 count as success; any other code retries, just as a transport
                // failure does.
                if (!(response.code() == 200 || response.code() == 304)) {
                    scheduleRetry();

                } else {
                    try {
                        // the part after the dash of the cf-ray header is the serving location code
                        String rayVal = response.headers().get("cf-ray");
                        // A missing header leaves rayVal null, and a value without a dash makes
                        // index 1 out of range; both land in the catch. For a value "abc-def" the
                        // stored area is "DEF".
                        String shortArea = rayVal.split("-")[1];
                        applyMeta(response.body(), shortArea.toUpperCase());
                    } catch (Exception e) {
                        // Any exception in the try, including one thrown by applyMeta itself,
                        // leads here, and applyMeta runs again with an empty area.
                        applyMeta(response.body(), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<MetaBase> call, Throwable t) {
                scheduleRetry();

            }
        });
    }

    /**
     * Cancels the pending report upload in addition to what the base class cancels.
     */
    @Override
    public void cancelAll() {
        super.cancelAll();
        cancelCall(reportCall);
    }

    /**
     * The upper-cased area saved by the last applyMeta, or empty when the header could not be
     * read.
     */
    public final String getLocalArea() {
        return readPref("LOCAL_AREA");
    }

    /**
     * Sends one issue about the given frame, with the selected codes as an Integer array under
     * violation_code; a missing user id or an empty selection calls notifyEmptyMessage and sends
     * nothing.
     */
    public final void submitReport(ArrayList<Integer> selectedIndexArray, String frameUUid) {
        String userUUID = getCurrentUserId();
        if (userUUID == null || userUUID.isEmpty()) {
            notifyEmptyMessage();
        } else if (selectedIndexArray.size() == 0) {
            notifyEmptyMessage();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("from_agent_id", userUUID);
            params.put("from_agent_type", "user");
            params.put("subject_type", "basemap");
            params.put("subject_id", frameUUid);
            params.put("additional", "--");
            params.put("violation_code", (selectedIndexArray.toArray(new Integer[selectedIndexArray.size()])));


            reportCall = gateway.postIssue(params).clone();
            reportCall.enqueue(new Callback<issueData>() {
                @Override
                public void onResponse(Call<issueData> call, Response<issueData> response) {
                    // 200 and 304 count as success; every other code, and a transport failure,
                    // goes to notifyEmptyMessage.
                    if (!(response.code() == 200 || response.code() == 304)) {
                        notifyEmptyMessage();
                    } else {
                        notifySuccess();
                    }
                    // Logging runs whatever the status; a null body throws here, and the exception
                    // text is logged instead.
                    try {
                        Log.d("reportres", response.body().toString());
                    } catch (Exception e) {
                        Log.d("reportres", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<issueData> call, Throwable t) {
                    notifyEmptyMessage();

                }
            });
        }


    }

    /**
     * shareTitle1, once localized, is a format string whose first placeholder receives the article
     * link. With a link "s/{shared_article_id}?m={preview_mode}&l={language}", id "u1" and
     * language en, the argument becomes "s/u1?m=framed&l=en". Either field missing gives an empty
     * string.
     */
    public String buildShareUrl(String frameUUid) {
        if (meta.shareTitle1 == null)
            return "";
        if (meta.shareArticleLink == null)
            return "";
        String lang = Language.currentLanguage();
        return String.format(localize(meta.shareTitle1),
                meta.shareArticleLink.replace("{shared_article_id}", frameUUid)
                        .replace("{preview_mode}", "framed")
                        .replace("{language}", lang)
        );
    }

    /**
     * Upper-cases the code before substitution, so "us" fills {country_code} as "US"; a missing
     * format or code gives an empty string.
     */
    public String buildCountryUrl(@Nullable String countryCode) {
        if (meta.flagFormat == null || countryCode == null) return "";
        return meta.flagFormat.replace("{country_code}", countryCode.toUpperCase());
    }

    /**
     * A separate Retrofit with a string converter lets the plain-text body arrive as a String. The
     * relative path on fetchPrivacyTerms is resolved against the base URL given here.
     */
    public void fetchTerms(Callback<String> callback) {
        // The gogallery.server system property, when set, replaces the default base URL.
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("gogallery.server", "http://www.frameshop.example/"))
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        Gateway g = mRetrofit.create(Gateway.class);
        Call<String> terms = g.fetchPrivacyTerms();
        terms.clone().enqueue(callback);
    }

}
