// Stand-in for the OkGo library (not served here): what GET and POST requests share: url, headers,
// and running on okhttp with the callback on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    Request(String url) {
        this.url = url;
    }

    /** A null value leaves the header out. */
    @SuppressWarnings("unchecked")
    public R headers(String name, String value) {
        if (value != null) headers.put(name, value);
        return (R) this;
    }

    /** The okhttp request for this one. */
    protected abstract okhttp3.Request toOkHttpRequest();

    /** A call of this request on OkGo's client. */
    public Call newCall() {
        okhttp3.Request.Builder rb = toOkHttpRequest().newBuilder();
        for (Map.Entry<String, String> h : headers.entrySet()) rb.header(h.getKey(), h.getValue());
        return OkGo.getInstance().getOkHttpClient().newCall(rb.build());
    }

    /** Runs asynchronously: a 2xx body converted by the callback goes to onSuccess, anything else to onError. */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(Response.<T>error(e)));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) throw new IOException("HTTP error, status : " + raw.code());
                    T body = callback.convertResponse(raw);
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(Response.<T>error(t)));
                } finally {
                    raw.close();
                }
            }
        });
    }
}
