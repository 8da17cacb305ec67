/*
 * Stand-in for the OBD dongle (a device, not rebuilt): the BLE peripheral that app.bluetooth links to. It offers one GATT
 * service with a write and a notify characteristic and answers what the app writes the way BluetoothService,
 * BaseCommand/UpgradeCommand and the command/packet classes build and read it: YS3 frames AA BB 02, a 2-byte length,
 * the payload and an XOR byte, sent back in 20-byte notifications.
 *   reset FF FF 00, or the text "AT Z"     -> the boot frame 30 00 00 01
 *   30 00 0A (baud rate)                   -> 30 00 0A 00 + the rate (4 bytes); 30 01 0A 00 + rate sets it, echoed
 *   30 00 01 (device id)                   -> 30 00 01 + the serial bytes (the app looks their hex up as ObdInfo.uuid)
 *   30 00 02 (firmware version)            -> 30 00 02 + major, minor, patch
 *   40 + length (4) + MD5 text, then 41 + block (2) + count + data: a firmware image; each part is acknowledged
 *   (30 40 00 / 30 41 block), and once the image is whole and matches its MD5 the dongle restarts on the version the
 *   image carries in its first three bytes (the boot frame again).
 *   03 code 50 mode (mode command)         -> 30 code' 50 status. The box runs one mode at a time and names it in byte 6
 *   of its frames (the code; 00 is standby, which a restart or FF FF 00 brings back; ProtocolUtil.buildSwitchModeFrame
 *   reads it so). A command that carries the box's code and asks for another mode switches it: code' is the new mode,
 *   status 04 (LongDistanceActivity reads the 04 and sends the code back). Any other leaves the mode: status 00.
 * Anything else gets no answer. It diagnoses nothing. Tests plug it in behind Robolectric's Bluetooth shadows
 * (server.TestKit.plugDongle): link() wraps the app's GATT callback so that writes reach the dongle.
 */
package obd;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;

public final class ObdDongle {
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String name;
    public final String address;
    private final byte[] serial;
    private byte[] version;
    private int baud;
    private int mode;
    private final Handler radio;
    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
    private ByteArrayOutputStream image;
    private int imageLength;
    private String imageMd5;

    /** name as it advertises ("YS_" and 6 characters), serial as hex, version as "2.1.0", baud rate in bit/s. */
    public ObdDongle(String name, String address, String serialHex, String version, int baud) {
        this.name = name;
        this.address = address;
        this.serial = new BigInteger("10" + serialHex, 16).toByteArray();
        this.version = new byte[3];
        String[] parts = version.split("\\.");
        for (int i = 0; i < 3; i++) this.version[i] = (byte) Integer.parseInt(parts[i]);
        this.baud = baud;
        HandlerThread thread = new HandlerThread("obd dongle " + name);
        thread.start();
        radio = new Handler(thread.getLooper());
    }

