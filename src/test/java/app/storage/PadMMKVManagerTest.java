package app.storage;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * VIN input history per brand: the VIN field offers the typed VINs newest first, a VIN typed again
 * moves to the front instead of standing twice, and each brand keeps its own list.
 */
@RunWith(RobolectricTestRunner.class)
public class PadMMKVManagerTest {
    @Test
    public void keepsVinHistoryNewestFirstPerBrand() {
        Utils.init(RuntimeEnvironment.getApplication());
        PadMMKVManager store = PadMMKVManager.INSTANCE;

        store.putVinInputRecord("LSVAA0000A0000001", "vw");
        store.putVinInputRecord("LSVAA0000A0000002", "vw");
        store.putVinInputRecord("LSVAA0000A0000003", "vw");
        store.putVinInputRecord("LSVAA0000A0000001", "vw");
        store.putVinInputRecord("", "vw");
        store.putVinInputRecord("WBA00000000000009", "bmw");

        assertEquals(Arrays.asList("LSVAA0000A0000001", "LSVAA0000A0000003", "LSVAA0000A0000002"),
                store.getVinInputRecordList("vw"));
        assertEquals(Arrays.asList("WBA00000000000009"), store.getVinInputRecordList("bmw"));
        assertEquals(0, store.getVinInputRecordList("toyota").size());
    }
}
