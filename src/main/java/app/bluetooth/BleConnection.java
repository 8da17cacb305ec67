/*
 * Keeps the connection work on the given Handler: the constructor posts connectGatt, and outgoing
 * data is queued as packets that are written one at a time. Each packet waits for the platform's
 * write callback, which is posted back to the handler before the next packet is sent. Services
 * found on discovery decide which characteristics the link uses. Listeners set after the posted
 * connect has started may miss its first reports. close ends all further reporting, drains the
 * queue and gives any blocking writer false.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;

/**
 * One GATT link to an OBD dongle, opened on construction. Once services are discovered, the first
 * service that has a writable and a notifying characteristic is used: notifications are enabled and
 * ConnectionListener.onCommunicationReady gets the DeviceConnection. Writes are split into 20-byte
 * packets and sent one after the other; replies arrive through GattListener.onCharacteristicChange.
 */
@SuppressLint("MissingPermission")
public class BleConnection {
    /**
     * The standard Client Characteristic Configuration descriptor. Writing
     * ENABLE_NOTIFICATION_VALUE to it makes the remote side actually send notifications, which
     * setCharacteristicNotification alone does not do.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Payload bytes per write: the default ATT MTU of 23 less its 3-byte header. No MTU is
     * negotiated here, so larger chunks would not fit.
     */
    private static final int PACKET = 20;

    /**
     * onError is called from the work handler. The other methods are called straight from the GATT
     * callback, on whatever thread the platform delivers it on.
     */
    public interface GattListener {
        void onError(String message);

        void onDescriptorWrite(UUID descriptor, int status);

        void onCharacteristicWrite(UUID characteristic, int status);

        void onCharacteristicChange(UUID characteristic, byte[] value);

        void onCharacteristicRead(byte[] value, int status);
    }

    /**
     * onBleConnected gets the address once the link is up, before services are known.
     * onConnectFailed covers failures before onCommunicationReady; onDisconnect covers a drop
     * after it.
     */
    public interface ConnectionListener {
        void onConnectFailed(String address, String msg);

        void onDisconnect(String address);

        void onCommunicationReady(DeviceConnection info);

        void onBleConnected(String message);
    }

    private final String address;
    private final String name;
    private final Handler handler;
    private BluetoothGatt gatt;
    private GattListener gattListener;
    private ConnectionListener connectionListener;
    /**
     * Set by close and never cleared. Once set, connection callbacks and failed stop reporting,
     * and writeNext sends nothing.
     */
    private boolean closed = false;
    /**
     * True from onCommunicationReady until a disconnect. It decides whether a disconnect is
     * reported as onDisconnect or as onConnectFailed.
     */
    private boolean ready = false;
    /**
     * Packets waiting to be written, head first. The head stays queued while its write is in
     * flight and is removed by packetDone.
     */
    private final ArrayDeque<Packet> pending = new ArrayDeque<>();
    /**
     * True while a characteristic or descriptor write awaits its callback. It keeps writeNext from
     * starting a second write, because a GATT client allows one outstanding operation.
     */
    private boolean writing = false;

    private static class Packet {
        final UUID service;
        final UUID characteristic;
        final byte[] data;
        /**
         * Set only on the last packet of a message, so a blocking writer gets one result per
         * message.
         */
        final BlockingQueue<Boolean> done;

        Packet(UUID service, UUID characteristic, byte[] data, BlockingQueue<Boolean> done) {
            this.service = service;
            this.characteristic = characteristic;
            this.data = data;
            this.done = done;
        }
    }

    public BleConnection(Context context, BluetoothAdapter adapter, String address, String name, Handler handler) {
        this.address = address;
        this.name = name;
        this.handler = handler;
        // gatt stays null until this post runs. Writes queued before service discovery reach
        // writeNext with no characteristic found and are dropped as "characteristic not found".
        handler.post(() -> {
            try {
                BluetoothDevice device = adapter.getRemoteDevice(address);
                // autoConnect false makes one direct attempt instead of waiting in the background.
                // TRANSPORT_LE forces LE on dual-mode devices.
                gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
                if (gatt == null) failed("connectGatt returned null");
            } catch (Exception e) {
                failed(String.valueOf(e.getMessage()));
            }
        });
    }

