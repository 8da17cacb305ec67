package packet;

import app.bccore.BcCoreObject;

/**
 * Stand-in for the OBD dongle's firmware-version query on the YS3 link (the dongle is a device that is
 * not rebuilt): a type-0x30 read of parameter 0x02 (0x01 is the device id); the dongle answers with three
 * version bytes before the check byte.
 */
public class VersionQueryPacket implements BcCoreObject {
    @Override
    public byte[] getBytes() {
        return new byte[]{0x30, 0x00, 0x02};
    }

    /** The payload: the link frames what it sends (BluetoothService.sendBytesWithListener). */
    public byte[] toBytes() {
        return getBytes();
    }
}
