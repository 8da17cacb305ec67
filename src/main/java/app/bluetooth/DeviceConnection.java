package app.bluetooth;

import java.util.UUID;

/**
 * One established BLE link to an OBD dongle: its address and name, the GATT service with its write
 * and notify characteristics, the id the box goes by (its name) and the serial read from it once it answers.
 */
public class DeviceConnection {
    public String macAddress;
    public String name;
    public UUID serviceUuid;
    public UUID writeUuid;
    public UUID notifyUuid;
    public String deviceSerial = "";
    public String obdId = "";

    public String getAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DeviceConnection{" + macAddress + ", " + name + ", service=" + serviceUuid
                + ", write=" + writeUuid + ", notify=" + notifyUuid + ", serial=" + deviceSerial + "}";
    }
}
