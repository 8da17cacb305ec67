/*
 * Receives a request's answer as one string through onResponse.
 */
package app.callback;

public interface ResponseCallback {
    void onResponse(String response);
}
