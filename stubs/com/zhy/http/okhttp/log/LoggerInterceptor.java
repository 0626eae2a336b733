/*
 * Stand-in for okhttputils' LoggerInterceptor(String tag): an okhttp3 Interceptor that logs each
 * request (method, url, text body) and its response (code, time, text body) under the tag.
 */
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String s = type.toString();
        return type.type().equals("text") || s.contains("json") || s.contains("xml")
                || s.contains("x-www-form-urlencoded");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String line = request.method() + " " + request.url();
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            line += " " + buffer.readUtf8();
        }
        Log.i(tag, line);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.i(tag, request.url() + " failed: " + e);
            throw e;
        }
        String reply = response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + " ms)";
        if (response.body() != null && isText(response.body().contentType())) {
            reply += " " + response.peekBody(1024 * 1024).string();
        }
        Log.i(tag, reply);
        return response;
    }
}
