package com.allatia.yaqi.helper;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads an image through the app's file API (APIFunction.uploadFile's path and parts) and
 * returns its URL.
 */
public class UploadHelper {

    private static final String TAG = "UploadHelper";
    static final String UPLOAD_PATH = "/app/file/upload";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * POSTs the file as multipart part "file" (with "fileType" = "image") and returns the reply's
     * "datas" (the file URL), or "" on any failure. The callers need the URL at once, so this
     * waits (at most the HTTP timeout) for the request, which runs on a worker thread.
     */
    public static String uploadImage(String localPath) {
        if (TextUtils.isEmpty(localPath) || !new File(localPath).isFile()) {
            Log.e(TAG, "no file: " + localPath);
            return "";
        }
        Future<String> future = EXECUTOR.submit(() -> upload(new File(localPath)));
        try {
            return future.get(HttpConfig.HTTP_TIME, TimeUnit.SECONDS);
        } catch (Exception e) {
            future.cancel(true);
            Log.e(TAG, "upload failed: " + e);
            return "";
        }
    }

    private static String upload(File file) throws Exception {
        String type = file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileType", "image")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type), file))
                .build();
        Request.Builder builder = new Request.Builder()
                .url(HttpConfig.URL + UPLOAD_PATH)
                .header("api-version", "1.0")
                .header("loginfrom", "APP")
                .post(body);
        String token = LoginTask.getUserInfo2().tokenid;
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        Request request = builder.build();
        try (Response response = OkHttpUtils.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            JSONObject reply = JSON.parseObject(response.body().string());
            String code = reply.getString("code");
            if (!"0000".equals(code) && !"200".equals(code)) {
                throw new IllegalStateException(reply.getString("msg"));
            }
            String url = reply.getString("datas");
            return url == null ? "" : url;
        }
    }
}
