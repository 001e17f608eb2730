/*
 * Builds camera, album and crop intents and launches them from a fragment, all sharing the
 * take_photo folder under the app's external cache directory. takePhoto has the camera write into
 * tempImage.jpg. cropPhoto reads that same file when no source Uri is given and writes its result
 * to a file named after imageName, which it stores in cropFile. Below Android N the intents carry
 * file Uris; from N on they carry FileProvider content Uris under AUTHORITY, with grant flags.
 * Results come back to the fragment under the caller's request code.
 */
package com.allatia.yaqi.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.allatia.yaqi.app.App;

import java.io.File;
import java.io.IOException;

public class CameraUtils {
    /**
     * Of these codes only REQUEST_TAKE_PHOTO_PERMISSION is used inside this class, for the camera
     * permission request.
     */
    public static final int TAKE_PHOTO = 0;
    public static final int CROP_PHOTO = 1;
    public static final int CHOICE_FROM_ALBUM = 2;
    public static final int REQUEST_TAKE_PHOTO_PERMISSION = 3;
    /**
     * Resolved when the class initializes, so App.getInstance() must already return the
     * application on first use of CameraUtils.
     */
    public static File root = new File(App.getInstance().getExternalCacheDir(), "take_photo");

    public static File cropFile;

    public static void takePhoto(Context context, Activity activity, Fragment fragment, int requestCode) {
        if (!root.exists()) {
            root.mkdir();
        }
        File imageFile = new File(root, "tempImage.jpg");
        // The temp file is deleted and recreated empty on each call so the capture starts from an
        // empty file; an IOException is only printed.
        try {
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without the CAMERA permission this only requests it with code 3 through the activity and
        // launches nothing; the caller must call takePhoto again once it is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Before N a file Uri goes straight into the intent. From N on, file Uris in intents
            // are rejected, so a FileProvider content Uri with a read grant is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri imageUri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri imageUri = FileProvider.getUriForFile(fragment.getContext(),
                        AUTHORITY, imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void takePhoto_1(Fragment fragment, int requestCode) {

    }

    /**
     * 从相册中选取照片
     *
     * @param fragment
     */
    public static void choiceFromAlbum(Fragment fragment, int requestCode) {
        Intent choiceFromAlbumIntent = new Intent("android.intent.action.PICK", null);
        choiceFromAlbumIntent.setType("image/*");
        fragment.startActivityForResult(choiceFromAlbumIntent, requestCode);
    }

    public static final String AUTHORITY = "com.allatia.yaqi.fileprovider";

    public static Uri cropPhoto(Fragment fragment, Uri uri, int requestCode, String imageName, int width, int height) {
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

        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // With no source Uri the crop reads the file takePhoto wrote: cropPhoto(f, null, 1,
            // "head", 400, 300) crops tempImage.jpg into head.jpg.
            if (uri == null) {
                uri = FileProvider.getUriForFile(fragment.getContext(),
                        AUTHORITY, imageFile);
            }
        } else {
            if (uri == null) {
                uri = Uri.fromFile(imageFile);
            }
        }
        // The returned Uri is a file Uri on every API level; from N on the crop app writes through a content Uri.
        Uri cropUri = Uri.fromFile(cropFile);
        Uri outputUri = cropUri;
        // From N on, the crop app gets a content Uri for cropFile with a write grant. The Uri also
        // goes into ClipData because grant flags cover the intent's data and ClipData Uris, not
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(fragment.getContext(), AUTHORITY, cropFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri(null, outputUri));
        }
        Log.e("cropUri","cropUri--"+cropUri+ "    imageUri---"+uri);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The aspect ratio is fixed at 4:3 while the output size comes from the arguments, so 400
        // by 300 matches it exactly.
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        fragment.startActivityForResult(intent, requestCode);
        return cropUri;
    }
}
