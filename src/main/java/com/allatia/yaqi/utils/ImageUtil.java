package com.allatia.yaqi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image loading off the main thread.
 */
public class ImageUtil {

    /**
     * Downloads and decodes the image at url (blocking; call from a worker thread). A local path
     * is decoded from disk.
     */
    public static Bitmap getBitmap(String url) throws IOException {
        if (url == null || !url.startsWith("http")) {
            return url == null ? null : BitmapFactory.decodeFile(url);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try (InputStream in = conn.getInputStream()) {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            return BitmapFactory.decodeStream(in);
        } finally {
            conn.disconnect();
        }
    }
}
