/*
 * Lua-exported Bluetooth bridge that reports the connected device's name and state, sends hex
 * strings as bytes, and passes received data to a Lua function. Each instance records the Lua
 * context id current at creation. Its send and listen calls do nothing once the manager's current
 * id differs. sendDataCallback installs the receive listener first and then sends.
 */
package com.talmedex.core.lua.nativiapi;

import app.telvitix.TelviTixManager;

import cn.galtefen.luascriptcore.LuaExportType;
import cn.galtefen.luascriptcore.LuaFunction;
import cn.galtefen.luascriptcore.LuaValue;

import com.talmedex.base.utils.StringUtils;
import com.talmedex.core.lua.YSLuaManager;

import app.log2.LogUtils;

import app.bluetooth.BluetoothService;
import app.bluetooth.DataListener;

/**
 * YSBluetoothAPI
 *
 */
public class YSBluetoothAPI implements LuaExportType {

    public static final String TAG = "YSBluetoothAPI";
    /**
     * Captured when the instance is created; compared before each send, each listener registration
     * and each received packet.
     */
    public int luaContextId = YSLuaManager.getInstance().luaContextId;

    public static YSBluetoothAPI createAPI() {
        LogUtils.verbose(TAG, "createAPI: ");
        return new YSBluetoothAPI();
    }

    /**
     * 获取蓝牙名称
     * @return ble name
     */
    public String getBluetoothName() {
        LogUtils.verbose(TAG, "getBluetoothName: " + BluetoothService.getInstance().getDeviceName());
        return BluetoothService.getInstance().getDeviceName();// 连接的蓝牙名称
    }

    /**
     * 蓝牙是否准备好
     * @return boolean
     */
    public boolean isBluetoothReady() {
        LogUtils.verbose(TAG, "isBluetoothReady: ");
        return BluetoothService.getInstance().isDeviceConnected();
    }

    /**
     * 发送数据
     * @param sendingHexString 需要发送hex字符串
     */
    public void sendData(String sendingHexString) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            LogUtils.info(TAG, "sendData: luaContextId is not match");
            return;
        }
        LogUtils.verbose(TAG, "sendData origin:" + sendingHexString);
        // Calls sleepFor with the hex string's character count, e.g. 8 for four bytes, before
        // converting and sending.
        TelviTixManager.getInstance().sleepFor(sendingHexString.length());
        byte[] data = StringUtils.hexStringToByteArray(sendingHexString);
        BluetoothService.getInstance().sendBytes(data, false);
    }

    /**
     * 发送数据监听回调
     * @param sendingHexString 需要发送hex字符串
     * @param handle 回调
     */
    public void sendDataCallback(String sendingHexString, LuaFunction handle) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            LogUtils.info(TAG, "sendDataCallback: luaContextId is not match");
            return;
        }
        LogUtils.verbose(TAG, "sendDataCallback: ");
        // The listener is set before sending so that a reply arriving quickly after the send has a
        // handler.
        setRecievedHandle(handle);
        sendData(sendingHexString);
    }

    /**
     * 接收数据监听回调
     * @param handle 回调
     */
    public void setRecievedHandle(LuaFunction handle) {
        // Returns without touching the listener when the service's deferredState is 1 or 3; this
        // check comes before the context test.
        if (BluetoothService.getInstance().deferredState == 1 ||
                BluetoothService.getInstance().deferredState == 3) {
            return;
        }

        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            LogUtils.info(TAG, "setRecievedHandle: luaContextId is not match");
            return;
        }
        LogUtils.verbose(TAG, "setRecievedHandle: ");
        BluetoothService bluetoothService = BluetoothService.getInstance();
        bluetoothService.setDataListener(new DataListener() {
            @Override
            public void onDataReceive(String dataStr) {
                // Checked again on each packet because the script may have been replaced after the
                // listener was registered.
                if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
                    LogUtils.info(TAG, "setRecievedHandle: luaContextId is not match");
                    return;
                }
                LogUtils.verbose(TAG, "onDataReceive:" + dataStr);
                // The received string is passed to Lua unchanged as the single argument.
                LuaValue dataValue = new LuaValue(dataStr); // HEX
                LuaValue[] valueParams = new LuaValue[]{dataValue};
                // Skipped when no Lua context exists, so packets arriving after teardown are
                // dropped.
                if (YSLuaManager.getInstance().mLuaContext != null) {
                    handle.invoke(valueParams);
                }
            }

            public void onDataReceive3rd(byte[] data) {
            }

            @Override
            public void timeout() {
            }
        });
    }
}