    public void setGattListener(GattListener gattListener) {
        this.gattListener = gattListener;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    private void failed(String msg) {
        // Copied to a local so that a listener cleared from another thread between the check and
        // the call does not cause a null call.
        ConnectionListener l = connectionListener;
        if (l != null && !closed) l.onConnectFailed(address, msg);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (closed) return;
            // Services are discovered only after a successful connect; the result comes back in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                ConnectionListener l = connectionListener;
                if (l != null) l.onBleConnected(address);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closing here frees the platform's GATT client for this attempt. A link that
                // never became ready is reported as a failed connect carrying the status code.
                boolean wasReady = ready;
                ready = false;
                g.close();
                ConnectionListener l = connectionListener;
                if (l == null) return;
                if (wasReady) l.onDisconnect(address);
                else l.onConnectFailed(address, "status " + status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (closed) return;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                failed("discover services status " + status);
                return;
            }
            // Services are checked in the order the stack lists them. In each one, the first
            // writable and the first notifying or indicating characteristic are taken, and the
            // first service that has both is used.
            for (BluetoothGattService service : g.getServices()) {
                BluetoothGattCharacteristic write = null, notify = null;
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    if (write == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) write = c;
                    if (notify == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                            | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) notify = c;
                }
                if (write != null && notify != null) {
                    // This enables delivery to onCharacteristicChanged on this side; the
                    // descriptor write below tells the dongle to send.
                    g.setCharacteristicNotification(notify, true);
                    BluetoothGattDescriptor d = notify.getDescriptor(CCCD);
                    // When the characteristic has no CCCD, no descriptor write is made and the
                    // link is still reported ready below.
                    if (d != null) {
                        d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        // Setting writing before the call holds back packets queued meanwhile
                        // until the descriptor write ends. If the write cannot start, the queue is
                        // released at once.
                        writing = true; // until onDescriptorWrite, which may come before this returns
                        if (!g.writeDescriptor(d)) writing = false;
                    }
                    DeviceConnection info = new DeviceConnection();
                    info.macAddress = address;
                    info.name = name;
                    info.obdId = g.getDevice().getName(); // a box goes by its Bluetooth name (YS_ and six characters)
                    info.serviceUuid = service.getUuid();
                    info.writeUuid = write.getUuid();
                    info.notifyUuid = notify.getUuid();
                    // ready is set before the listener runs, so a disconnect during
                    // onCommunicationReady is reported as onDisconnect.
                    ready = true;
                    ConnectionListener l = connectionListener;
                    if (l != null) l.onCommunicationReady(info);
                    return;
                }
            }
            failed("no writable and notifying characteristic");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            GattListener l = gattListener;
            if (l != null) l.onCharacteristicChange(c.getUuid(), c.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            GattListener l = gattListener;
            if (l != null) l.onCharacteristicRead(c.getValue(), status);
            // A successful read is also passed on as a change, so read replies reach the same
            // handler as notifications.
            if (l != null && status == BluetoothGatt.GATT_SUCCESS) l.onCharacteristicChange(c.getUuid(), c.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            GattListener l = gattListener;
            // The listener is told on the GATT thread. Moving to the next packet is posted, so the
            // queue advances on the handler alongside enqueue and writeNext.
            if (l != null) l.onCharacteristicWrite(c.getUuid(), status);
            handler.post(() -> packetDone(status == BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            GattListener l = gattListener;
            if (l != null) l.onDescriptorWrite(d.getUuid(), status);
            // A descriptor write releases the queue whatever its status, and the first queued
            // packet is sent now.
            handler.post(() -> {
                writing = false;
                writeNext();
            });
        }
    };

    /** The text of a YS2 link goes as it is; on a YS3 link the callers hand the frame bytes as hex text. */
    public void writeString(UUID service, UUID characteristic, String text) {
        // On a YS2 link, String.getBytes uses the platform's default charset.
        writeBytes(service, characteristic, BluetoothService.getInstance().getProtocol() == ObdType.YS3rd
                ? com.talmedex.base.utils.StringUtils.hexStringToByteArray(text) : text.getBytes());
    }

    public void writeBytes(UUID service, UUID characteristic, byte[] data) {
        enqueue(service, characteristic, data, null);
    }

    /** Like writeBytes; once the last packet is written (or fails) true or false is put in done. */
    public void writeBytesBlocking(UUID service, UUID characteristic, byte[] data, BlockingQueue<Boolean> done) {
        enqueue(service, characteristic, data, done);
    }

    public void requestData(UUID service, UUID characteristic) {
        handler.post(() -> {
            BluetoothGattCharacteristic c = find(service, characteristic);
            // Reads go straight to the stack, outside the packet queue, and their value comes back
            // through onCharacteristicRead. A read the stack refuses, for example while a write is
            // in flight, is reported as "read failed".
            if (c == null || !gatt.readCharacteristic(c)) error("read failed");
        });
    }

    private void enqueue(UUID service, UUID characteristic, byte[] bytes, BlockingQueue<Boolean> done) {
        // null is treated as empty, so one empty packet is still sent and done still gets an
        // answer.
        final byte[] data = bytes == null ? new byte[0] : bytes;
        handler.post(() -> {
            // The i == 0 test keeps one pass for empty data, and the break ends it there. For 45
            // bytes the packets are 0..20, 20..40 and 40..45, and last is true only at i=40 (60 >=
            // 45), so done rides on the third packet. With exactly 20 bytes, 20 >= 20 makes the
            // single packet the last.
            for (int i = 0; i < data.length || i == 0; i += PACKET) {
                boolean last = i + PACKET >= data.length;
                pending.add(new Packet(service, characteristic,
                        Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET)), last ? done : null));
                if (data.length == 0) break;
            }
            // Sends at once if idle. If a write is in flight, packetDone picks up these packets
            // later.
            writeNext();
        });
    }

    private void writeNext() {
        if (writing || closed) return;
        // peek, not poll: the packet stays at the head until its write callback, where packetDone
        // removes it.
        Packet p = pending.peek();
        if (p == null) return;
        BluetoothGattCharacteristic c = find(p.service, p.characteristic);
        // A missing characteristic (not yet discovered, wrong UUID, or link closed) drops only
        // this packet and goes on to the next.
        if (c == null) {
            pending.poll();
            if (p.done != null) p.done.offer(false);
            error("characteristic not found");
            writeNext();
            return;
        }
        c.setValue(p.data);
        // When writeCharacteristic returns false, no callback will come, so the packet is finished
        // here as failed to keep the queue moving.
        writing = gatt.writeCharacteristic(c);
        if (!writing) packetDone(false);
    }

    private void packetDone(boolean ok) {
        writing = false;
        // Removes the head, which is the packet just written because one write is in flight at a
        // time. A failed middle packet does not stop the rest of its message; done hears only the
        // last packet's result.
        Packet p = pending.poll();
        if (p != null && p.done != null) p.done.offer(ok);
        if (!ok) error("write failed");
        writeNext();
    }

    /**
     * Looked up fresh on each call, so it returns null before discovery and after close.
     */
    private BluetoothGattCharacteristic find(UUID service, UUID characteristic) {
        if (gatt == null || service == null || characteristic == null) return null;
        BluetoothGattService s = gatt.getService(service);
        return s == null ? null : s.getCharacteristic(characteristic);
    }

    private void error(String msg) {
        GattListener l = gattListener;
        if (l != null) l.onError(msg);
    }

    public void close() {
        // Set at once rather than on the handler, so callbacks already on their way stop reporting
        // immediately.
        closed = true;
        ready = false;
        handler.post(() -> {
            // Waiting writers get false instead of blocking forever. The packet in flight is still
            // in pending, so its writer is answered too.
            for (Packet p : pending) if (p.done != null) p.done.offer(false);
            pending.clear();
            if (gatt != null) {
                // This runs on the handler after work already queued there. gatt is set to null,
                // so find fails and later writes are dropped.
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        });
    }
}
