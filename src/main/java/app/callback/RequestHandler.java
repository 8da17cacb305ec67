/*
 * Contract for sending a request to a URL, answering through ResponseCallback.
 */
package app.callback;

public interface RequestHandler {
    void sendRequest(String url, ResponseCallback callback);
}
