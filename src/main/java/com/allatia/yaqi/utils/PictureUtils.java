/*
 * Uploads a local file with UpYun's form upload and reports progress and completion to the given
 * listeners. The file is stored under a key built from the current time in milliseconds and the
 * file name.
 */
package com.allatia.yaqi.utils;

import android.net.Uri;

import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PictureUtils {
    //第一个参数：图片宽度 第二个参数：是否锐化 第三个参数：图片质量 第四个参数：图片格式
    public static String PIC_FORMAT = "!/fw/300/unsharp/true/quality/75/format/png";
    public static String SPACE = "YOUR_UPYUN_BUCKET";
    public static String OPERATER = "YOUR_UPYUN_OPERATOR";
    public static String PASSWORD = "YOUR_UPYUN_PASSWORD";

    public static void uploadPic(Uri uri, UpProgressListener upProgressListener,
                                 UpCompleteListener completeListener) {
        // Only the Uri's path is used, so the Uri must point at a file on disk, as a file Uri
        // does.
        File temp = new File(uri.getPath());

        Map<String, Object> paramsMap = new HashMap<>();
        //上传路径，外层文件夹路径保存在Bucket中，相对路径保存在key中
        Calendar now = Calendar.getInstance();
        // A file a.jpg uploaded at time T in milliseconds is saved as /uploads/T/a.jpg inside the
        // bucket.
        String path = "/uploads/" + System.currentTimeMillis() + "/" + temp.getName();
        paramsMap.put("bucket", SPACE);
        paramsMap.put("save-key", path);
        //value为文件的 md5 值。
        paramsMap.put("content-md5", UpYunUtils.md5Hex(temp));
        // The password is handed to the engine as its MD5 hash.
        UploadEngine.getInstance().formUpload(temp, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), completeListener, upProgressListener);
    }
}
