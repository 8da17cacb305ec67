package app.config;

import android.content.Context;

import app.api.ApiConfig;
import app.log2.FilePrinter;
import app.log2.LogTool;

/**
 * Sets up the log files at start: app.log2.LogTool's printers for all logs, the engine's logs
 * ("Cpp") and the engine's Bluetooth logs ("CppBluetooth"), and the address that log uploads
 * (LogTool.uploadLog, the "upload log" entry and feedback) go to: the app server's log upload.
 * netEnvType is the server environment; the server address itself comes from ApiConfig.
 */
public final class LogInitializer {

    private LogInitializer() {
    }

    public static void init(Context context, int netEnvType) {
        LogTool.setPrinters(
                new FilePrinter.Builder().build2(),
                new FilePrinter.Builder().setLogFilter("Cpp").build2(),
                new FilePrinter.Builder().setLogFilter("CppBluetooth").build2());
        LogTool.setLogBaseHost(ApiConfig.DeviceUrls.collapseLogUploadUrl);
    }
}
