package app.config;

import android.content.Context;

import java.io.File;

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
        // The printers name their files "<path><prefix>_<times>_<filter>_<process>.txt" and the upload lists <path>
        // (names starting with "_" are dropped): each printer has its own folder, ending with a separator, and a prefix.
        String dir = context.getExternalFilesDir(null) + File.separator + "log" + File.separator;
        LogTool.setPrinters(
                new FilePrinter.Builder().setPath(dir + "All" + File.separator).setPrefix("log").build2(),
                new FilePrinter.Builder().setPath(dir + "Cpp" + File.separator).setPrefix("log").setLogFilter("Cpp").build2(),
                new FilePrinter.Builder().setPath(dir + "CppBluetooth" + File.separator).setPrefix("log")
                        .setLogFilter("CppBluetooth").build2());
        LogTool.setLogBaseHost(ApiConfig.DeviceUrls.collapseLogUploadUrl);
    }
}
