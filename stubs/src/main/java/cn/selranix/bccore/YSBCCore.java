/*
 * Stand-in for the remote-service core (BCCore) of the native diagnosis engine. In the app the core
 * keeps a KCP link over UDP to the remote technician's server (YSBCCoreBridge's JNI methods), relays
 * the server's frames to the OBD box and the box's answers back, and reports the link state. That
 * link is native code and a server that commands the car: on the JVM host there is none. This class
 * takes the calls of the remote-service screen (LongDistanceActivity) and keeps its delegate, to
 * which it passes the link state that the bridge reports. Frames for the box are dropped, since no
 * server sends any here.
 */
package cn.selranix.bccore;

public class YSBCCore {
    private static YSBCCore instance;

    private YSBCCoreDelegate delegate;
    private int delayTime;

    public static synchronized YSBCCore getInstance() {
        return instance;
    }

    public static synchronized YSBCCore createInstance() {
        if (instance == null) {
            instance = new YSBCCore();
        }
        return instance;
    }

    public void setDelegate(YSBCCoreDelegate delegate) {
        this.delegate = delegate;
    }

    public void initBCCore(String host, int port) {
    }

    public void initPhoneNumber(String phoneNumber) {
    }

    public void initXML(String xml) {
    }

    /** Whether the task talks DoIP (over the network) rather than through the diagnosis mode. */
    public boolean isDoip() {
        return false;
    }

    public void startFilter() {
    }

    public void startTcp() {
    }

    /** The link's round-trip delay in ms, as last reported. */
    public int getDelayTime() {
        return delayTime;
    }

    public void kcpToMcu(byte[] data) {
    }

    public void kcpToMcuConfig(byte[] data) {
    }

    public void SyncKCPState(int status, int lastTime, int speedUpload) {
        delayTime = lastTime;
        YSBCCoreDelegate d = delegate;
        if (d != null) {
            d.SyncKCPState(status, lastTime, speedUpload);
        }
    }

    public void receiveMessageState() {
    }

    public synchronized void destory() {
        delegate = null;
        synchronized (YSBCCore.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
