// Stand-in for the okhttputils library (not served here): one built request with its timeouts, run
// asynchronously; the callback is called on the main looper.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {
    private final String url;
    private final Map<String, String> headers;
    private final MediaType mediaType;
    private final String content;
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(String url, Map<String, String> headers, MediaType mediaType, String content) {
        this.url = url;
        this.headers = headers;
        this.mediaType = mediaType;
        this.content = content;
    }

    /** Milliseconds. */
    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    /**
     * Runs the POST on the shared client, or on a copy with the set timeouts when any of them is
     * positive. Each outcome is posted to the main looper: onError for a bad request, a transport
     * failure, a status outside 200 to 299 or a parse failure, otherwise onResponse with the
     * parsed body. The id passed is always 0.
     */
    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        final Call call;
        try {
            Request.Builder rb = new Request.Builder().url(url).post(RequestBody.create(mediaType, content));
            for (Map.Entry<String, String> h : headers.entrySet()) rb.header(h.getKey(), h.getValue());
            call = client.newCall(rb.build());
        } catch (RuntimeException e) {
            // A bad URL or header: reported like any other failure.
            main.post(() -> callback.onError(null, e, id));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP error, status : " + response.code());
                        main.post(() -> callback.onError(c, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    main.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    main.post(() -> callback.onError(c, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
