/*
 * Developer screen that runs a Bluetooth LE scan and shows the name of the first device found
 * whose name starts with "YS_". startScan first checks that an adapter exists and is enabled,
 * asking the system to enable it if not. It then starts the scan, shows a non-cancelable spinner
 * and posts an 8-second timeout on mainHandler. Either the first match or the timeout closes the
 * spinner and stops the scan, and a match also clears the pending timeout.
 */
package com.car.cartechpro.ui.tool;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.TitleBar;

import java.util.List;

public class TestScanBluetoothActivity extends BaseActivity implements View.OnClickListener
{
    private BluetoothAdapter bluetoothAdapter = null;
    private BluetoothManager bluetoothManager = null;
    private BluetoothLeScanner leScanner = null;
    private ProgressDialog progressDialog;
    private TextView statusText;
    /**
     * Static, so every instance of this screen shares it; removeCallbacksAndMessages(null) on it
     * clears posts made by any of them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScanCallback scanCallback = new ScanCallback()
    {
        @Override
        public void onBatchScanResults(List<ScanResult> results)
        {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode)
        {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result)
        {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            String name = device.getName();
            // Unnamed devices and names without the prefix are ignored, and scanning goes on.
            if(TextUtils.isEmpty(name))
            {
                return;
            }
            if(!name.startsWith("YS_"))
            {
                return;
            }
            //找到一个就够了
            dismissProgress();
            leScanner.stopScan(scanCallback);
            statusText.setText(name);
            // Removes the pending 8-second stop, since the scan has already been stopped.
            mainHandler.removeCallbacksAndMessages(null);
        }
    };


    private void dismissProgress()
    {
        if(progressDialog != null)
        {
            progressDialog.dismiss();
            // Nulled so the next showProgress builds a new dialog.
            progressDialog = null;
        }
    }

    private void showProgress()
    {
        // Built once and reused until dismissProgress clears it.
        if(progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("蓝牙搜索");
            progressDialog.setMessage("搜索中,请稍后...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.start_scan_btn:
            {
                startScan();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_scan_bluetooth_activity);
        statusText = (TextView) findViewById(R.id.test_scan_status_text);
        findViewById(R.id.start_scan_btn).setOnClickListener(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftImageListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                TestScanBluetoothActivity.this.onBackPressed();
            }
        });
        titleBar.setTitle("开发者工具");
    }

    @Override
    protected void onDestroy()
    {
        mainHandler.removeCallbacksAndMessages(null);
        // leScanner is set only once a scan has started, so it is null if the adapter checks never
        // passed.
        if(leScanner != null)
        {
            leScanner.stopScan(scanCallback);
        }
        scanCallback = null;
        leScanner = null;
        dismissProgress();
        bluetoothAdapter = null;
        bluetoothManager = null;
        super.onDestroy();
    }

    private void startScan()
    {
        // The manager and adapter are looked up again on each tap, so tapping again after
        // Bluetooth is enabled starts the scan.
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if(bluetoothManager == null)
        {
            return;
        }
        //获取蓝牙适配器,通过蓝牙适配器来进行蓝牙通讯
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled())
        {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Returns without scanning; the scan starts only on a later tap once the adapter is
            // enabled.
            startActivityForResult(enableBtIntent, 1);
            return;
        }
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        //开始扫描
        leScanner.startScan(scanCallback);
        statusText.setText("未知");
        //8s结束
        showProgress();
        // After 8000 ms the spinner closes and the scan stops even if no matching device appeared,
        // leaving the status text set above.
        mainHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                dismissProgress();
                leScanner.stopScan(scanCallback);
            }
        }, 8000);
    }
}
