package command;

/**
 * Stand-in for the OBD dongle's baud-rate switch to 921600 (0x000E1000), a type-0x30 write of
 * parameter 0x0A with the value as the rate query answers it (the dongle is a device that is not
 * rebuilt); BluetoothService frames it. Any answer ends the link; the dongle restarts at the new rate.
 */
public class UpgradeBaudCommand {
    public byte[] build() {
        return new byte[]{0x30, 0x01, 0x0A, 0x00, 0x00, 0x0E, 0x10, 0x00};
    }
}
