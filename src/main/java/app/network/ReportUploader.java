package app.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts a data report (text) to the report URL in the background. */
public class ReportUploader {
    public interface Callback {
        /** The server's answer, or null when the post failed. */
        void onResponse(String response);
    }

    private static final OkHttpClient client = new OkHttpClient();

    /** False (and no callback) when there is no URL or no data; otherwise the post is under way. */
    public static boolean upload(String url, String data, final Callback callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(data)) return false;
        Request request;
        try {
            request = new Request.Builder().url(url)
                    .post(RequestBody.create(data, MediaType.get("text/plain; charset=utf-8"))).build();
        } catch (IllegalArgumentException e) {
            return false;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onResponse(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : null;
                response.close();
                if (callback != null) callback.onResponse(response.isSuccessful() ? body : null);
            }
        });
        return true;
    }
}
