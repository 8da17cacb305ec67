/*
 * Contract for a Bluetooth channel: report its name and readiness, send raw bytes and get an int
 * back, and set an action value by type.
 */
package cn.selranix.ysandroidsdk.interfaces;

public abstract class YSBluetoothAndroidInterface extends YSBaseAbstractClass {
    public abstract String GetName();

    public abstract int SendData(byte[] bytes);

    public abstract void SetActionType(byte type, byte value);

    public abstract boolean IsReady();
}
