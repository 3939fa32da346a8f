/*
 * Keeps basemap records from a Retrofit API in step with a local Realm cache of LocalBasemap rows.
 * Every remote record is written into a row by copyFields. A sync pages through the current user's
 * basemaps, saves each page on a background AsyncTask, then deletes owned rows whose ids were not
 * returned. Single-record operations key off getId() and keep their in-flight Call in a field, so
 * a new request of the same kind cancels the previous one. patchBasemap, fetchAndCacheBasemap and
 * watchUploadProgress write into the localBasemap field, so loadCachedBasemap must run first to
 * set it.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zenlator.loopbackdataclip.ApplicationBase;
import com.zenlator.loopbackdataclip.model.Audience;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.zenlator.loopbackdataclip.model.basic.Res_Base;
import com.zenlator.loopbackdataclip.model.business.PriceTag;
import com.zenlator.loopbackdataclip.model.mapping.DTile;
import com.zenlator.loopbackdataclip.model.mapping.Scale;
import com.zenlator.loopbackdataclip.rmodel.LocalBasemap;
import com.google.gson.annotations.SerializedName;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.callbacks.ObjectCallback;
import com.brasavel.callbacks.RepoResponseBase;
import com.brasavel.callbacks.UploadProgressListener;
import com.brasavel.callbacks.VoidCallback;
import com.brasavel.structure.ModelRepository;
import com.brasavel.tools.realm.RealmUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Results reach callers through per-call ObjectCallback arguments, the registered
 * localBasemapCallback, the audience_update listener and, for paged lists, responseListener.
 */
public class BasemapRepository extends ModelRepository<Basemap> {

    /**
     * Realm field names used in every query here; they must match LocalBasemap's property names,
     * or Realm rejects the query at runtime.
     */
    private static String ownerUuidKey = "owner_uuid";
    private static String bookmarkedKey = "bookmarked";
    private static String basemapUuidKey = "basemap_uuid";
    /**
     * Receives paged-list events forwarded from the base class hooks onNextPage, onListLoaded,
     * onNoMorePages and onListError.
     */
    private RepoResponseBase<List<Basemap>> responseListener;
    private BasemapRepos api;
    /**
     * In-flight calls are kept so the next request of the same kind, and cancelAll, can cancel
     * them.
     */
    private Call<ResBasemap> resBasemapCall;
    private Call<Basemap> basemapCall;
    private Call<Basemap> progressCall;
    /**
     * Drives upload-progress polling; each exit path in the poll callback cancels it.
     */
    private Timer progressTimer;
    private UploadProgressListener uploadListener;
    private ContinueSyncProcess syncProcess;
    private Call<PriceTag> priceTagCall;
    private Call<ResBool> boolCall;
    /**
     * True when localBasemap holds a row that was not expired at load time, or once a fresh fetch
     * has been copied into it.
     */
    private boolean cached;
    /**
     * Managed Realm row for getId(), set by loadCachedBasemap and updated in place by later
     * fetches, patches and progress polls.
     */
    private LocalBasemap localBasemap;
    private ObjectCallback<LocalBasemap> localBasemapCallback;
    /**
     * Ids seen during one sync run, accumulated across pages by the background save task.
     * startSync clears it so the clear-up compares only this run's ids.
     */
    final ArrayList<String> syncedIds = new ArrayList<>();
    /**
     * Replaced in place on each audience response, so the list returned by getAudiences stays the
     * same object.
     */
    private List<Audience> audiences = new ArrayList<>();
    private audience_update audienceUpdate;
    private List<Call<com.zenlator.loopbackdataclip.model.basic.ResBool>> pendingCalls = new ArrayList<>();
    private ObjectAsync objectAsync;
    /**
     * Builds the BasemapRepos proxy from the shared Retrofit instance; all endpoints below go
     * through it.
     */
    public BasemapRepository(Application application, Retrofit retrofit, LoopbackInterceptor interceptor) {
        super(application, retrofit,"edsharedppfrm",interceptor);
        api = retrofit.create(BasemapRepos.class);
    }

    /**
     * Fetches the current record without touching Realm; when getId() is null the callback is
     * never called.
     */
    public void loadBasemap(final ObjectCallback<Basemap> callback) {
        if(getId() != null){
            Call<Basemap> call = api.getBasemap(getId());
            enqueueSingle(call, callback);
        }
    }

    /**
     * Returns the first row whose basemap_uuid equals the record's id, or null when none exists.
     */
    private LocalBasemap findLocalBasemap(Basemap basemap, Realm realm) {
        return realm.where(LocalBasemap.class)
                .equalTo(basemapUuidKey, getBasemapUuid(basemap)).findFirst();
    }

