package app.bluetooth;

/**
 * Receives the reply to one command sent through BluetoothService: the reply as a hex string, or
 * timeout() when the reply timer of BluetoothService runs out first.
 */
public interface DataListener {
    void onDataReceive(String data);

    default void timeout() {
    }
}
