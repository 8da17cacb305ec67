package command;

import app.bluetooth.ProtocolUtil;

/**
 * Stand-in for the OBD dongle's reset frame (the dongle is a device that is not rebuilt): the YS3
 * frame around FF FF 00, the payload BluetoothService sends as its reset and whose echo
 * (AABB020003FFFF0010) it waits for.
 */
public class ResetCommand {
    public byte[] build() {
        return ProtocolUtil.INSTANCE.buildFrame(new byte[]{(byte) 0xFF, (byte) 0xFF, 0x00});
    }
}
