package command;

/**
 * Stand-in for the OBD dongle's baud-rate query (the dongle is a device that is not rebuilt): a
 * type-0x30 read of parameter 0x0A (the payload; BluetoothService frames it), answered by a 0x30 frame
 * with the rate (AABB02000830000A00000E10003F means 921600).
 */
public class QueryBaudCommand {
    public byte[] build() {
        return new byte[]{0x30, 0x00, 0x0A};
    }
}
