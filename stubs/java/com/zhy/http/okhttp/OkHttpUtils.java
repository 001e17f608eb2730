// Stand-in for the okhttputils library (not served here): requests built fluently, run on okhttp 3,
// answered on the main thread.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public final class OkHttpUtils {
    private static volatile OkHttpClient client;

    private OkHttpUtils() {
    }

    /** Sets the client every request runs on (default: a plain OkHttpClient). */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) client = new OkHttpClient();
            }
        }
        return client;
    }

    /** A POST whose body is a string of the given media type. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
