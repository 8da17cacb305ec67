/*
 * Answers every request at once with a fixed string, ignoring the URL, unless the callback is
 * null.
 */
package app.callback;

public class DefaultRequestHandler implements RequestHandler {
    String name = "DefaultHandler";

    @Override
    public void sendRequest(String url, ResponseCallback callback) {
        // 模拟默认的请求处理逻辑
        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }
    }
}
