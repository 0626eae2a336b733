/*
 * Stand-in for okhttputils' RequestCall: execute(Callback) runs the built okhttp3 request through
 * the shared client with enqueue and delivers every callback on the main thread with the
 * request's id: onBefore, inProgress (upload progress of a multipart body), then onResponse with
 * the parsed body, or onError on an IOException or an HTTP error code, and onAfter after either.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {

    private final Request request;
    private final int id;

    RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Unlike okhttputils, which swaps a null callback for a default one, this stub fails on a null
     * cb; it also lacks the real RequestCall's blocking execute(), cancel() and timeout setters.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback cb) {
        Request req = request;
        if (req.body() instanceof MultipartBody) {
            req = req.newBuilder().method(req.method(), new ProgressBody(req.body(), cb)).build();
        }
        final Request sent = req;
        onMain(new Runnable() {
            @Override
            public void run() {
                cb.onBefore(sent, id);
            }
        });
        OkHttpUtils.client().newCall(sent).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        error(call, new IOException("Canceled"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        error(call, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    final Object result = cb.parseNetworkResponse(response, id);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result, id);
                            cb.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    error(call, e);
                } finally {
                    response.close();
                }
            }

            private void error(final Call call, final Exception e) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(call, e, id);
                        cb.onAfter(id);
                    }
                });
            }
        });
    }

    /** Wraps an upload body and reports the bytes written to the callback's inProgress. */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback<?> cb;

        ProgressBody(RequestBody body, Callback<?> cb) {
            this.body = body;
            this.cb = cb;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 1f;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.inProgress(progress, total, id);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
