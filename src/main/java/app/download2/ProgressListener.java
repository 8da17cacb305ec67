package app.download2;

/** Download progress: percent done (0-100), and finish once all bytes are in. */
public interface ProgressListener {
    void onProgress(boolean finish, int progress);
}
