/*
 * Runs HTTP requests on the JobExecutor worker pool and hands the results back on the main thread
 * through a Handler bound to the main looper. Callback receives text and Callback2 receives bytes;
 * get, getBytes and post pass the HttpClient result straight to onResponse, and only the
 * getBytesAndProgress overloads turn a null body into onFailed. The two post methods first check
 * network availability and, when offline, return false without running the request or calling the
 * callback; postSync does the whole exchange on the calling thread.
 */
package com.talmedex.base.util;

import com.talmedex.base.utils.ApplicationUtils;
import android.os.Handler;
import android.os.Looper;

import com.talmedex.base.http.JobExecutor;

import q7.NetworkChecker;
import q7.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.download2.ProgressListener;

/**
 * 异步网络请求工具集合
 */

public class AsynNetUtils {

    /**
     * Created when the class loads and bound to the main looper, so every posted callback runs on
     * the UI thread, whichever thread posted it.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void get(final String url, final Callback callback) {
        JobExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final String response = HttpClient.get(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response);
                    }
                });
            }
        });
    }

    public static void getBytes(final String url, final Callback2 callback) {
        JobExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final byte[] response = HttpClient.getBytes(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response);
                    }
                });
            }
        });
    }

    /** Downloads url; onFailed is called when nothing came back. */
    public static void getBytesAndProgress(final String url, final Callback2 callback) {
        JobExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final byte[] response = HttpClient.getBytes(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null) {
                            callback.onFailed("download failed: " + url);
                        } else {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads url like getBytesAndProgress(url, callback), telling listener the percent read as the
     * bytes arrive (when the server names the length) and finish once all are in.
     */
    public static void getBytesAndProgress(final String url, final Callback2 callback, final ProgressListener listener) {
        JobExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                byte[] body = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // getContentLength() is -1 when the server sends no length, which keeps
                    // percent at -1 below so that only the final completion call reaches the
                    // listener.
                    int total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        int last = -1;
                        // With an 8192-byte buffer, read() returns at least one byte or -1 at the
                        // end of the stream, so the loop ends only at the end or on an exception.
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            // The long multiplier keeps size × 100 from overflowing int on large
                            // bodies; e.g. with total 20000, reads that bring the size to 8192,
                            // 16384 and 20000 give 40, 81 and 100.
                            int percent = total > 0 ? (int) (out.size() * 100L / total) : -1;
                            // Reports only when the percentage changes, and calls the listener on
                            // the worker thread rather than through the handler.
                            if (percent >= 0 && percent != last) {
                                last = percent;
                                listener.onProgress(false, percent);
                            }
                        }
                        body = out.toByteArray();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // A connection or read failure clears the body so the callback gets onFailed,
                    // even if some progress was already reported.
                    body = null;
                }
                // The completion call with 100 fires on the worker thread before the result is
                // posted, and only for a successful download.
                if (body != null) {
                    listener.onProgress(true, 100);
                }
                final byte[] response = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null) {
                            callback.onFailed("download failed: " + url);
                        } else {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public static boolean post(final String url, final String postContent, final Callback callback) {
        // The availability check runs on the caller's thread; the return value only says whether
        // the request was queued, not whether it succeeded.
        if (NetworkChecker.isNetworkAvailable(ApplicationUtils.getInstance().getApplication())) {
            JobExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    final String response = HttpClient.post(url, postContent);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                        }
                    });
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Blocks the caller until HttpClient.post returns, then calls onResponse on that same thread.
     */
    public static boolean postSync(String url, String postContent, Callback callback) {
        if (NetworkChecker.isNetworkAvailable(ApplicationUtils.getInstance().getApplication())) {
            String response = HttpClient.post(url, postContent);
            callback.onResponse(response);
            return true;
        }
        return false;
    }


    public interface Callback {
        void onResponse(String response);

        void onFailed(String error);
    }

    public interface Callback2 {
        void onResponse(byte[] response);

        void onFailed(String error);
    }
}
