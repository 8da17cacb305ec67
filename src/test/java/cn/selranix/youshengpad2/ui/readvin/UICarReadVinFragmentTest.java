/*
 * Tests the engine's read-VIN page end to end. The callback given to openDiagnosis plays the
 * engine: it builds the page and blocks in Show while the test types into the page. Because the
 * callback runs apart from the test's own steps, its results come back through atomics, and the
 * test polls them with waitFor. A second test checks the brand-keyed VIN input history.
 */
package cn.selranix.youshengpad2.ui.readvin;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.PadMMKVManager;
import server.TestKit;

/** The engine's read-VIN page (CarReadVin): the VIN read from the car, corrected by the user, goes back with OK. */
@RunWith(RobolectricTestRunner.class)
public class UICarReadVinFragmentTest {

    @Test
    public void confirmedVinGoesToTheEngine() {
        // Long.MIN_VALUE means Show has not returned yet; the test waits until it changes.
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicReference<String> vin = new AtomicReference<>();
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UICarReadVinDelegate read = (UICarReadVinDelegate) NativeDiagEngine.page("CarReadVin");
            read.Init("读取VIN", 17);
            read.SetReadVin("LSVAA4182E218441");
            long c = read.Show();
            vin.set(read.GetVin());
            code.set(c);
            // The page is freed only after both results have been read from it.
            read.destructor();
        });

        UICarReadVinFragment page = TestKit.enginePage(activity, UICarReadVinFragment.class);
        EditText field = page.requireView().findViewById(R.id.edt_match);
        // Waits until the page has filled the field with the VIN passed to SetReadVin.
        TestKit.waitFor(() -> "LSVAA4182E218441".contentEquals(field.getText()));
        // A lowercase x goes in, and the field holds an uppercase X, so "LSVAA4182E218441" plus
        // "x" reads "LSKDK5293R902216W".
        field.append("x");
        assertEquals("LSKDK5293R902216W", field.getText().toString());
        TestKit.tap(page.requireView().findViewById(R.id.tv_require));

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_OK, code.get());
        assertEquals("LSKDK5293R902216W", vin.get());
    }

    /** The input history keeps a VIN whole when a VIN that is part of it is kept after it. */
    @Test
    public void historyKeepsAVinThatHoldsTheNextOne() {
        // History is kept per brand. The longer VIN is stored first, then its own prefix.
        PadMMKVManager.INSTANCE.putVinInputRecord("LSKDK5293R902216W", "奔驰");
        PadMMKVManager.INSTANCE.putVinInputRecord("LSVAA4182E218441", "奔驰");
        // The newest entry comes first, and the prefix did not replace or merge with the longer
        // VIN.
        assertEquals(Arrays.asList("LSVAA4182E218441", "LSKDK5293R902216W"), PadMMKVManager.INSTANCE.getVinInputRecordList("奔驰"));
    }
}
