// Stand-in for the OkGo library (not served here): a POST request with a given body (empty if none).
package com.lzy.okgo.request;

import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.body = requestBody;
        return this;
    }

    @Override
    protected okhttp3.Request toOkHttpRequest() {
        RequestBody b = body != null ? body : RequestBody.create(null, new byte[0]);
        return new okhttp3.Request.Builder().url(url).post(b).build();
    }
}
