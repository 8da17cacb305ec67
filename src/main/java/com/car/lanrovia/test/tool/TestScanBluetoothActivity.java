/*
 * Runs a Bluetooth LE scan on demand and shows the name of the first device whose name starts with
 * the YS_ prefix. A button tap calls scanBle, which asks the user to turn Bluetooth on if needed,
 * otherwise starts the scan, shows a modal spinner and schedules an 8-second timeout on the shared
 * main-thread handler. Whichever comes first, a match or the timeout, dismisses the dialog and
 * stops the scan; a match also cancels the pending timeout. onDestroy clears the handler and stops
 * a scan still running.
 */
package com.car.lanrovia.test.tool;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;

import java.util.List;

/**
 * 盒子蓝牙扫描
 */
public class TestScanBluetoothActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and bound to the main looper, so every instance shares it;
     * removeCallbacksAndMessages(null) clears all of its pending work, not just this screen's.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter bta = null;
    private BluetoothManager btm = null;
    private BluetoothLeScanner scanner = null;
    private ScanCallback newBtsc = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            String name = result.getDevice().getName();
            // Devices advertising no name are skipped, null names included, since
            // TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(name)) {
                return;
            }

            if (name.startsWith("YS_")) {
                dimissScanDialog();
                scanner.stopScan(newBtsc);
                resultView.setText(name);
                // Cancels the pending 8-second timeout so it does not dismiss or stop again later.
                handler.removeCallbacksAndMessages(null);
            }
        }
    };

    private TextView resultView;
    private ProgressDialog progressDialog;

    /**
     * Nulls the field after dismissing so the next showScanDialog builds a fresh dialog and a
     * repeated call does nothing.
     */
    private void dimissScanDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /* 实际扫描 */
    private void scanBle() {
        btm = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (btm == null) {
            return;
        }
        bta = btm.getAdapter();
        // With no adapter or with Bluetooth off, the user is asked to enable it and no scan
        // starts; the scan button must be tapped again afterwards.
        if (bta == null || (!bta.isEnabled())) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
            //蓝牙未打开或BLE未开启
            return;
        }
        scanner = bta.getBluetoothLeScanner();
        //开始扫描
        scanner.startScan(newBtsc);
        // Resets the result text before each scan so an earlier match is not shown as current.
        resultView.setText("未知");

        showScanDialog();
        // After 8000 ms without a match the dialog closes, the scan stops and the result keeps its
        // reset value.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dimissScanDialog();
                scanner.stopScan(newBtsc);
            }
        }, 8000);
    }

    private void showScanDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("蓝牙搜索");
            progressDialog.setMessage("搜索中,请稍后...");
            // Not cancelable, so the dialog closes only through dimissScanDialog.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:
                scanBle();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_bluetooth);
        resultView = (TextView) findViewById(R.id.tv_result);
        findViewById(R.id.btn_scan).setOnClickListener(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.srl_title);
        titleBar.setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setTitle("开发者工具");
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // The scan is stopped here only while the adapter is still enabled.
        if (scanner != null && bta != null && bta.isEnabled()) {
            scanner.stopScan(newBtsc);
        }
        newBtsc = null;
        scanner = null;
        dimissScanDialog();
        bta = null;
        btm = null;
        super.onDestroy();
    }
}
