package command;

import app.bluetooth.ProtocolUtil;

/**
 * Stand-in for the OBD dongle's baud-rate switch to 921600 (0x000E1000), a type-0x30 write of
 * parameter 0x0A (the dongle is a device that is not rebuilt). Any answer ends the link; the
 * dongle restarts at the new rate.
 */
public class UpgradeBaudCommand {
    public byte[] build() {
        return ProtocolUtil.INSTANCE.buildFrame(new byte[]{0x30, 0x01, 0x0A, 0x00, 0x0E, 0x10, 0x00});
    }
}
