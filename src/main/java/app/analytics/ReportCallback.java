/*
 * Receives the outcome of one DataBaseAccessor.uploadReport attempt.
 */
package app.analytics;

public interface ReportCallback {
    void onFailed(String errorResponse);

    void onStart();

    void onSuccess(String response);
}
