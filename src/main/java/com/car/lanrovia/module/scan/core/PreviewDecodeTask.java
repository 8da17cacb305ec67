/*
 * Finishes each frame decode on the main thread. While the view is still previewing, a non-empty
 * result goes to the delegate; an empty result, or a missing delegate, requests the next one-shot
 * frame, which keeps the scan loop going. Exceptions from either call are ignored.
 */
package com.car.lanrovia.module.scan.core;

import android.hardware.Camera;
import android.text.TextUtils;

import scan.FrameDecoder;

class PreviewDecodeTask extends CameraScanView.FrameDecodeTask {
    final CameraScanView scanView;
    final Camera previewCamera;

    PreviewDecodeTask(CameraScanView scanView, Camera camera, byte[] data, FrameDecoder callback, Camera previewCamera) {
        // FrameDecodeTask is an inner class, so its outer CameraScanView instance must be given
        // through a qualified super call.
        scanView.super(camera, data, callback);
        this.scanView = scanView;
        this.previewCamera = previewCamera;
    }

    @Override
    protected void onPostExecute(String scanResult) {
        if (scanView.previewing) {
            if (scanView.delegate != null && !TextUtils.isEmpty(scanResult)) {
                try {
                    scanView.delegate.onScanSuccess(scanResult);
                } catch (Exception e) {
                }
            } else {
                try {
                    previewCamera.setOneShotPreviewCallback(scanView);
                } catch (Exception e) {
                }
            }
        }
    }
}
