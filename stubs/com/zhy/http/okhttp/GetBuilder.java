/*
 * Stand-in for okhttputils' get() builder: a plain GET of the url with the headers added.
 */
package com.zhy.http.okhttp;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder().get().build(), id);
    }
}
