/*
 * Prepares a crop target without launching anything. It makes sure the take_photo cache folder
 * exists, recreates an empty file named imageName plus ".jpg", stores that file in cropFile and
 * returns the source Uri.
 */
package com.allatia.yaqi.utils;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.allatia.yaqi.app.App;

import java.io.File;
import java.io.IOException;

public class CropPhotoUtils {
    public static File root = new File(App.getInstance().getExternalCacheDir(), "take_photo");
    public static final String AUTHORITY = "com.allatia.yaqi.fileprovider";

    public static File cropFile;

    public static Uri cropPhoto(Fragment fragment, Uri uri, String imageName) {
        if (!root.exists()) {
            root.mkdir();
        }
        File imageFile = new File(root, "tempImage.jpg");
        cropFile = new File(root, imageName + ".jpg");
        try {
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null source falls back to a file Uri for tempImage.jpg in the same folder, on every
        // API level.
        if (uri == null) {
            uri = Uri.fromFile(imageFile);
        }

        Uri cropUri = Uri.fromFile(cropFile);
        Log.e("cropUri", "cropUri--" + cropUri + "    imageUri---" + uri);
        // The Uri returned is the source, not the crop file; cropFile is how callers reach the
        // output.
        return uri;
    }
}
