package com.liulishuo.filedownloader.services;

/**
 * The handler of the download service shared with the main process (obfuscated name). a_2 is the connection
 * that hears of it: a(handler) once the service is up, onDisconnected() when it goes.
 */
public class f_2 {
    public interface a_2 {
        void a(f_2 handler);

        void onDisconnected();
    }
}
