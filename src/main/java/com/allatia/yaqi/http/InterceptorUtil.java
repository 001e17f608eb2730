package com.allatia.yaqi.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Interceptors shared by the Retrofit client.
 */
public class InterceptorUtil {

    private static final String TAG = "----";

    /**
     * Logs each request (method, url, body) and the reply (code, first 64 KB of the body). The body
     * is peeked, so the converter still reads it whole.
     */
    public static Interceptor LogInterceptor() {
        return chain -> {
            Request request = chain.request();
            String body = "";
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            }
            Log.d(TAG, "request: " + request.method() + " " + request.url() + " " + body);
            Response response = chain.proceed(request);
            try {
                Log.d(TAG, "response: " + response.code() + " " + response.peekBody(64 * 1024).string());
            } catch (IOException e) {
                Log.d(TAG, "response: " + response.code());
            }
            return response;
        };
    }
}
