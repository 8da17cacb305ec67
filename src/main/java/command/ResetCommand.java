package command;

/**
 * Stand-in for the OBD dongle's reset frame (the dongle is a device that is not rebuilt): FF FF 00,
 * the payload BluetoothService frames and sends as its reset and whose echo (AABB020003FFFF0010)
 * it waits for.
 */
public class ResetCommand {
    public byte[] build() {
        return new byte[]{(byte) 0xFF, (byte) 0xFF, 0x00};
    }
}
