package packet;

import app.bccore.BcCoreObject;

/**
 * Stand-in for the OBD dongle's firmware-upgrade header on the YS3 link (the dongle is a device that is
 * not rebuilt): type 0x40, the image length (4 bytes, big-endian) and the image's MD5 text, so that the
 * dongle can check the chunks that follow.
 */
public class FirmwareHeaderPacket implements BcCoreObject {
    public final int length;
    private final byte[] md5;

    public FirmwareHeaderPacket(byte[] firmware, byte[] md5) {
        this.length = firmware.length;
        this.md5 = md5;
    }

    @Override
    public byte[] getBytes() {
        byte[] payload = new byte[5 + md5.length];
        payload[0] = 0x40;
        payload[1] = (byte) (length >>> 24);
        payload[2] = (byte) (length >>> 16);
        payload[3] = (byte) (length >>> 8);
        payload[4] = (byte) length;
        System.arraycopy(md5, 0, payload, 5, md5.length);
        return payload;
    }

    /** The payload: the link frames what it sends (BluetoothService.sendBytesWithListener). */
    public byte[] toBytes() {
        return getBytes();
    }
}
