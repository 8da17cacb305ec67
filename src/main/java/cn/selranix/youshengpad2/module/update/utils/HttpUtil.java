package cn.selranix.youshengpad2.module.update.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP POST of a text body (call it off the main thread).
 */
public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts body to url and returns the response text; throws on a transport error or a non-2xx answer. */
    public static String post(String url, String body) throws IOException {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(body, MediaType.parse("text/plain; charset=utf-8"))).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }
}
