/*
 * Stand-in for okhttputils' postString() builder: a POST whose body is the given content sent
 * with the given media type (text/plain; charset=utf-8 when none is set).
 */
package com.zhy.http.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content = "";
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder().post(RequestBody.create(mediaType, content)).build(), id);
    }
}
