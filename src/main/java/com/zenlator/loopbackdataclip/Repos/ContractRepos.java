/*
 * Uploads contract documents for the current user to a Retrofit POST endpoint. The extra
 * parameters go out as query values and the files as the request body. The outcome is reported
 * through an ObjectCallback. The running call is kept so that cancelAll can cancel it together
 * with the base class's calls.
 */
package com.zenlator.loopbackdataclip.Repos;

import android.app.Application;
import android.support.annotation.Nullable;

import com.zenlator.loopbackdataclip.ApplicationBase;
import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.brasavel.adapters.LoopbackInterceptor;
import com.brasavel.callbacks.ObjectCallback;
import com.brasavel.structure.ModelRepository;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class ContractRepos extends ModelRepository<Object> {
    interface ContractInterface{
        @POST("contracts_static/construct/{user_id}/")
        Call<ResBool> constructContract(@Path("user_id") String userId,@QueryMap Map<String,Object> paramsq,@Body RequestBody description);
    }
    /**
     * Last call started by uploadDocuments; each upload replaces it, so cancelAll reaches only the
     * most recent one.
     */
    private Call<ResBool> pendingCall;
    private ContractInterface api;
    public ContractRepos(Application application,Retrofit retrofit,@Nullable LoopbackInterceptor loopbackInterceptor) {
        super(application, retrofit, "edsharedppfrm", loopbackInterceptor);
        api=retrofit.create(ContractInterface.class);
    }
    /**
     * Cancels the base class's calls first, then the upload started here.
     */
    @Override
    public void cancelAll() {
        super.cancelAll();
        cancelCall(pendingCall);
    }

    public final void uploadDocuments(final List<File> docs, final Map<String, Object> params,final ObjectCallback<ResBool> callback){
        // With no user id, no request is sent and the callback fails at once with code 300.
        if(!isUserIdEmpty()){
            Call<ResBool> call = api.constructContract(getCurrentUserId(), params, ApplicationBase.createFileRequestBody("document", docs));
            // The call is cloned and the clone is enqueued, so pendingCall is the instance that
            // actually runs and the one cancelAll cancels.
            pendingCall = call.clone();
            pendingCall.enqueue(new Callback<ResBool>() {
                @Override
                public void onResponse(Call<ResBool> call, Response<ResBool> response) {

                    // 200 and 304 count as success and hand the body to onSuccess. Any other HTTP
                    // code goes to onError with the parsed error body and that code.
                    if(response.code()==200||response.code()==304) {
                        callback.onSuccess(response.body());

                    }
                    else {
                        callback.onError(new Throwable(parseError(response.errorBody())),response.code());
                    }
                }

                @Override
                public void onFailure(Call<ResBool> call, Throwable t) {
                    // Network or conversion failures carry no HTTP code, so 300 is passed in its
                    // place, as in the empty-user-id case.
                    callback.onError(t,300);
                }
            });
        } else {
            callback.onError(new Throwable("User id is empty"),300);
        }
    }
}