    /**
     * Upserts one record into the given Realm, which the caller owns and must use on its own
     * thread.
     */
    private void saveBasemap(boolean remoteSync, Basemap basemap, Realm realm) {
        long numOfBasemaps = realm.where(LocalBasemap.class)
                .equalTo(basemapUuidKey, getBasemapUuid(basemap)).count();

        if (numOfBasemaps > 0) {
            LocalBasemap localBasemap = findLocalBasemap(basemap, realm);
            // An existing row is rewritten only when forced or when its updated_time has expired.
            // The background sync passes false, so rows refreshed recently are left as they are.
            // copyFields stamps updated_time with the current time, which restarts the expiry
            // window.
            if (remoteSync || isExpired(localBasemap.getUpdated_time())) {
                realm.beginTransaction();
                copyFields(localBasemap, basemap);
                realm.commitTransaction();
            }
        } else {
            // New rows start unmanaged with only the uuid, are filled, then copied into Realm
            // inside the same transaction.
            LocalBasemap localBasemap = new LocalBasemap();
            localBasemap.setBasemap_uuid(getBasemapUuid(basemap));
            realm.beginTransaction();
            copyFields(localBasemap, basemap);
            realm.copyToRealmOrUpdate(localBasemap);
            realm.commitTransaction();
        }
    }


    /**
     * Saves the given records in the background and appends their ids to syncedIds. Unlike
     * ContinueSyncProcess, the plain ObjectAsync does nothing after saving.
     */
    public void syncBasemaps(List<Basemap> basemaps) {
        objectAsync = new ObjectAsync();
        objectAsync.execute(basemaps);
    }

