/*
 * Application-wide holder that builds the HTTP stack and the data repositories and hands them out
 * through getters. The HTTP stack is OkHttp with a response cache, Gson and Retrofit. create is
 * the entry point: it makes one shared instance and then runs init. init wires the cache, Gson,
 * client and Retrofit in that order, then passes Retrofit and the RestAdapter to the
 * network-backed repositories. clearRepositories, removeAll and onDestroy act on the repositories
 * built by the latest init.
 */
package com.zenlator.loopbackdataclip;

import android.app.Application;

import com.zenlator.loopbackdataclip.Repos.AccessAssistent;
import com.zenlator.loopbackdataclip.Repos.AddressRepo;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.CCVault;
import com.zenlator.loopbackdataclip.Repos.ContractRepos;
import com.zenlator.loopbackdataclip.Repos.CountryRepo;
import com.zenlator.loopbackdataclip.Repos.FilterRepos;
import com.zenlator.loopbackdataclip.Repos.FrameSelectionRepo;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.Repos.OrderRepo;
import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brasavel.callbacks.responseToVersion;
import com.brasavel.structure.RestAdapter;
import com.brasavel.tools.gson.NullStringToEmptyAdapterFactory;
import com.brasavel.tools.gson.SerializeListRemoveNullEmpty;
import com.brasavel.tools.gson.ToStringConverterFactory;
import com.brasavel.tools.realm.RealmExclusion;
import com.brasavel.tools.realm.RealmUtil;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GalleriaB16 extends ApplicationBase
{

    private Retrofit retrofit;
    private RestAdapter restAdapter;
    private Gson gson;
    private Cache cache;
    private Realm realm;
    private String baseUrl;

    private BasemapRepository basemapRepository;
    private OrderRepo orderRepo;
    private MetaWordRespository metaWordRepository;
    private UserGX userGx;
    private CountryRepo countryRepo;
    private ContractRepos contractRepos;
    private CCVault ccVault;
    private FrameSelectionRepo frameSelectionRepo;
    private FilterRepos filterRepos;
    private AddressRepo addressRepo;
    private AccessAssistent accessAssistent;


    /**
     * Volatile so that the double-checked null test in create sees a fully constructed instance
     * from any thread.
     */
    private static volatile GalleriaB16 instance;


    /**
     * Only the first call builds the instance and stores baseurl, and later calls ignore baseurl.
     * Every call still runs init, which rebuilds the cache, the Retrofit client and every
     * repository. Objects taken from the getters before that call are replaced, not updated.
     */
    public static GalleriaB16 create( Application app, String baseurl )
    {
        if( instance == null )
        {
            synchronized( GalleriaB16.class )
            {
                if( instance == null )
                {
                    instance = new GalleriaB16( app );
                    instance.setBaseUrl( baseurl );
                }
            }
        }

        instance.init();

        return instance;
    }

    private GalleriaB16(Application app )
    {
        super(app);
    }

    /**
     * setRange is applied even when vtr is null, in which case nothing is reported. The third
     * argument is true unless isDebug is true and the version code is non-zero. For example, debug
     * with code 3 gives false, debug with code 0 gives true, and non-debug always gives true.
     */
    public void requestVersion(int range, final responseToVersion vtr) {
        setRange(range);
        int code = getVersionCode();
        boolean force;
        force = code == 0;
        boolean debug = isDebug();
        if (vtr != null) {
            vtr.onVersion(getVersionName(), getVersionInfo(), ((!debug) || force), code);
        }
    }

    /**
     * Only delegates to resetAll in the base class; reload itself neither calls init nor rebuilds
     * the HTTP stack.
     */
    public void reload()
    {
        resetAll();
    }

    private void setBaseUrl( String url )
    {
        baseUrl = url;
    }

    /**
     * Builds a new RestAdapter on each call and stores it in the field, so the repositories made
     * afterwards in init receive this one. It also reads the cache field, which init must set
     * first.
     */
    private OkHttpClient createHttpClient()
    {
        restAdapter = new RestAdapter( application );
        // The RestAdapter runs as an application interceptor, once per call. The logging
        // interceptor added below runs as a network interceptor: it sees each network request but
        // not responses served from the cache.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor( restAdapter )
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES)
                ;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel( HttpLoggingInterceptor.Level.HEADERS );
        client.addNetworkInterceptor( logging );

        client.cache( cache );
        return client.build();
    }

    private void init()
    {
        File cacheFile = new File( application.getCacheDir(), "responses" );
        // Caps the response cache at 1024 * 1024 * 10 = 10,485,760 bytes (10 MiB), stored under
        // the app cache directory. It has to exist before createHttpClient reads it.
        cache = new Cache( cacheFile, 1024 * 1024 * 10 );
        // The date pattern has no time zone, so dates are parsed and written in the device's
        // default zone.
        gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .registerTypeHierarchyAdapter(List.class, new SerializeListRemoveNullEmpty())
            .setExclusionStrategies(new RealmExclusion())
            .create();

        // Retrofit asks converter factories in the order they were added and uses the first one
        // that handles a type, so Gson is tried before ToStringConverterFactory. Building the
        // client calls createHttpClient, which sets restAdapter before the repositories below read
        // it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new ToStringConverterFactory())
                .client(createHttpClient())
                .build();

        realm = Realm.getInstance( RealmUtil.getConfiguration( application ) );

        // Each repository built with retrofit and restAdapter here is later cancelled in
        // onDestroy.
        basemapRepository = new BasemapRepository( application, retrofit, restAdapter );
        userGx = new UserGX( application, retrofit, restAdapter );
        metaWordRepository = new MetaWordRespository( application, retrofit, restAdapter );
        countryRepo = new CountryRepo( application, retrofit, restAdapter );
        contractRepos = new ContractRepos( application, retrofit, restAdapter );
        ccVault = new CCVault( application, retrofit, restAdapter );
        accessAssistent = new AccessAssistent( application );
        filterRepos = new FilterRepos( application );
        // filterRepos and frameSelectionRepo are built before being handed to metaWordRepository.
        // Moving these setters above those constructions would pass null on the first init, or the
        // previous instances on later ones.
        metaWordRepository.setFilterRepos( filterRepos );
        frameSelectionRepo = new FrameSelectionRepo( application );
        metaWordRepository.setFrameSelectionRepo( frameSelectionRepo );
        orderRepo = new OrderRepo(application, retrofit, restAdapter );
        addressRepo = new AddressRepo( application );
    }

    public void resetMetaWords()
    {
        metaWordRepository.reload();
    }

    /**
     * Empties the metaword cache, the orders and the frame selections; the other repositories keep
     * their data.
     */
    @Override
    protected void clearRepositories()
    {
        metaWordRepository.resetCache();
        orderRepo.clearOrders();
        frameSelectionRepo.clearSelections();
    }


    /**
     * Public route to clearRepositories; unlike reload, it does not call resetAll.
     */
    public void removeAll()
    {
        clearRepositories();
    }


    public final MetaWordRespository getMetaWordRepository()
    {
        return metaWordRepository;
    }

    public final ContractRepos getContractRepos()
    {
        return contractRepos;
    }

    public final FilterRepos getFilterRepos()
    {
        return filterRepos;
    }

    public final FrameSelectionRepo getFrameSelectionRepo()
    {
        return frameSelectionRepo;
    }


    public final CCVault getCcVault()
    {
        return ccVault;
    }

    public final BasemapRepository getBasemapRepository()
    {
        return basemapRepository;
    }

    public final OrderRepo getOrderRepo()
    {
        return orderRepo;
    }

    public final AddressRepo getAddressRepo()
    {
        return addressRepo;
    }

    public final UserGX getUserGx()
    {
        return userGx;
    }

    public final CountryRepo getCountryRepo()
    {
        return countryRepo;
    }

    /**
     * Returns the adapter made by the latest init; the next call to create replaces it.
     */
    public final RestAdapter getRestAdapter()
    {
        return restAdapter;
    }


    /**
     * Cancels work on the seven repositories built with retrofit. The access, filter, frame
     * selection and address repositories are left as they are.
     */
    public final void onDestroy()
    {
        basemapRepository.cancelAll();
        userGx.cancelAll();
        metaWordRepository.cancelAll();
        countryRepo.cancelAll();
        ccVault.cancelAll();
        contractRepos.cancelAll();
        orderRepo.cancelAll();
    }
}
