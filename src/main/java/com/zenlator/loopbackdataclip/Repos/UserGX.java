/*
 * Manages the signed-in user's account against a REST server and keeps a cached copy of the
 * profile in a Realm localUser record keyed by the user id. Callers first set the id with
 * initWithUserId or initCurrentUser. loadLocalUser then reads the cached record and, when it is
 * missing or expired, fetches the user and writes the result back through updateLocalUser inside a
 * Realm transaction. Email login, Facebook login, profile updates, photo upload and password reset
 * go through the Retrofit endpoints in UserGalRepoInterface and report to caller callbacks or to
 * the inherited notify methods. userCall, photoCall and loginCall2 are kept so cancelAll can stop
 * them.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.zenlator.loopbackdataclip.ApplicationBase;
import com.zenlator.loopbackdataclip.model.PhotoUser;
import com.zenlator.loopbackdataclip.model.UserGallerio;
import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.zenlator.loopbackdataclip.rmodel.localUser;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.callbacks.ObjectCallback;
import com.brasavel.callbacks.RepoResponseBase;
import com.brasavel.model.AccessToken;
import com.brasavel.model.User;
import com.brasavel.structure.UserRepository;

import io.realm.Realm;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class UserGX extends UserRepository<UserGallerio> {
    /**
     * Set true when a cached record is found, or after updateLocalUser commits; isReady reports
     * it.
     */
    private boolean hasLocalUser;
    /**
     * Shared by loginWithEmail, fetchUser, updateProfile and refreshUser; each overwrites it, so
     * cancelAll reaches only the most recently started of these.
     */
    private Call<UserGallerio> userCall;
    /**
     * Realm record for getId(), null until loadLocalUser runs; updateLocalUser and
     * updateDisplayName write into it.
     */
    private localUser currentLocalUser;
    private Call<PhotoUser> photoCall;

    /**
     * Paths are relative to the base URL of the Retrofit instance given to the constructor.
     */
    interface UserGalRepoInterface {
        @POST("users/")
        Call<UserGallerio> createUser(@Body HashMap<String, String> accesToken);

        @GET("users/{user_id}")
        public Call<UserGallerio> getUser(@Path("user_id") String id);

        @PATCH("users/{user_id}")
        Call<UserGallerio> updateUser(@Path("user_id") String id, @Body HashMap<String, Object> params);

        @POST("users/update_profile_photo/{user_id}")
        Call<PhotoUser> uploadUserPhoto(@Path("user_id") String userId, @Body RequestBody description);

        @POST("users/login_facebook")
        Call<AccessToken> loginFacebook(@Body HashMap<String, String> accesToken);

        @POST("users/reset_code_verify")
        Call<ResBool> verifyResetCodeRequest(@Body HashMap<String, String> params);

        @POST("users/reset_login_pass")
        Call<ResBool> resetPassword(@Body HashMap<String, String> params);

    }

    private RepoResponseBase repoCallback;
    private Call<AccessToken> loginCall2;
    private UserGalRepoInterface api2;

    @Override
    public void cancelAll() {
        // Stops the superclass's requests first, then each request this class holds.
        super.cancelAll();
        cancelCall(userCall);
        cancelCall(loginCall2);
        cancelCall(photoCall);
        cancelCall(repoCallback);
    }

    public UserGX(Application application, Retrofit retrofit, LoopbackInterceptor interceptor) {
        super(application, retrofit, "G_User_pro", "users", interceptor);
        // One proxy is built here and reused by every request method.
        api2 = retrofit.create(UserGalRepoInterface.class);
    }

    /**
     * The email and password go to the create-user endpoint. Only a 200 or 304 response saves them
     * as preferences, gives the interceptor the returned user id and reports success. A 422 and
     * any other status both reach onError with the parsed error body and the status code.
     */
    public void loginWithEmail(final String userName, final String psw, final ObjectCallback<UserGallerio> loginListener) {
        setCredentials(new Builder(), userName,psw);
        HashMap<String,String> baseuser = new HashMap<>();
        baseuser.put("email", userName);
        baseuser.put("password", psw);
        // clone() gives a fresh Call each time, since a Retrofit Call can run only once.
        userCall = api2.createUser(baseuser).clone();
        userCall.enqueue(new retrofit2.Callback<UserGallerio>() {
            @Override
            public void onResponse(Call<UserGallerio> call, Response<UserGallerio> response) {
                if (response.code() == 200 || response.code() == 304) {
                    writePref("email", userName);
                    writePref("password", psw);
                    getInterceptor().setUserId(response.body().id);
                    loginListener.onSuccess(response.body());
                }
                else if (response.code() == 422) {
                    loginListener.onError(new Throwable(parseError(response.errorBody())), response.code());
                }
                else {
                    loginListener.onError(new Throwable(parseError(response.errorBody())), response.code());
                }
            }

            @Override
            public void onFailure(Call<UserGallerio> call, Throwable t) {
                // Transport failures carry the fixed code 300 instead of an HTTP status.
                loginListener.onError(t, 300);
            }
        });
    }
    public final String getEmail() {
        return readPref("email");
    }
    public final String getPassword() {
        return readPref("password");
    }
    /**
     * Returns an empty string, never null, when no record is loaded or the record has no photo
     * URL.
     */
    public String getProfilePhotoUrl() {
        return currentLocalUser == null ? "" : (currentLocalUser.getProfile_photo_url() == null ? "" : currentLocalUser.getProfile_photo_url());
    }

    private localUser findLocalUser() {
        // Returns the first record whose USER_ID equals getId(), or null when none exists.
        return getRealm().where(localUser.class).equalTo(localUser.USER_ID, getId()).findFirst();
    }

    public boolean isReady() {
        return hasLocalUser;
    }

    /**
     * With a cached record, it is refetched only when isExpired reports its updated_time as stale.
     * With no record, a stub holding just the id is committed and the fetch is started. The stub
     * is then read back so currentLocalUser is set before the asynchronous response reaches
     * updateLocalUser, which writes into it. In that branch hasLocalUser stays false until
     * updateLocalUser succeeds.
     */
    private void loadLocalUser() {
        currentLocalUser = findLocalUser();
        hasLocalUser = currentLocalUser != null;
        if (hasLocalUser) {
            if (isExpired(currentLocalUser.getUpdated_time()))
                fetchUser();
        }else {
            getRealm().beginTransaction();
            getRealm().createObject(localUser.class).setUser_uuid(getId());
            getRealm().commitTransaction();
            fetchUser();
            currentLocalUser = findLocalUser();
        }
    }

    public final void uploadProfilePhoto(File file, final ObjectCallback<PhotoUser> callback) {
        // Without a user id nothing is sent and the callback is never called.
        if (!isUserIdEmpty()) {
            photoCall = api2.uploadUserPhoto(getCurrentUserId(), ApplicationBase.createFileBody("user_image",file)).clone();
            photoCall.enqueue(new retrofit2.Callback<PhotoUser>() {
                @Override
                public void onResponse(Call<PhotoUser> call, Response<PhotoUser> response) {
                    // 204 counts as success, in which case onSuccess receives a null body; every
                    // other status gives a generic error with the status code.
                    if (response.code() == 200 || response.code() == 304 || response.code() == 204)
                        callback.onSuccess(response.body());
                    else
                        callback.onError(new Throwable("server error"),response.code());
                }

                @Override
                public void onFailure(Call<PhotoUser> call, Throwable t) {
                    callback.onError(t, 300);
                }
            });
        }
    }

    /**
     * setId must come first because findLocalUser queries by getId().
     */
    public final void initWithUserId(@NonNull String userId) {
        setId(userId);
        Log.d("myId",getId());
        loadLocalUser();
    }

    /**
     * Same as initWithUserId, but takes the id from getCurrentUserId().
     */
    public final void initCurrentUser() {
        setId(getCurrentUserId());
        Log.d("myId",getId());
        loadLocalUser();
    }

    public final String getUserId() {
        return getCurrentUserId();
    }

    /**
     * A null body only signals success and leaves the record as it is. The photo URL is replaced
     * only when the response has one, so a cached URL survives a response without a photo. Role,
     * country, name and bio are always overwritten, null values included. Stamping updated_time
     * with the current time restarts the expiry that loadLocalUser checks. currentLocalUser must
     * be non-null here.
     */
    private void updateLocalUser(@Nullable UserGallerio userResp) {
        if (userResp == null) {
            notifySuccess();
            return;
        }

        getRealm().beginTransaction();
        if (userResp.photo != null) {
            if (userResp.photo.url != null)
                currentLocalUser.setProfile_photo_url(userResp.photo.url);
        }

        currentLocalUser.setRole_id(userResp.role);
        currentLocalUser.setCountry_id(userResp.country);
        currentLocalUser.setDisplay_name(userResp.name);
        currentLocalUser.setBio(userResp.bio);
        currentLocalUser.setUpdated_time(new Date());
        getRealm().commitTransaction();
        hasLocalUser = true;

        notifySuccess();
    }

    private void fetchUser() {
        // notifyFailure is signalled before sending. The outcome then arrives as notifyMessage for
        // a status of 400 or above, and otherwise through updateLocalUser, which ends in
        // notifySuccess. A network failure also ends in notifySuccess and leaves the cached record
        // untouched.
        notifyFailure();
        userCall = api2.getUser(getId()).clone();
        userCall.enqueue(new retrofit2.Callback<UserGallerio>() {
            @Override
            public void onResponse(Call<UserGallerio> call, Response<UserGallerio> response) {
                if (response.code() >= 400)
                    notifyMessage(parseError(response.errorBody()));
                else
                    updateLocalUser(response.body());
            }

            @Override
            public void onFailure(Call<UserGallerio> call, Throwable t) {
                notifySuccess();
            }
        });
    }


    @Override
    protected void saveUser(Realm realm, User user) {
        if (user instanceof UserGallerio) {
            UserGallerio userGallerio = (UserGallerio) user;
            localUser splash = realm.where(localUser.class).equalTo(localUser.USER_ID, userGallerio.id).findFirst();
            if (splash == null) {
                splash = realm.createObject(localUser.class);
                splash.setUser_uuid(userGallerio.id);
            }
            if (userGallerio.photo != null)
                splash.setProfile_photo_url(userGallerio.photo.url);
        }
    }


    @Override
    public void logout() {
        // After the superclass logout, the Facebook SDK is initialised before its LoginManager
        // signs the Facebook session out.
        super.logout();
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        LoginManager.getInstance().logOut();
    }
    @Override
    protected void loginWithParams(HashMap<String, String> params,final loginCallback callback) {
        loginCall2 = api2.loginFacebook(params).clone();
        loginCall2.enqueue(new retrofit2.Callback<AccessToken>()
        {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response)
            {
                if (response.code() == 200 || response.code() == 304) {
                    getInterceptor().saveToken(response.body().userId, response.body().id);
                    fetchUser(response.body());
                    callback.onLoggedIn();
                    notifySuccess();
                }
                else {
                    callback.onError(parseError(response.errorBody()));
                    notifyEmptyMessage();
                }
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t)
            {
                // String.valueOf turns a null message into the text "null" for the log.
                Log.d("error", String.valueOf(t.getMessage()));
                callback.onError(t.getMessage());
                notifyEmptyMessage();
            }
        });
    }

    public void updateDisplayName(Map<String, Object> gallerioGXUserHashMap) {
        // Changes only the cached record; nothing is sent to the server. It needs a loaded record
        // and a non-null "name" entry, whose value must be a String or the cast throws.
        if (currentLocalUser != null && gallerioGXUserHashMap.get("name") != null) {
            String name = (String) gallerioGXUserHashMap.get("name");
            getRealm().beginTransaction();
            currentLocalUser.setDisplay_name(name);
            getRealm().commitTransaction();
        }
    }

    public localUser getLocalUser() {
        // Null when no record is loaded or the id is empty.
        return currentLocalUser != null && !getId().isEmpty()  ? currentLocalUser : null;
    }

    public void updateProfile(HashMap<String,Object> params) {
        // Without an id no request is made and no notification is sent.
        if (getId() == null || getId().isEmpty())
            return;

        // An enqueued call reports isExecuted as true, so a user request still in flight is
        // cancelled before userCall is replaced.
        if (userCall != null && userCall.isExecuted())
            userCall.cancel();

        notifyFailure();

        // The caller's map is changed: device_country is added from the LOCAL_AREA entry of the
        // cate_library preferences, or an empty string when that entry is absent.
        params.put("device_country", getApplication().getSharedPreferences("cate_library", android.content.Context.MODE_PRIVATE).getString("LOCAL_AREA", ""));
        userCall = api2.updateUser(getId(), params).clone();
        userCall.enqueue(new retrofit2.Callback<UserGallerio>() {
            @Override
            public void onResponse(Call<UserGallerio> call, Response<UserGallerio> response) {
                // Only 200 or 304 update the cache. Other statuses send the parsed error, and a
                // network failure sends "internal error".
                if (response.code() == 200 || response.code() == 304)
                    updateLocalUser(response.body());
                else
                    notifyMessage(parseError(response.errorBody()));
            }

            @Override
            public void onFailure(Call<UserGallerio> call, Throwable t) {
                notifyMessage("internal error");
            }
        });
    }

    public final void refreshUser(@Nullable final Runnable onRefreshed) {
        // Uses getCurrentUserId rather than getId.
        userCall = api2.getUser(getCurrentUserId()).clone();
        userCall.enqueue(new retrofit2.Callback<UserGallerio>() {
            @Override
            public void onResponse(Call<UserGallerio> call, final Response<UserGallerio> response) {
                // Runs for every status. An error response has a null body, which saveUser's
                // instanceof check skips, yet onRefreshed still runs, inside the transaction. On a
                // network failure onRefreshed never runs.
                getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        saveUser(realm, response.body());
                        if (onRefreshed != null)
                            onRefreshed.run();
                    }
                });
            }

            @Override
            public void onFailure(Call<UserGallerio> call, Throwable t) {

            }
        });
    }

    public boolean isAuthenticated() {
        return !isUserIdEmpty();
    }

    /**
     * Posts the email to reset_login_pass. Any status below 400 counts as success and is reported
     * through onLoggedIn. statusCall is inherited.
     */
    public final void requestPasswordReset(final String email, final loginCallback callback) {

        HashMap<String,String> params = new HashMap<>();
        params.put("email", email);

        statusCall = api2.resetPassword(params).clone();
        statusCall.enqueue(new retrofit2.Callback<ResBool>() {
            @Override
            public void onResponse(Call<ResBool> call, Response<ResBool> response) {
                if (response.code() >= 400)
                    callback.onError(parseError(response.errorBody()));
                else
                    callback.onLoggedIn();
            }

            @Override
            public void onFailure(Call<ResBool> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }
    /**
     * newlogin must hold "email" and "newpwd". Only 200 or 304 succeed; both values are then saved
     * as the stored credentials before onLoggedIn, so getEmail and getPassword return the new
     * values. Any other status, 204 included, gives onError.
     */
    public final void verifyResetCode(final HashMap<String,String> newlogin, final loginCallback callback) {
        statusCall = api2.verifyResetCodeRequest(newlogin).clone();
        statusCall.enqueue(new retrofit2.Callback<ResBool>() {
            @Override
            public void onResponse(Call<ResBool> call, Response<ResBool> response) {
                if (response.code() != 200 && response.code() != 304)
                    callback.onError(parseError(response.errorBody()));
                else {
                    writePref("email", newlogin.get("email"));
                    writePref("password", newlogin.get("newpwd"));
                    callback.onLoggedIn();
                }
            }

            @Override
            public void onFailure(Call<ResBool> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }



    @Override
    protected void onNextPage() {
        if (repoCallback != null)
            repoCallback.onStart();
    }

    @Override
    protected void onListLoaded(List<UserGallerio> userLists) {
        if (repoCallback != null)
            repoCallback.onResult(userLists);
    }

    @Override
    protected void onNoMorePages() {
        if (repoCallback != null)
            repoCallback.onFinish();
    }

    @Override
    protected void onListError() {
        if (repoCallback != null)
            repoCallback.onCancel();
    }
}
