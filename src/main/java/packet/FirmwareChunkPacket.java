package packet;

import app.bccore.BcCoreObject;

/**
 * Stand-in for one block of a firmware image sent to the OBD dongle on the YS3 link (the dongle is a
 * device that is not rebuilt): type 0x41, the block number (2 bytes, big-endian), the data length and
 * the data.
 */
public class FirmwareChunkPacket implements BcCoreObject {
    private final int block;
    private final int length;
    private final byte[] data;

    public FirmwareChunkPacket(int block, int length, byte[] data) {
        this.block = block;
        this.length = length;
        this.data = data;
    }

    @Override
    public byte[] getBytes() {
        byte[] payload = new byte[4 + length];
        payload[0] = 0x41;
        payload[1] = (byte) (block >>> 8);
        payload[2] = (byte) block;
        payload[3] = (byte) length;
        System.arraycopy(data, 0, payload, 4, length);
        return payload;
    }

    /** The payload: the link frames what it sends (BluetoothService.sendBytesWithListener). */
    public byte[] toBytes() {
        return getBytes();
    }
}
