package command;

import app.bccore.BcCoreObject;

/**
 * Stand-in for the OBD dongle's "read device id" request on the YS3 link (the dongle is a device
 * that is not rebuilt): a type-0x30 read of parameter 0x01. ProtocolUtil.buildYs3rdFrame frames it.
 */
public class ReadSerialCommand implements BcCoreObject {
    @Override
    public byte[] getBytes() {
        return new byte[]{0x30, 0x00, 0x01};
    }
}