    /**
     * Requests one page of the current user's basemaps at the current offset. The arguments follow
     * the interface order owner, limit, skip, which differs from listBasemaps' skip, limit order.
     */
    private void fetchBasemapList() {
        enqueueList(api.listOwnedBasemaps(getCurrentUserId(), getPageSize(), getOffset()), new Callback<List<Basemap>>() {
            @Override
            public void onResponse(Call<List<Basemap>> call, Response<List<Basemap>> response) {
                // Any status other than 200 or 304 ends the sync with no notification;
                // parsePagination can also stop it.
                if (response.code() == 200 || response.code() == 304) {
                    if(parsePagination(call, response)){
                        // A new task is created for each page because an AsyncTask instance can
                        // execute only once.
                        syncProcess = new ContinueSyncProcess();
                        syncProcess.execute(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Basemap>> call, Throwable t) {
                notifyMessage("the request maybe cancelled.");
            }
        });
    }

    /**
     * Does nothing without a user id. The order matters: clear the ids, reset paging with
     * restart(), then fetch the first page, whose completion chains to the next.
     */
    public final void startSync() {
        if(!isUserIdEmpty()){
            syncProcess = new ContinueSyncProcess();
            syncedIds.clear();
            notifyFailure();
            restart();
            fetchBasemapList();
        }
    }

    /**
     * Only one price request is in flight at a time; a new call cancels the previous one first.
     */
    public final void fetchPriceTag(final ObjectCallback<PriceTag> callback) {
        notifyFailure();
        if(priceTagCall != null)
            priceTagCall.cancel();
        priceTagCall = api.getPriceTag(getId());
        priceTagCall.enqueue(new Callback<PriceTag>() {
            @Override
            public void onResponse(Call<PriceTag> call, Response<PriceTag> response) {
                if(priceTagCall != null) priceTagCall.cancel();
                // The body is passed on for any HTTP status, and Retrofit gives a null body for
                // non-success codes, so callers must handle null. Transport failures are always
                // reported with code 500.
                callback.onSuccess(response.body());
                notifySuccess();
            }

            @Override
            public void onFailure(Call<PriceTag> call, Throwable t) {
                callback.onError(t, 500);
                notifyMessage(t.getLocalizedMessage());
            }
        });

    }

    /**
     * Cancels any pending price-manager update before sending the new one.
     */
    public final void updatePriceManager(HashMap<String, Object> map, final ObjectCallback<ResBool> callback) {

        notifyFailure();
        if (boolCall != null) {
            boolCall.cancel();
        }
        Call call = boolCall = api.updatePriceManagerRecord(getId(), map);
        enqueueStatus(call, new ObjectCallback<ResBool>() {
            @Override
            public void onSuccess(ResBool object) {
                notifySuccess();
                // The callback gets null rather than the ResBool from the server.
                callback.onSuccess(null);
            }

            @Override
            public void onError(Throwable throwable, int code) {
                notifyMessage(throwable.getLocalizedMessage());
                callback.onError(throwable, code);
            }
        });
    }

    /**
     * Two stages: PATCH the fields in map, then GET the full record and copy it into localBasemap.
     * Both stages share basemapCall, so a new patch cancels whichever stage is pending.
     */
    public final void patchBasemap(HashMap<String, Object> map, final ObjectCallback<Basemap> callback) {
        notifyFailure();
        if (basemapCall != null) {
            basemapCall.cancel();
        }
        basemapCall = api.patchBasemapRecord(getId(), map);
        enqueueSingle(basemapCall, new ObjectCallback<Basemap>() {
            @Override
            public void onSuccess(final Basemap basemap) {
                if (basemapCall != null) {
                    basemapCall.cancel();
                }
                // reload the full record after patching and store it locally
                basemapCall = api.getBasemap(getId());
                enqueueSingle(basemapCall, new ObjectCallback<Basemap>() {
                    @Override
                    public void onSuccess(Basemap basemap) {
                        // The write goes through getRealm() on the callback thread and needs
                        // localBasemap already loaded by loadCachedBasemap.
                        getRealm().beginTransaction();
                        copyFields(localBasemap, basemap);
                        getRealm().commitTransaction();
                        notifySuccess();
                        callback.onSuccess(basemap);
                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        notifyMessage(throwable.getLocalizedMessage());
                        callback.onError(throwable, code);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable, int code) {
                notifyMessage(throwable.getLocalizedMessage());
                callback.onError(throwable, code);
            }
        });


    }

    /**
     * Returns without calling back when there is no user id. The file body is built by
     * ApplicationBase.createFileBody with the name art.
     */
    public final void uploadBasemapArt(File filePath, final ObjectCallback<ResBasemap> callback, boolean isStd, String basemap_id) {

        if(isUserIdEmpty())
            return;

        // Four endpoints, chosen by isStd and whether basemap_id is given. For example, isStd
        // false with basemap_id "X" calls replaceTilImage(user, "X", body); isStd true with null
        // calls uploadBasemap.
        if (isStd) {
            if (basemap_id == null) {
                resBasemapCall = api.uploadBasemap(getCurrentUserId(), ApplicationBase.createFileBody("art", filePath)).clone();
            } else {
                resBasemapCall = api.replaceStdImage(getCurrentUserId(), basemap_id, ApplicationBase.createFileBody("art", filePath)).clone();
            }
        } else {
            if (basemap_id == null) {
                resBasemapCall = api.uploadNonStdBasemap(getCurrentUserId(), ApplicationBase.createFileBody("art", filePath)).clone();
            } else {
                resBasemapCall = api.replaceTilImage(getCurrentUserId(), basemap_id, ApplicationBase.createFileBody("art", filePath)).clone();
            }
        }
        resBasemapCall.enqueue(new Callback<ResBasemap>() {
            @Override
            public void onResponse(Call<ResBasemap> call, Response<ResBasemap> response) {
                // Error statuses are reported with the parsed error body and the HTTP code, and
                // transport failures with code 300, so callers can tell the two apart by code.
                if (response.code() == 200 || response.code() == 304) {
                    callback.onSuccess(response.body());
                } else {
                    String error = parseError(response.errorBody());
                    callback.onError(new Throwable(error), response.code());
                }
            }

            @Override
            public void onFailure(Call<ResBasemap> call, Throwable t) {
                callback.onError(t, 300);
            }
        });
    }


    /**
     * Live results on getRealm(); they must be read on that Realm's thread.
     */
    public final RealmResults<LocalBasemap> getOwnedBasemaps() {
        return getRealm().where(LocalBasemap.class).equalTo(ownerUuidKey, getCurrentUserId()).findAll();
    }

    /**
     * Same query as findBookmarkedBasemaps; both return every bookmarked row regardless of owner.
     */
    public final RealmResults<LocalBasemap> getBookmarkedBasemaps() {
        return getRealm().where(LocalBasemap.class).equalTo(bookmarkedKey, true).findAll();
    }

    public final RealmResults<LocalBasemap> findBookmarkedBasemaps() {
        return getRealm().where(LocalBasemap.class).equalTo(bookmarkedKey, true).findAll();
    }

    /**
     * Reads the cached row rather than querying, so it returns false until loadCachedBasemap has
     * found or created one.
     */
    public boolean isBookmarked2() {
        if (getId() == null)
            return false;
        try {
            if(localBasemap == null)
                return false;
            return localBasemap.isBookmarked();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Clears the flag on the first row for getId(). RealmResults.first() throws on an empty
     * result, and that exception is swallowed, so a missing row is a no-op.
     */
    public final void removeBookmark() {
        if (getId() == null)
            return;
        try {
            RealmResults<LocalBasemap> bms = getRealm().where(LocalBasemap.class).equalTo(basemapUuidKey, getId()).findAll();
            LocalBasemap bm = bms.first();
            getRealm().beginTransaction();
            bm.setBookmarked(false);
            getRealm().commitTransaction();
        } catch (Exception ignored) {

        }
    }

    /**
     * Writes only when the row is not already bookmarked, which avoids an empty transaction. An
     * empty result makes first() throw IndexOutOfBoundsException, which is ignored.
     */
    public final void addBookmark() {
        if (getId() == null)
            return;
        RealmResults<LocalBasemap> bms = getRealm().where(LocalBasemap.class).equalTo(basemapUuidKey, getId()).findAll();
        try {
            if (!bms.first().isBookmarked()) {
                getRealm().beginTransaction();
                bms.first().setBookmarked(true);
                getRealm().commitTransaction();
            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    /**
     * Returns without calling back when api or getId() is null.
     */
    public void deleteBasemap(final VoidCallback callback) {
        if (api == null || getId() == null)
            return;
        Call<Object> deleteCall = api.deleteBasemapRecord(getId()).clone();
        deleteCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // onResponse runs for every HTTP status, not only success; the local row is
                // deleted only on success.
                if (!response.isSuccessful()) {
                    callback.onError(new Throwable(parseError(response.errorBody())));
                    return;
                }
                // The local rows are removed on getRealm() inside executeTransaction.
                // callback.onSuccess runs inside the transaction body, before it commits.
                getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(LocalBasemap.class).equalTo(basemapUuidKey, getId())
                                .findAll().deleteAllFromRealm();
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Null when no row exists for getId(); loadCachedBasemap relies on this to choose its branch.
     */
    private LocalBasemap findCurrentLocalBasemap() {
        return getRealm().where(LocalBasemap.class)
                .equalTo(basemapUuidKey, getId()).findFirst();
    }

    public boolean hasLocalBasemap(String id) {
        return getRealm().where(LocalBasemap.class)
                .equalTo(basemapUuidKey, id).findAll().size() > 0;
    }

    /**
     * Throws IndexOutOfBoundsException when no row exists; check hasLocalBasemap first.
     */
    public LocalBasemap getLocalBasemap(String id) {
        return getRealm().where(LocalBasemap.class)
                .equalTo(basemapUuidKey, id).findAll().first();
    }

    public boolean isCached() {
        return (cached);
    }

    public LocalBasemap getCachedBasemap() {
        return localBasemap;
    }

    public final void setLocalBasemapCallback(ObjectCallback<LocalBasemap> callback) {
        localBasemapCallback = callback;
    }


    /**
     * Copies the fetched record into localBasemap and then notifies localBasemapCallback.
     */
    private void fetchAndCacheBasemap() {
        enqueueSingle(api.getBasemap(getId()), new ObjectCallback<Basemap>() {
            @Override
            public void onSuccess(Basemap basemap) {
                getRealm().beginTransaction();
                copyFields(localBasemap, basemap);
                getRealm().commitTransaction();
                if (localBasemapCallback != null)
                    localBasemapCallback.onSuccess(localBasemap);
                // cached is set only after the callback returns, so a callback that calls
                // isCached() still sees false.
                cached = true;
            }

            @Override
            public void onError(Throwable throwable, int code) {
                if (localBasemapCallback != null)
                    localBasemapCallback.onError(throwable, code);
            }
        });
    }

    /**
     * Inserts a row holding only the uuid, so there is a managed object to fill once the fetch
     * returns. Until then its other fields are empty.
     */
    private void createLocalPlaceholder() {
        LocalBasemap basemap = new LocalBasemap();
        basemap.setBasemap_uuid(getId());
        getRealm().beginTransaction();
        getRealm().copyToRealmOrUpdate(basemap);
        getRealm().commitTransaction();
    }

    /**
     * Three cases. A fresh row is reported to the callback at once with cached true. An expired
     * row sets cached to false and is refetched. A missing row gets a placeholder and is then
     * fetched. With no id, nothing happens and cached keeps its old value.
     */
    public void loadCachedBasemap() {
        if(getId() == null)
            return;
        localBasemap = findCurrentLocalBasemap();


        cached = localBasemap != null;
        if (cached) {
            if (isExpired(getCachedBasemap().getUpdated_time())) {
                Log.d("map23","cache object is expired");
                cached = false;
                fetchAndCacheBasemap();
            } else {
                if (localBasemapCallback != null)
                    localBasemapCallback.onSuccess(localBasemap);
            }
        } else {
            createLocalPlaceholder();
            // Re-queried because the managed copy from copyToRealmOrUpdate is not kept; copyFields
            // must write to a managed row to persist.
            localBasemap = findCurrentLocalBasemap();
            fetchAndCacheBasemap();
        }
    }

    // polls the basemap record until its processing reaches 100 percent
    public void watchUploadProgress(@Nullable final UploadProgressListener listener) {
        // Needs a listener, an id and a loaded localBasemap, otherwise returns quietly. The first
        // poll runs after 1000 ms, then one every 5000 ms on the timer's thread.
        if(listener == null || getId() == null || localBasemap == null)
            return;
        uploadListener = listener;

        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (progressCall != null && progressCall.isExecuted()) {
                    progressCall.cancel();
                }
                // A fresh Call for each tick, since a Retrofit Call can run only once; the
                // previous one is cancelled if it was executed.
                progressCall = api.getBasemap(getId()).clone();
                progressCall.enqueue(new Callback<Basemap>() {
                    @Override
                    public void onResponse(Call<Basemap> call, Response<Basemap> response) {
                        if (response.code() == 200 || response.code() == 304) {
                            // completeness is read as a percentage. At 100 or more the row is
                            // updated and polling stops. Below that, for example 42.7, the
                            // listener gets onProgress(42), because the cast to int truncates.
                            float percent = response.body().completeness;
                            if (percent >= 100) {
                                // Opens its own Realm instance from the application configuration
                                // for this write and closes it after the commit.
                                Realm realm = Realm.getInstance(RealmUtil.getConfiguration(getApplication()));
                                realm.beginTransaction();
                                copyFields(localBasemap, response.body());
                                // The processing flag is cleared in the same transaction as the
                                // copied fields.
                                setProcessing(localBasemap, false);
                                realm.commitTransaction();
                                realm.close();

                                if (localBasemapCallback != null)
                                    localBasemapCallback.onSuccess(localBasemap);
                                listener.onUploadComplete();
                                progressTimer.cancel();
                            } else {
                                listener.onProgress((int) percent);
                            }
                        } else {
                            // Any status other than 200 or 304 ends polling with the parsed error;
                            // transport failures end it with a fixed message.
                            listener.onUploadError(parseError(response.errorBody()));
                            progressTimer.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<Basemap> call, Throwable t) {
                        listener.onUploadError("internal error");
                        progressTimer.cancel();
                    }
                });


            }
        }, 1000, 5000);
    }


    /**
     * With no user id the audiences are fetched directly. Otherwise the status check comes first
     * and its result is ignored: any HTTP response triggers the fetch, while a transport failure
     * skips it.
     */
    public final void syncAudiences() {
        if (isUserIdEmpty()) {
            fetchAudiences();
        } else {
            api.checkNetworkStatus(getCurrentUserId(), getId()).clone().enqueue(new Callback<ResBool>() {
                @Override
                public void onResponse(Call<ResBool> call, Response<ResBool> response) {
                    fetchAudiences();
                }

                @Override
                public void onFailure(Call<ResBool> call, Throwable t) {

                }
            });
        }
    }

    /**
     * A null body leaves the list and listener untouched, and failures are ignored, so the last
     * good list stays in place.
     */
    public final void fetchAudiences() {
        api.getSubAudiences(getId()).clone().enqueue(new Callback<List<Audience>>() {
            @Override
            public void onResponse(Call<List<Audience>> call, Response<List<Audience>> response) {
                if (response.body() == null)
                    return;
                // Clearing and refilling, rather than assigning a new list, keeps earlier
                // getAudiences references current.
                audiences.clear();
                audiences.addAll(response.body());
                if (audienceUpdate != null)
                    audienceUpdate.onAudiencesUpdated(response.body());
            }

            @Override
            public void onFailure(Call<List<Audience>> call, Throwable t) {

            }
        });
    }

    public final void setAudienceUpdate(audience_update update) {
        audienceUpdate = update;
    }

    public final List<Audience> getAudiences() {
        return audiences;
    }

    /**
     * Must run inside a write transaction when localBasemap is managed. Nested groups that are
     * null (shipping, imageMeta, dimension, listing) leave their fields as they were, not cleared.
     */
    private void copyFields(LocalBasemap localBasemap, Basemap basemap) {
        // A missing currency is stored as USD; missing text fields below are stored as "---"
        // through orDash.
        localBasemap.setCurrency(basemap.currency == null ? "USD" : basemap.currency);
        localBasemap.setOwner_uuid(basemap.owner);
        localBasemap.setImage_url(getSmallImageUrl(basemap));
        localBasemap.setOrginal_image_url(getOriginalImageUrl(basemap));
        localBasemap.setImage_mid_url(getMidImageUrl(basemap));
        // Full HD is enabled when the record has at least one zoom level.
        localBasemap.setEnabled_full_hd(basemap.zoomLevels != null && basemap.zoomLevels.size() > 0);
        if (basemap.shipping != null) {
            localBasemap.setShip_width(basemap.shipping.width);
            localBasemap.setShip_height(basemap.shipping.height);
            localBasemap.setShip_depth(basemap.shipping.depth);
            localBasemap.setShip_weight(basemap.shipping.weight);
            localBasemap.setShip_gross_weight(basemap.shipping.grossWeight);
        }
        if (basemap.imageMeta != null) {
            localBasemap.setArt_name(orDash(basemap.imageMeta.articleNameNative));
            localBasemap.setIntro(orDash(basemap.imageMeta.introduction));
            localBasemap.setPublications(orDash(basemap.imageMeta.publication));
            localBasemap.setBackdropcolor(basemap.imageMeta.backdropColor);
            localBasemap.setFrame_shadow(basemap.imageMeta.frame_shadow);
            localBasemap.setFrame_width(basemap.imageMeta.frame_width);
            localBasemap.setFramecolor(basemap.imageMeta.frameColor);
            localBasemap.setFramespacecolor(basemap.imageMeta.frameSpcColor);
            localBasemap.setFrame_whitespace_width(basemap.imageMeta.frameSpc);
            localBasemap.setShape(basemap.imageMeta.shape);
            localBasemap.setMedium(basemap.imageMeta.material);
            localBasemap.setTopic(basemap.imageMeta.topic);
            localBasemap.setCat(basemap.imageMeta.cat);
            localBasemap.setYear(basemap.imageMeta.eraNative);

            if (basemap.imageMeta.dimension != null) {
                localBasemap.setHeight(basemap.imageMeta.dimension.y);
                localBasemap.setWidth(basemap.imageMeta.dimension.x);
                localBasemap.setRadius(basemap.imageMeta.dimension.radius);
            }
        }
        if (basemap.listing != null) {
            localBasemap.setStatus(basemap.listing.status);
            localBasemap.setSold_license(basemap.listing.sold_license);
        }
        localBasemap.setPrice(basemap.price);
        localBasemap.setBaseprice(basemap.baseprice);
        // Shares are scaled by 100 and rounded. For example, a factoryShared of 0.125 becomes
        // 12.5, which rounds to 13.
        localBasemap.setFactory_1_price(Math.round(100 * basemap.factoryShared));
        localBasemap.setFactory_2_price(Math.round(100 * basemap.printedShared));
        localBasemap.setLicense_price(basemap.license_price);
        localBasemap.setPrint_limit(basemap.print_limit);
        // This timestamp is what isExpired later checks, so every copy restarts the cache
        // lifetime.
        localBasemap.setUpdated_time(new Date());
        localBasemap.setDate(basemap.createtime);
    }

    private void setProcessing(LocalBasemap localBasemap, boolean isProcessing) {
        localBasemap.setIs_processing(isProcessing);
    }

    private String orDash(@Nullable String value) {
        if (value == null)
            return "---";
        return value;
    }

    private String getBasemapUuid(Basemap basemap) {
        return basemap.id;
    }


    /**
     * The prefix is the gogallery.server system property, or the built-in default when it is
     * unset, followed by basemap/ and the folder. For example, folder "f1" gives
     * <server>basemap/f1/.
     */
    private static StringBuilder buildImageBaseUrl(Basemap basemap) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.getProperty("gogallery.server", "https://s3.basemap-storage.example/") + "basemap/")
                .append(basemap.folderBaseName).append("/");
        return sb;
    }

    /**
     * StringBuilder.append writes "null" for a null String, so a missing file name yields a URL
     * ending in null rather than an exception.
     */
    public static String getOriginalImageUrl(Basemap basemap) {
        StringBuilder sb = buildImageBaseUrl(basemap);
        sb.append(basemap.secretBaseMapFile);
        Log.d("urlshowbig",sb.toString());
        return sb.toString();
    }

    public static String getSmallImageUrl(Basemap basemap) {
        StringBuilder sb = buildImageBaseUrl(basemap);
        sb.append(basemap.renameFile);
        Log.d("urlshowSm",sb.toString());
        return sb.toString();
    }

    public static String getMidImageUrl(Basemap basemap) {
        StringBuilder sb = buildImageBaseUrl(basemap);
        sb.append(basemap.midSize);
        Log.d("urlshowMid",sb.toString());
        return sb.toString();
    }


    // returns a format template; the tile coordinates are filled in by the caller
    public static String getTileUrl(Basemap basemap, Scale scale) {
        // %2$d and %1$d are positional, so the second format argument comes first. For level 3,
        // String.format(url, 5, 7) ends in 3/t_7_5.jpg.
        StringBuilder sb = buildImageBaseUrl(basemap);
        sb.append(scale.level).append("/t_%2$d_%1$d.jpg");
        return sb.toString();
    }

    /**
     * Runs the base class cancellation, then cancels the upload, patch and progress calls, the
     * listener, the progress timer, the background save task and the price call.
     */
    @Override
    public void cancelAll() {
        super.cancelAll();
        cancelCall(resBasemapCall);
        cancelCall(basemapCall);
        cancelCall(progressCall);
        cancelCall(responseListener);
        cancelCall(progressTimer);
        cancelCall(objectAsync);
        cancelCall(priceTagCall);
    }

    /**
     * Takes the first and last tiles as corners and returns {startX, endX, startY, endY}. Tiles
     * running from (2,5) to (9,11) give {2,9,5,11}. An empty tiles array throws.
     */
    public static int[] getTileBounds(Scale scale) {
        int length = scale.tiles.length;
        DTile startTile = scale.tiles[0];
        DTile endTile = scale.tiles[length - 1];
        return new int[]{startTile.x, endTile.x, startTile.y, endTile.y};
    }


    /**
     * These four hooks map base paging events onto responseListener's onStart, onResult, onFinish
     * and onCancel; without a listener they do nothing.
     */
    @Override
    protected void onNextPage() {
        if (responseListener != null)
            responseListener.onStart();
    }

    @Override
    protected void onListLoaded(List<Basemap> items) {
        if (responseListener != null)
            responseListener.onResult(items);
    }

    @Override
    protected void onNoMorePages() {
        if (responseListener != null)
            responseListener.onFinish();
    }

    @Override
    protected void onListError() {
        if (responseListener != null)
            responseListener.onCancel();
    }

    /**
     * Loads the public list page with skip and limit, plus any base-class filters passed as extra
     * query parameters.
     */
    @Override
    protected void loadData() {
        loadPagedList(api.listBasemaps(getOffset(), getPageSize(), getFilters()));
    }

    public void reload() {
        refresh();
    }

    public void setResponseListener(RepoResponseBase<List<Basemap>> responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Asks the server for at most 11 random basemaps and hands them to the base list loader.
     */
    public void fetchLuckyBasemaps() {
        Call<List<Basemap>> luckyCall = api.getLuckyBasemaps(11);
        loadList(luckyCall);
    }

    public interface audience_update {
        void onAudiencesUpdated(List<Audience> audience);
    }

    /**
     * Final step of a sync, run on the UI thread after stale rows are removed.
     */
    class ContinueClearUpAsyncProc extends ClearUpAsync {

        private ContinueClearUpAsyncProc() {
            super();
        }

        @Override
        protected void onPostExecute(Void s) {
            onClearUpDone(s);
        }

        protected void onClearUpDone(Void s) {
            // Reports success and drops the sync task reference, marking the sync as finished.
            super.onPostExecute(s);
            notifySuccess();
            syncProcess = null;
        }
    }

    // saves one page, then fetches the next one or removes stale local entries
    class ContinueSyncProcess extends ObjectAsync {

        private ContinueSyncProcess() {
            super();
        }

        @Override
        protected void onPostExecute(List<String> s) {
            onSyncComplete(s);
        }

        /**
         * Runs on the UI thread after a page is saved. If advancePage reports more pages, the next
         * one is fetched. Otherwise the clear-up runs with every id gathered across all pages.
         */
        @Override
        protected void onSyncComplete(List<String> idList) {
            super.onSyncComplete(idList);
            if (advancePage()) {
                fetchBasemapList();
            } else {
                new ContinueClearUpAsyncProc().execute(idList);
            }
        }
    }

    /**
     * Saves a page of records on an AsyncTask worker thread. It opens its own Realm there because
     * Realm instances cannot be shared across threads.
     */
    public class ObjectAsync extends AsyncTask<List<Basemap>, String, List<String>> {

        Realm realm;

        protected ObjectAsync() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<String> doInBackground(List<Basemap>... list) {
            return saveBasemapsInBackground(list);
        }

        @Override
        protected void onPostExecute(List<String> list) {
            onSyncComplete(list);
        }

        protected List<String> saveBasemapsInBackground(List<Basemap>... list) {
            realm = Realm.getInstance(RealmUtil.getConfiguration(getApplication()));
            // Only the first varargs list is processed.
            for (Basemap basemap : list[0]) {
                saveBasemap(false, basemap, realm);
                // Ids go into the shared syncedIds, and that same list is returned, so each page
                // adds to the ids from earlier pages.
                syncedIds.add(basemap.id);
            }
            realm.close();
            onIdsCollected(syncedIds);
            return syncedIds;
        }

        protected void onIdsCollected(List<String> ids) {

        }

        /**
         * Default completion only calls AsyncTask's own onPostExecute; ContinueSyncProcess
         * overrides it to continue paging.
         */
        protected void onSyncComplete(List<String> list){
            super.onPostExecute(list);
        }
    }

    // deletes owned local basemaps whose ids are not in the given list
    class ClearUpAsync extends AsyncTask<List<String>, String, Void> {

        Realm realm;

        private ClearUpAsync() {
        }

        @Override
        protected Void doInBackground(List<String>[] lists) {
            return removeStaleBasemaps(lists);
        }

        /**
         * Runs on a worker thread with its own Realm. For each owned row it does a
         * case-insensitive linear search of the synced ids, so local "AB12" matches synced "ab12"
         * and is kept. Each unmatched row is deleted in its own transaction.
         */
        protected Void removeStaleBasemaps(List<String>... lists) {
            realm = Realm.getInstance(RealmUtil.getConfiguration(getApplication()));
            List<String> ids = lists[0];
            RealmResults<LocalBasemap> localBasemapRealmResults = realm.where(LocalBasemap.class).equalTo(ownerUuidKey, getCurrentUserId()).findAll();
            for (LocalBasemap lbm : localBasemapRealmResults) {
                String localId = lbm.getBasemap_uuid();
                boolean exists = false;
                for (int i = 0; i < ids.size(); i++) {
                    exists = localId.equalsIgnoreCase(ids.get(i));
                    if (exists)
                        break;
                }
                if (!exists) {
                    realm.beginTransaction();
                    realm.where(LocalBasemap.class).equalTo(basemapUuidKey, localId).findAll().deleteAllFromRealm();
                    realm.commitTransaction();
                }
            }
            realm.close();
            return null;
        }
    }

    /**
     * Retrofit endpoint definitions. Paths are relative to the Retrofit base URL, and list filters
     * use the server's filter[...] query syntax.
     */
    interface BasemapRepos {
        @PATCH("basemaps/{basemap_id}")
        Call<Basemap> patchBasemapRecord(@Path("basemap_id") String basemapId, @Body HashMap<String, Object> bmFilter);

        @GET("basemaps/")
        Call<List<Basemap>> listBasemaps(@Query("filter[skip]") int skip,
                                         @Query("filter[limit]") int limit, @QueryMap Map<String, String> filters);

        @GET("basemaps/")
        Call<List<Basemap>> listOwnedBasemaps(@Query("filter[where][owner]") String owner,
                                              @Query("filter[limit]") int limit,
                                              @Query("filter[skip]") int skip);

        @GET("basemaps/getlucky/{max_count}")
        Call<List<Basemap>> getLuckyBasemaps(@Path("max_count") int max_count);

        @GET("basemaps/{basemap_id}")
        Call<Basemap> getBasemap(@Path("basemap_id") String basemap_uuid);

        @DELETE("basemaps/{basemap_id}")
        Call<Object> deleteBasemapRecord(@Path("basemap_id") String basemapId);

        @GET("basemaps/checkprice/{basemap_id}")
        Call<PriceTag> getPriceTag(@Path("basemap_id") String basemap_uuid);

        @POST("basemaps/pricemanager/{basemap_id}")
        Call<ResBool> updatePriceManagerRecord(@Path("basemap_id") String basemap_uuid, @Body HashMap<String, Object> bmFilter);

        @GET("peoplenetworks/sub/{id2}")
        Call<List<Audience>> getSubAudiences(@Path("id2") String basemapId);

        @GET("peoplenetworks/si/{id1}/{id2}")
        Call<ResBool> checkNetworkStatus(@Path("id1") String userId, @Path("id2") String basemapId);

        @POST("basemapupload/{user_id}/")
        Call<ResBasemap> uploadBasemap(@Path("user_id") String userId, @Body RequestBody file);

        @POST("bmreplacestd/{user_id}/{sku}")
        Call<ResBasemap> replaceStdImage(@Path("user_id") String userId, @Path("sku") String sku, @Body RequestBody file);

        @POST("basemapnonstd/{user_id}/")
        Call<ResBasemap> uploadNonStdBasemap(@Path("user_id") String userId, @Body RequestBody file);

        @POST("bmreplacetil/{user_id}/{sku}")
        Call<ResBasemap> replaceTilImage(@Path("user_id") String userId, @Path("sku") String sku, @Body RequestBody file);

    }

    /**
     * Upload responses: the basemap is read from the JSON field result, and the other fields come
     * from Res_Base.
     */
    public static class ResBasemap extends Res_Base {
        @SerializedName("result")
        public Basemap basemap;
    }
}
