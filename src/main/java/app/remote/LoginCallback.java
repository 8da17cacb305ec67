/*
 * Receives a remote connect's outcome: a success flag plus username and password.
 */
package app.remote;

public interface LoginCallback {
    void onResult(boolean success, String username, String password);
}
