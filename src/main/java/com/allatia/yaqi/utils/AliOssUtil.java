/*
 * Maps a uri to a file path: uris with no scheme or the file scheme return their path directly,
 * content uris are queried for the media DATA column, and any other scheme, a missing row or a
 * missing column gives null.
 */
package com.allatia.yaqi.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File helpers used before an image upload.
 */
public class AliOssUtil {

    /**
     * The file-system path behind a file:// or content:// uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A scheme-less uri such as "/sdcard/a.jpg" is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            // Try-with-resources closes the cursor on every return path; a provider without a DATA
            // column gives index -1, which falls through to null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        return null;
    }
}
