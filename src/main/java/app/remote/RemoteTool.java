/*
 * Lifecycle of a remote tool: start, connect with a login callback, stop.
 */
package app.remote;

public interface RemoteTool {
    void start();
    void stop();
    void connect(LoginCallback callback);
}