    /** The GATT service the dongle offers. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    /** The callback the GATT link uses once the dongle is on it: app's, with the writes also going to the dongle. */
    public BluetoothGattCallback link(BluetoothGatt gatt, BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                app.onCharacteristicChanged(g, c);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] bytes = c.getValue().clone();
                app.onCharacteristicWrite(g, c, status);
                radio.post(() -> receive(bytes, g, app));
            }
        };
    }

    private synchronized void receive(byte[] bytes, BluetoothGatt gatt, BluetoothGattCallback app) {
        heard.write(bytes, 0, bytes.length);
        byte[] in = heard.toByteArray();
        int used = 0;
        while (used < in.length) {
            if ((in[used] & 0xff) == 0xAA) {
                if (in.length - used < 5) break;
                int end = used + ((in[used + 3] & 0xff) << 8) + (in[used + 4] & 0xff) + 6;
                if (end > in.length) break;
                int xor = 0;
                for (int i = used; i < end; i++) xor ^= in[i] & 0xff;
                if (xor == 0 && (in[used + 1] & 0xff) == 0xBB) answer(Arrays.copyOfRange(in, used + 5, end - 1), gatt, app);
                used = end;
            } else {
                int line = used;
                while (line < in.length && in[line] != '\r' && in[line] != '\n') line++;
                if (line == in.length) break;
                if (new String(in, used, line - used).trim().equals("AT Z")) {
                    mode = 0;
                    send(gatt, app, 0x30, 0, 0, 1);
                }
                used = line + 1;
            }
        }
        heard.reset();
        heard.write(in, used, in.length - used);
    }

    private void answer(byte[] p, BluetoothGatt gatt, BluetoothGattCallback app) {
        int type = p[0] & 0xff;
        if (type == 0xFF && p.length == 3) {
            mode = 0;
            send(gatt, app, 0x30, 0, 0, 1);
        } else if (type == 0x03 && p.length == 4 && p[2] == 0x50) {
            boolean switches = (p[1] & 0xff) == mode && (p[3] & 0xff) != mode;
            if (switches) mode = p[3] & 0xff;
            send(gatt, app, 0x30, mode, 0x50, switches ? 4 : 0);
        } else if (type == 0x30 && p.length == 3 && p[1] == 0 && p[2] == 0x0A) {
            send(gatt, app, 0x30, 0, 0x0A, 0, baud >>> 24, baud >>> 16, baud >>> 8, baud);
        } else if (type == 0x30 && p.length == 8 && p[1] == 1 && p[2] == 0x0A) {
            baud = new BigInteger(1, Arrays.copyOfRange(p, 4, 8)).intValue();
            send(gatt, app, p);
        } else if (type == 0x30 && p.length == 3 && p[1] == 0 && p[2] == 1) {
            send(gatt, app, concat(new byte[]{0x30, 0, 1}, Arrays.copyOfRange(serial, 1, serial.length)));
        } else if (type == 0x30 && p.length == 3 && p[1] == 0 && p[2] == 2) {
            send(gatt, app, 0x30, 0, 2, version[0], version[1], version[2]);
        } else if (type == 0x40 && p.length > 5) {
            imageLength = new BigInteger(1, Arrays.copyOfRange(p, 1, 5)).intValue();
            imageMd5 = new String(p, 5, p.length - 5);
            image = new ByteArrayOutputStream();
            send(gatt, app, 0x30, 0x40, 0);
        } else if (type == 0x41 && image != null && p.length == 4 + (p[3] & 0xff)) {
            image.write(p, 4, p.length - 4);
            if (image.size() < imageLength) {
                send(gatt, app, 0x30, 0x41, p[1], p[2]);
                return;
            }
            byte[] got = image.toByteArray();
            image = null;
            if (got.length == imageLength && md5(got).equalsIgnoreCase(imageMd5) && got.length >= 3) {
                version = Arrays.copyOf(got, 3);
                mode = 0;
                send(gatt, app, 0x30, 0, 0, 1);
            }
        }
    }

    private void send(BluetoothGatt gatt, BluetoothGattCallback app, int... payload) {
        byte[] p = new byte[payload.length];
        for (int i = 0; i < p.length; i++) p[i] = (byte) payload[i];
        send(gatt, app, p);
    }

    /** Frames payload and notifies it in 20-byte pieces. */
    private void send(BluetoothGatt gatt, BluetoothGattCallback app, byte[] payload) {
        byte[] frame = new byte[payload.length + 6];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) 0xBB;
        frame[2] = 0x02;
        frame[3] = (byte) (payload.length >>> 8);
        frame[4] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        int xor = 0;
        for (int i = 0; i < frame.length - 1; i++) xor ^= frame[i] & 0xff;
        frame[frame.length - 1] = (byte) xor;
        BluetoothGattCharacteristic notify = gatt.getService(SERVICE).getCharacteristic(NOTIFY);
        for (int i = 0; i < frame.length; i += 20) {
            notify.setValue(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
            app.onCharacteristicChanged(gatt, notify);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
