/*
 * Bridges native code and the Bluetooth service. Native code calls JniInit, which publishes this
 * object as the singleton and attaches a listener for incoming data. SendData frames outgoing
 * bytes, sets the action byte and checksum, and sends them blocking. Incoming hex strings are
 * trimmed, converted to bytes and handed to native receiveData with nativePointer. getInstance
 * returns null before JniInit and after destructor.
 */
package cn.selranix.youshengpad2.ui;

import cn.selranix.ysandroidsdk.interfaces.YSBluetoothAndroidInterface;

import com.talmedex.base.utils.StringUtils;

import app.bluetooth.BluetoothService;
import app.bluetooth.DataListener;
import app.bluetooth.ProtocolUtil;
import app.data.bytes.BytesHolder;
import app.log2.LogUtils;

public class YSBluetoothAndroid extends YSBluetoothAndroidInterface {
    public static final String TAG = "YSBluetoothAndroid";

    protected static native void JNIInit(String name);

    protected native void receiveData(long context, byte[] buffer);

    protected native void receiveData2(long context, int buffer,int len);

    public static void registerJNI() {
        JNIInit(YSBluetoothAndroid.class.getName());
    }

    public static synchronized YSBluetoothAndroid getInstance() {
        return _instance;
    }

    @Override
    public String GetName() {
        String name = BluetoothService.getInstance().getDeviceName();

        return name;
    }
    @Override
    public boolean IsReady() {
        return BluetoothService.getInstance().isDeviceConnected();
    }
    @Override
    public void JniInit(long context) {
        super.JniInit(context);
        _instance = this;
        BluetoothService.getInstance().setDataListener(mDataReceiver);
    }

    @Override
    public int SendData(byte[] vector) {
        // The listener is attached again on every send as well as in JniInit.
        BluetoothService.getInstance().setDataListener(mDataReceiver);

        BytesHolder bh = new BytesHolder();
        // The payload is the vector prefixed with 0x31, so 3 input bytes become 4 bytes.
        byte[] data = new byte[vector.length + 1];
        data[0] = 0x31;
        int index = 0;
        for (byte d : vector) {
            data[index + 1] = d;
            index++;
        }
        bh.originDataArray =data;
        byte[] frame = ProtocolUtil.INSTANCE.buildYs3rdFrame(bh);
        // The action byte must be written before the checksum is computed, because the XOR covers
        // it; this assumes the built frame is at least six bytes long.
        frame[5]=sendActionType;
        //最后一个字节为前面所有字节的异或校验
        byte ans = frame[0];
        for (int i = 1; i < frame.length - 1; i++) {
            ans = (byte) (ans ^ (frame[i] & 0xff));
        }
        frame[frame.length - 1] = ans;
        boolean ret = false;
        try {
            ret = BluetoothService.getInstance().sendBytesBlocking(frame);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is restored so that callers can still see the interruption; in
            // that case the method returns 0.
            Thread.currentThread().interrupt();
        }
        // Success is reported as the caller's byte count, not the frame length.
        if(ret){
            return vector.length;
        }
        return 0;


    }
    protected byte sendActionType = 19;
    protected byte recvActionType = 49;
    @Override
    public void SetActionType(byte sendActionType, byte recvActionType) {
        LogUtils.info(TAG, "SetActionType sendActionType=" + sendActionType + " recvActionType=" + recvActionType);
        this.sendActionType=sendActionType;
        this.recvActionType=recvActionType;
    }

    @Override
    public void destructor() {
        _instance = null;
    }

    private static YSBluetoothAndroid _instance;

    private DataListener mDataReceiver = new DataListener() {
        @Override
        public void onDataReceive(String data) {
            LogUtils.verbose(TAG, "ble onDataReceive:"+data);
            // Frames with this prefix lose their first five and their last hex characters, and
            // every string then loses two more characters before being converted from hex to
            // bytes.
            if(data.startsWith("AABB02")){
                data=data.substring(5, data.length()-1);
                LogUtils.verbose(TAG, "ble onDataReceive fix:"+data);
            }
            String hexString1st = data.substring(2);
            onDataReceive3rd(StringUtils.hexStringToByteArray(hexString1st));
        }

        public void onDataReceive3rd(byte[] data) {
            LogUtils.verbose(TAG, "ble onDataReceive start");
            receiveData(nativePointer, data);
            LogUtils.verbose(TAG, "ble onDataReceive end");
        }

        @Override
        public void timeout() {

        }
    };
}
