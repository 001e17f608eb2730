// Stand-in for the UPYUN upload SDK (not served here; there is no such storage service here): posts the
// file as a multipart form to the address under the "url" parameter and reports on the main looper.
// The other parameters travel as a base64 JSON "policy", signed with md5(policy & md5 password), plus the operator.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private UploadEngine() {
    }

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(File file, Map<String, Object> params, String operator, String password,
                           UpCompleteListener completeListener, UpProgressListener progressListener) {
        Map<String, Object> policyMap = new HashMap<>(params);
        // The address is taken from the "url" parameter and left out of the policy, whereas the
        // SDK posts to its own form-upload host for the bucket named in the parameters.
        Object url = policyMap.remove("url");
        if (url == null || file == null || !file.isFile()) {
            String why = url == null ? "no upload url given" : "no such file: " + file;
            main.post(() -> completeListener.onComplete(false, why));
            return;
        }
        if (!policyMap.containsKey("expiration")) policyMap.put("expiration", System.currentTimeMillis() / 1000 + 1800);
        String policy = Base64.encodeToString(new JSONObject(policyMap).toString().getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("policy", policy)
                .addFormDataPart("operator", operator)
                .addFormDataPart("signature", UpYunUtils.md5(policy + "&" + password))
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request;
        try {
            request = new Request.Builder().url(url.toString()).post(counting(form, progressListener)).build();
        } catch (RuntimeException e) {
            main.post(() -> completeListener.onComplete(false, String.valueOf(e.getMessage())));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> completeListener.onComplete(false, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean ok = response.isSuccessful();
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                main.post(() -> completeListener.onComplete(ok, ok ? body : "HTTP error, status : " + response.code()));
            }
        });
    }

    /** The body, telling the listener (on the main looper) how many bytes have been written. */
    private RequestBody counting(RequestBody body, UpProgressListener listener) {
        if (listener == null) return body;
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        long w = written;
                        main.post(() -> listener.onRequestProgress(w, total));
                    }
                });
                body.writeTo(counted);
                counted.flush();
            }
        };
    }
}
