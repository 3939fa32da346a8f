/*
 * Abstract Retrofit layer that enqueues single, status and list calls and keeps the latest call of
 * each kind so it can be canceled. It also tracks page-based pagination read from response
 * headers. Results come back through overridable hooks such as onItemResponse, onListLoaded,
 * onNoMorePages and onListError, or through a caller's ObjectCallback. Subclasses implement
 * loadData, and refresh and loadMore adjust the paging state before calling it.
 */
package com.brasavel.structure;

import android.app.Application;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.brasavel.Repository;
import com.brasavel.callbacks.ObjectCallback;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class RestRepository<T> extends Repository {
    /**
     * All paging counters are zero until restart sets page 1, one total page and a page size of
     * 12.
     */
    private int currentPage, totalPages, pageSize, totalCount, offset;
    /**
     * Holds the message parsed from the last error body of a single or status call.
     */
    private String lastError = "";
    private boolean isLoading, noMorePages;
    private Retrofit retrofit2;


    /**
     * Converts the error body to ResBool with Retrofit's converters and returns error.message. On
     * IOException it prints the trace and returns an empty string. It relies on the Retrofit given
     * to the constructor.
     */
    protected String parseError(ResponseBody body) {

        Converter<ResponseBody, ResBool> conversion = retrofit2.responseBodyConverter(ResBool.class, ResBool.class.getAnnotations());

        String message = "";
        try {
            ResBool response = conversion.convert(body);
            message = response.error.message;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return message;
    }


    /**
     * The most recent call of each kind, kept so that cancelAll and cancelList can stop it.
     */
    private Call<List<T>> listCall, pagedCall;
    private Call<T> singleCall;
    private Call<ResBool> boolCall;
    private int maxRetries = 4;
    private int retryDelay = 2;
    /**
     * Final map: setFilters replaces its contents in place, and getFilters hands out this same
     * live map.
     */
    private final HashMap<String, String> filters = new HashMap<>();

    public RestRepository(Application application, Retrofit retrofit, String prefName) {
        super(application, retrofit, prefName);
        this.retrofit2 = retrofit;
    }

    /**
     * Handles a Call, a Timer or an AsyncTask; null and other types are ignored, and a Call
     * already canceled is left alone.
     */
    protected final void cancelCall(@Nullable Object call) {
        if (call != null) {
            if (call instanceof Call) {
                Call call1 = (Call) call;
                if (call1 != null && !call1.isCanceled())
                    call1.cancel();
            } else if (call instanceof Timer) {
                ((Timer) call).cancel();
            } else if (call instanceof AsyncTask) {
                ((AsyncTask) call).cancel(true);
            }
        }
    }

    /**
     * The paged call from enqueueList is not among these, since cancelList stops it. Clearing the
     * listener silences later notify calls.
     */
    public void cancelAll() {
        cancelCall(listCall);
        cancelCall(singleCall);
        cancelCall(boolCall);
        clearListener();
    }

    //--------------------------------------Single item calls---------------------------

    protected void onItemResponse(Call<T> call, Response<T> response) {
    }

    /**
     * Hook run before the caller's onError when a single call fails without an HTTP response;
     * empty by default.
     */
    protected void onItemFailure(Call<T> call, Throwable e) {

    }

    //--------------------------------------list calls---------------------------------

    /**
     * parse pagination from header
     *
     * @param response  the response
     *                  * @param call the call
     * @return true if pagination is good for parsing
     */
    protected final boolean parsePagination(Call<List<T>> call, Response<List<T>> response) {

        // A missing header yields null and Integer.parseInt(null) throws NumberFormatException, so
        // absent or non-numeric values become 0. Example: X-Total-Count 37 with X-Total-Pages 4
        // stores 37 and 4 and returns true, while no count header returns false.
        Headers headers = response.headers();
        String pageCountStr = headers.get("X-Total-Pages");
        String countStr = headers.get("X-Total-Count");
        try {
            totalCount = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            totalCount = 0;
        }
        try {
            totalPages = Integer.parseInt(pageCountStr);
        } catch (NumberFormatException e) {
            totalPages = 0;
        }
        return totalCount > 0;
    }

    protected void enqueueStatus(Call<ResBool> call, final ObjectCallback callback) {
        // Cloned because a Retrofit Call runs only once; the caller's call stays reusable, and
        // cancelAll reaches the clone.
        boolCall = call.clone();
        boolCall.enqueue(new Callback<ResBool>() {
            @Override
            public void onResponse(Call<ResBool> call, Response<ResBool> response) {
                // 200 and 304 count as success; any other status parses the error body into
                // lastError and passes on the real status code.
                if (response.code() == 200 || response.code() == 304) {
                    callback.onSuccess(response.body());
                } else {
                    lastError = parseError(response.errorBody());
                    callback.onError(new Throwable(lastError), response.code());
                }
            }

            @Override
            public void onFailure(Call<ResBool> call, Throwable t) {
                // A transport failure has no HTTP status, so the fixed code 300 goes with the
                // throwable.
                callback.onError(t, 300);
            }
        });
    }

    /**
     * this call back is handling all item request
     *
     * @param call     the api call
     * @param callback receives the result or the error
     */
    protected void enqueueSingle(Call<T> call, final ObjectCallback callback) {
        singleCall = call.clone();
        singleCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == 200 || response.code() == 304) {
                    // The hook runs before the caller's callback, so a subclass sees the response
                    // first.
                    onItemResponse(call, response);
                    callback.onSuccess(response.body());
                } else {
                    lastError = parseError(response.errorBody());
                    callback.onError(new Throwable(lastError), response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onItemFailure(call, t);
                callback.onError(t, 300);
            }
        });
    }

    protected void onNextPage() {
    }

    protected void onListLoaded(List<T> list) {

    }

    protected void onNoMorePages() {

    }

    protected void onListError() {

    }

    /**
     * enqueue new callback
     *
     * @param call    the call for
     * @param handler callback
     */
    protected final void enqueueList(Call<List<T>> call, final Callback<List<T>> handler) {
        // Cancels the previous paged call if it has started, so a new page request replaces it.
        if (pagedCall != null && pagedCall.isExecuted())
            pagedCall.cancel();
        pagedCall = call.clone();
        pagedCall.enqueue(handler);
    }

    /**
     * cancel the list call
     */
    public final void cancelList() {
        cancelCall(pagedCall);
    }

    protected void loadList(final Call<List<T>> call) {
        // Plain list load that reads no pagination headers: a success status gives onListLoaded
        // with the body, and anything else gives onListError.
        listCall = call.clone();
        listCall.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                if (response.code() == 200 || response.code() == 304) {
                    onListLoaded(response.body());
                } else {
                    onListError();
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                onListError();
            }
        });
    }

    /**
     * handle final response for all request
     */
    private void handleListResponse(Call<List<T>> call, Response<List<T>> response) {
        if (response.code() == 200 || response.code() == 304) {
            // A positive X-Total-Count delivers the body; a zero or missing count goes to
            // onNoMorePages without the body.
            if (parsePagination(call, response)) {
                onListLoaded(response.body());
                if (isLastPage())
                    onNextPage();
            } else {
                onNoMorePages();
            }
        } else {
            onListError();
        }
    }

    /**
     * enqueue a paged list call
     *
     * @param call webService objects
     */
    protected void loadPagedList(final Call<List<T>> call) {
        // Shares listCall with loadList, so starting either one replaces the reference, and
        // cancelAll reaches only the latest.
        listCall = call.clone();
        listCall.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                handleListResponse(call, response);
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                onListError();
            }
        });
    }

    /**
     * reset details to initial value
     */
    public void restart() {
        // Called by refresh; until it runs, pageSize is 0 and every computed offset is 0.
        currentPage = 1;
        totalPages = 1;
        pageSize = 12;
        offset = 0;
        noMorePages = false;
        isLoading = false;
    }

    protected boolean isFilterEmpty() {
        return filters.isEmpty();
    }


    /**
     * set filter from child repository, this will be used to filter by building it as base param
     *
     * @param fields the filters to use
     */
    public void setFilters(HashMap<String, String> fields) {
        // Copies the entries, so later changes to the caller's map do not reach the filters; a
        // null argument throws from putAll.
        filters.clear();
        filters.putAll(fields);
    }

    /**
     * @return return all filter to used in the api
     */
    protected HashMap<String, String> getFilters() {
        return filters;
    }

    /**
     * return page size
     */
    protected int getPageSize() {
        return pageSize;
    }

    /**
     * Move to the next page
     */
    protected final boolean advancePage() {
        // Example with pageSize 12 and totalPages 3: going from page 1 to 2 gives offset 12 and
        // from 2 to 3 gives 24. The next call sets noMorePages and returns false, leaving the
        // offset as it was.
        if (currentPage < totalPages) {
            currentPage++;
            offset = pageSize * (currentPage - 1);
            return true;
        } else {
            noMorePages = true;
        }
        return false;
    }

    /**
     * return offset
     *
     * @return offset number
     */
    protected int getOffset() {
        return offset;
    }

    protected final boolean isLastPage() {
        // Right after restart both page values are 1, so this stays true until parsePagination
        // stores a larger total.
        return noMorePages || currentPage >= totalPages;
    }

    /**
     * reset paging and load the data again
     */
    protected final void refresh() {
        // Paging is reset before loadData, so the subclass reads page 1 and offset 0.
        restart();
        loadData();
    }

    /**
     * move to the next page and load it
     */
    public final void loadMore() {
        // The result of advancePage is not checked, so loadData runs even past the last page,
        // still with the last page's offset.
        advancePage();
        loadData();
    }


    /**
     * load main details if this conditions were met
     *
     * @param date the date which the request was made
     * @return true if the data need to refresh
     */
    protected boolean isExpired(@Nullable Date date) {

        // 100,000 ms is 100 seconds.
        long timeOutAfter = 100000L;
        if (date == null) return true;

        Date currentDate = new Date();

        long needTime = date.getTime();
        long myTime = currentDate.getTime();

        // The absolute gap counts future dates the same as past ones. Example: a date 150 seconds
        // away gives 150000, which is above the limit, so the result is true; 60 seconds gives
        // false.
        long actualTime = Math.abs(myTime - needTime);
        Log.d("myId-time", actualTime + "");

        return actualTime > timeOutAfter;
    }

    /**
     * refresh and loadMore call this after they adjust the paging state.
     */
    protected abstract void loadData();
}
