/*
 * Builds multipart form requests from text fields and one file or byte part, then sends them with
 * a shared OkHttp client. postFile and postFileWithHeader check the file and add headers through
 * postFileWithHeaders. postPartData posts bytes held in memory. Every path ends in send, which
 * runs the call on the JobExecutor pool and posts the result to the main looper.
 */
package com.talmedex.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.talmedex.base.extend.NetExtentKt;
import com.talmedex.base.http.JobExecutor;
import com.talmedex.base.util.AsynNetUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart uploads (pictures, avatars, log parts). The call runs on the background pool and the
 * callback on the main thread: onResponse with the body text, onFailed with the reason.
 */
public final class UploadUtil {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /**
     * One client for every upload, so they share its connection pool. Writes get 120 s to allow
     * large bodies.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UploadUtil() {
    }

    /** One part of a file's bytes: all of them, or partSize bytes from index. */
    public static class PartDataModel {
        public final byte[] data;

        public PartDataModel(byte[] data) {
            this.data = data;
        }

        public PartDataModel(byte[] data, int index, int partSize) {
            // index plus partSize must not pass data.length for real bytes only: 10 bytes from
            // index 8 with partSize 4 gives bytes 8 and 9 and then two zero bytes. An index past
            // the end throws.
            this.data = Arrays.copyOfRange(data, index, index + partSize);
        }
    }

    /** Returns false, without calling back, when the file is missing. */
    public static boolean postFile(String url, Map<String, ?> params, String fileKey, File file, AsynNetUtils.Callback callback) {
        // An empty map, so the request carries no extra headers.
        return postFileWithHeaders(url, params, fileKey, file, new HashMap<>(), callback);
    }

    /** As postFile, with the API's request headers (token, product). */
    public static boolean postFileWithHeader(String url, Map<String, ?> params, String fileKey, File file, AsynNetUtils.Callback callback) {
        Map<String, Object> headers = NetExtentKt.getHeaderMap(new HashMap<>());
        // Dropped so the request's content type comes from the multipart body and its boundary.
        headers.remove("Content-Type");
        return postFileWithHeaders(url, params, fileKey, file, headers, callback);
    }

    private static boolean postFileWithHeaders(String url, Map<String, ?> params, String fileKey, File file,
                                               Map<String, Object> headers, AsynNetUtils.Callback callback) {
        // A directory or a missing path fails isFile, and no request is sent.
        if (file == null || !file.isFile()) {
            return false;
        }
        // The text fields come first and the file part last. The file is sent as octet-stream
        // whatever its type.
        MultipartBody.Builder body = form(params).addFormDataPart(fileKey, file.getName(), RequestBody.create(file, OCTET));
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        for (Map.Entry<String, Object> h : headers.entrySet()) {
            // addHeader keeps any earlier value under the same name, and a null value is sent as
            // the text "null".
            request.addHeader(h.getKey(), String.valueOf(h.getValue()));
        }
        send(request.build(), callback);
        return true;
    }

    /** Uploads one part under fileKey with the given file name. */
    public static void postPartData(String url, Map<String, String> params, String fileKey, PartDataModel part,
                                    String fileName, AsynNetUtils.Callback callback) {
        // This path adds no headers, unlike postFileWithHeader.
        MultipartBody.Builder body = form(params).addFormDataPart(fileKey, fileName, RequestBody.create(part.data, OCTET));
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static MultipartBody.Builder form(Map<String, ?> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> p : params.entrySet()) {
                // String.valueOf writes a null value as "null" instead of skipping the field.
                body.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
            }
        }
        return body;
    }

    private static void send(Request request, AsynNetUtils.Callback callback) {
        JobExecutor.getExecutor().execute(() -> {
            String text = null;
            String error;
            // try-with-resources closes the response, so the body is read inside the block.
            try (Response response = CLIENT.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    text = response.body().string();
                    error = null;
                } else {
                    // A non-2xx status, or a success with no body, fails with a text such as "HTTP
                    // 404".
                    error = "HTTP " + response.code();
                }
            } catch (IOException e) {
                // Covers both connection errors and a failure while reading the body; the text
                // holds the exception class and message.
                error = e.toString();
            }
            final String result = text;
            final String failure = error;
            // Each send ends in exactly one callback on the main thread: onResponse with the body
            // text, which may be "", or onFailed.
            MAIN.post(() -> {
                if (failure == null) {
                    callback.onResponse(result);
                } else {
                    callback.onFailed(failure);
                }
            });
        });
    }
}
