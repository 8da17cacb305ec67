package callback;

import app.bluetooth.DataListener;

/**
 * The link a long-running command (e.g. a firmware upgrade) runs over: it sends lines to the OBD
 * device, and reports progress and messages to the user.
 */
public interface ProgressCallback {

    /** Starts the progress display with a title. */
    void init(String title);

    boolean isConnected();

    void close();

    /** Sends one command line; the reply comes to listener. */
    void send(String command, DataListener listener);

    /** Sends raw bytes (e.g. a firmware packet); the reply comes to listener. */
    void sendBytes(byte[] data, DataListener listener);

    void onProgress(int index, int total);

    void showMessage(String message);
}
