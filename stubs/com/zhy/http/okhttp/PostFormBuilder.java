/*
 * Stand-in for okhttputils' post() builder as the app uses it: files added with
 * addFile(field name, file name, file) go out as a multipart/form-data POST. The upload progress
 * is reported to the callback's inProgress (see RequestCall).
 */
package com.zhy.http.okhttp;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<Object[]> files = new ArrayList<Object[]>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    public RequestCall build() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] f : files) {
            String filename = (String) f[1];
            String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
            body.addFormDataPart((String) f[0], filename,
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), (File) f[2]));
        }
        return new RequestCall(requestBuilder().post(body.build()).build(), id);
    }
}
