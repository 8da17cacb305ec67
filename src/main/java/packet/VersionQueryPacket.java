package packet;

import app.bccore.BcCoreObject;
import app.bluetooth.ProtocolUtil;

/**
 * Stand-in for the OBD dongle's firmware-version query on the YS3 link (the dongle is a device that is
 * not rebuilt): a type-0x30 read of parameter 0x01; the dongle answers with its version text.
 */
public class VersionQueryPacket implements BcCoreObject {
    @Override
    public byte[] getBytes() {
        return new byte[]{0x30, 0x00, 0x01};
    }

    public byte[] toBytes() {
        return ProtocolUtil.INSTANCE.buildYs3rdFrame(this);
    }
}
