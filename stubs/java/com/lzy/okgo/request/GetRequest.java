// Stand-in for the OkGo library (not served here): a GET request.
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request toOkHttpRequest() {
        return new okhttp3.Request.Builder().url(url).get().build();
    }
}
