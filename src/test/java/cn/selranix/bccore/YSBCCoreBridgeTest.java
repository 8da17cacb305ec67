package cn.selranix.bccore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote-service bridge comes up on the host (its JNI methods are instrumented, see
 * robolectric.properties) and hands the link state that the native core reports to the screen's
 * delegate; destory ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class YSBCCoreBridgeTest {
    @Test
    public void linkStateReachesTheDelegate() {
        YSBCCore core = YSBCCore.createInstance();
        List<int[]> states = new ArrayList<>();
        core.setDelegate(new YSBCCoreDelegate() {
            @Override public void BCForceEnd() { }
            @Override public void SyncKCPState(int status, int lastTime, int speedUpload) {
                states.add(new int[]{status, lastTime, speedUpload});
            }
            @Override public void executeXML(int pos) { }
            @Override public void BCEnd() { }
        });
        YSBCCoreBridge bridge = YSBCCoreBridge.Companion.createInstance();
        assertSame(bridge, YSBCCoreBridge.Companion.getInstance());
        bridge.initBCCore("127.0.0.1", 9000);

        bridge.SyncKCPState(0, 25, 3);

        assertEquals(1, states.size());
        assertEquals(25, core.getDelayTime());
        bridge.destory();
        core.destory();
        assertNull(YSBCCoreBridge.Companion.getInstance());
        assertNull(YSBCCore.getInstance());
    }
}
