package scan;

/**
 * What the scan view reports to its screen: a decoded code, or a camera that failed to open.
 */
public interface ScanDelegate {
    void onScanSuccess(String result);

    void onCameraOpenError();
}
