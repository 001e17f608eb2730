/*
 * Builds one User-Agent string at construction and sets it on every request passing through the
 * OkHttp chain.
 */
package com.allatia.yaqi.http;

import android.os.Build;

import com.allatia.yaqi.BuildConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces the User-Agent header with one naming the app version and the device.
 */
public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    public UserAgentInterceptor() {
        // Format is "yaqi/<versionName> (Android <release>; <model>)", fixed for the life of this
        // interceptor.
        userAgent = "yaqi/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests are immutable, so a modified copy is built and passed on.
        Request request = chain.request().newBuilder()
                .removeHeader("User-Agent")
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}
