/*
 * Stand-in for okhttputils 2.6 (com.zhy.http.okhttp.OkHttpUtils), written from the app's callers.
 * Holds the shared okhttp3 client given to initClient (a default client if none) and starts the
 * request builders the app uses: postString(), get() and post(). The requests really go out
 * through okhttp3; see RequestCall for how the callbacks are delivered.
 */
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        instance = new OkHttpUtils(client);
        return instance;
    }

    static OkHttpClient client() {
        if (instance == null) {
            initClient(null);
        }
        return instance.client;
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
