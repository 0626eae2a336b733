/*
 * Stand-in for okhttputils 2.6's Callback<T>: the callbacks the app overrides, each with the
 * request's id (onBefore, inProgress, onResponse, onError, onAfter), all called on the main
 * thread by RequestCall; parseNetworkResponse turns the okhttp3 response into T on OkHttp's thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
