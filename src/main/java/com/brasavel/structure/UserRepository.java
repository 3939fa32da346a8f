/*
 * User repository that logs in against a Retrofit service at the model path and stores the
 * returned token and user id through the interceptor. It then fetches the user and hands it to
 * saveUser inside a Realm transaction. Facebook login collects the Facebook token details and the
 * account email from a Graph request, then passes them to loginWithParams for a subclass to send.
 * Results reach callers through loginCallback and the CRUD listener notifications.
 */
package com.brasavel.structure;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.model.AccessToken;
import com.brasavel.model.User;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class UserRepository<T extends User> extends ModelRepository<T> {
    /**
     * Path segment placed in {method} for every UserRepoInterface request.
     */
    private final String modelName;
    protected Call<ResBool> statusCall;
    private Call<AccessToken> loginCall;
    private Call<User> userCall;
    private final UserRepoInterface api;
    private Builder credentials;

    public void setFbToken(String token){
        // Stored as plain strings in this repository's preferences; nothing here reads them back.
        writePref("FB_TOKEN",token);
    }
    public void setFbUserId(String userId){
        writePref("FB_USER_ID",userId);
    }

    public UserRepository(Application application,
                          Retrofit retrofit,
                          String prefName,
                          String modelPath,
                          LoopbackInterceptor interceptor) {
        super(application, retrofit, prefName, interceptor);
        modelName = modelPath;
        // Needs a non-null Retrofit, unlike the parent constructors.
        api = retrofit.create(UserRepoInterface.class);
        credentials = null;

    }

    /**
     * Changes the passed Builder in place and keeps a reference to it; a null builder throws on
     * the field writes.
     */
    public void setCredentials(Builder credentials, String email, String password) {
        this.credentials = credentials;
        this.credentials.email = email;
        this.credentials.password = password;
    }

    @Override
    protected void onItemResponse(Call<T> call, Response<T> response) {
        super.onItemResponse(call, response);
    }

    @Override
    protected void onItemFailure(Call<T> call, Throwable t) {
        super.onItemFailure(call, t);
    }

    protected final void fetchUser(AccessToken accessToken) {
        // Requests {modelName}/{userId}; cloned so that cancelAll can cancel the stored call.
        userCall = api.getUser(modelName, accessToken.userId).clone();
        userCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, final Response<User> response) {
                // Runs for any status; on an error status body() is null and is passed to saveUser
                // as it is.
                getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        saveUser(realm, response.body());
                    }
                });
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * Empty hook called inside the Realm transaction, where subclasses store the user.
     */
    protected void saveUser(Realm realm, User user) {
    }


    public void loginWithFacebook(com.facebook.AccessToken accessToken, final String fPhoto, final loginCallback callback) {

        notifyFailure();
        final HashMap<String, String> map = new HashMap<>();
        map.put("facebook.userid", accessToken.getUserId());
        map.put("facebook.token", accessToken.getToken());
        // The expiry is sent as Date.toString text.
        map.put("facebook.expire", accessToken.getExpires().toString());
        // fPhoto must be non-null; an empty string leaves photo out of the map.
        if (!fPhoto.isEmpty())
            map.put("photo", fPhoto);
        GraphRequest request =

                GraphRequest.newMeRequest(
                        accessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                try {
                                    // A null object means the Graph request returned no data, so
                                    // listeners get an empty message and no login call is made.
                                    if (object == null) {
                                        notifyEmptyMessage();
                                        return;
                                    }
                                    // getString throws JSONException when no email is present,
                                    // which leads to the empty message below.
                                    String email = object.getString("email");
                                    map.put("facebook.email", email);
                                    loginWithParams(map, callback);
                                    // only the keys are logged, the map holds the access token
                                    Log.d("facebookgmail", map.keySet().toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    notifyEmptyMessage();
                                }
                            }
                        });
        Bundle parameters = new Bundle();
        // Asks Graph for id, name and email, but only email is read.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        // Runs asynchronously, and the callback above continues the login.
        request.executeAsync();
    }

    /**
     * Empty by default, so Facebook login goes no further unless a subclass overrides this.
     */
    protected void loginWithParams(HashMap<String, String> map, loginCallback loginCallback) {

    }

    public void login(String user, String pass, final loginCallback callback) {
        notifyFailure();
        final HashMap<String, String> map = new HashMap<>();
        map.put("email", user);
        map.put("password", pass);
        // POSTs the email and password map to {modelName}/login.
        loginCall = api.login(modelName, map).clone();
        loginCall.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                if (response.code() == 200) {
                    // The reply's id is stored as the access token and its userId as the user.
                    // Saving before fetchUser means the credentials are already stored when that
                    // request is built.
                    getInterceptor().saveToken(response.body().userId, response.body().id);
                    fetchUser(response.body());
                    callback.onLoggedIn();
                    notifySuccess();
                } else if (response.code() == 401) {
                    // 401 means wrong credentials or no permission; every other status is reported
                    // as a server error.
                    callback.onError("log in incorrect or no permission to do so");
                    notifyMessage("login incorrect");
                } else {
                    callback.onError("server error");
                    notifyMessage("server error");
                }
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                // String.valueOf keeps a null message from reaching Log.d.
                Log.d("error", String.valueOf(t.getMessage()));
                callback.onError(t.getMessage());
                notifyMessage("server error");
            }
        });
    }

    @Override
    public void cancelAll() {
        super.cancelAll();
        // Adds the login, status and user calls to those that RestRepository.cancelAll cancels.
        cancelCall(loginCall);
        cancelCall(statusCall);
        cancelCall(userCall);
    }

    public void logout() {
        // Only clears the stored credentials; Realm data and open calls are left as they are.
        getInterceptor().clearToken();
    }


    public interface loginCallback {
        void onLoggedIn();

        void onError(String error);
    }

    /**
     * Credential holder filled by setCredentials; its fields are package-private, and email starts
     * as null.
     */
    public static class Builder {
        String username = "";
        String phone = "";
        String email;
        String password = "";
    }


    /**
     * base retrofit interface
     */
    interface UserRepoInterface {
        /**
         * Both endpoints put the model path in {method}; login returns an AccessToken, and getUser
         * returns the User for an id.
         */
        @POST("{method}/login")
        Call<AccessToken> login(@Path("method") String method, @Body Map<String, String> params);

        @GET("{method}/{id}")
        Call<User> getUser(@Path("method") String method, @Path("id") String userId);
    }
}
