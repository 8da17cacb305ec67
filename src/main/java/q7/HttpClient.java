package q7;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP calls for the background jobs. Each returns the response body, or null when the call
 * fails or the server answers with an error status; callers judge failure from that value.
 */
public final class HttpClient {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private HttpClient() {
    }

    public static String get(String url) {
        byte[] body = getBytes(url);
        return body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static byte[] getBytes(String url) {
        return call(new Request.Builder().url(url).get().build());
    }

    public static String post(String url, String content) {
        byte[] body = call(new Request.Builder().url(url)
                .post(RequestBody.create(content == null ? "" : content, TEXT)).build());
        return body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static byte[] call(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
