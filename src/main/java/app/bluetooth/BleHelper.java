/*
 * Starts and stops the platform LE scanner on the given handler. The callback is kept so that
 * stopScan unregisters the same one that started the scan. The scanning flag is set before the
 * posted start runs, so isScanning reports true straight away.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

/**
 * Runs the BLE scan for BluetoothService on its work handler; only one scan at a time.
 */
@SuppressLint("MissingPermission")
public class BleHelper {
    private final Context context;
    private final BluetoothAdapter adapter;
    private final Handler handler;
    private ScanCallback callback;
    /**
     * volatile because isScanning reads it from other threads while the handler clears it when
     * starting throws.
     */
    private volatile boolean scanning = false;

    public BleHelper(Context context, BluetoothAdapter adapter, Handler handler) {
        this.context = context;
        this.adapter = adapter;
        this.handler = handler;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan(ScanCallback scanCallback) {
        // With a disabled adapter or no scanner, this returns without touching any state, and the
        // callback is never called.
        if (adapter == null || !adapter.isEnabled()) return;
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) return;
        callback = scanCallback;
        scanning = true;
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        handler.post(() -> {
            try {
                // A null filter list reports every advertising device, and low-latency mode scans
                // most often.
                scanner.startScan(null, settings, scanCallback);
            } catch (Exception e) {
                scanning = false;
            }
        });
    }

    public void stopScan() {
        // Captured before clearing, so the posted stop unregisters the callback that started the
        // scan. A second stopScan finds null and does nothing.
        final ScanCallback cb = callback;
        scanning = false;
        callback = null;
        if (cb == null || adapter == null || !adapter.isEnabled()) return;
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) return;
        handler.post(() -> {
            try {
                scanner.stopScan(cb);
            } catch (Exception ignored) {
            }
        });
    }
}
