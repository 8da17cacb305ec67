/*
 * Tests the engine's multiple-choice page. The callback acting as the engine adds three unchecked
 * items and blocks in Show. The test checks two items by their text and confirms, then reads
 * Show's return value and the checked items as they cross back through atomics.
 */
package cn.selranix.youshengpad2.ui.selectmenulist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's multiple choice (SelectMenuList), its items on pages of UIMenuSubListFragment. */
@RunWith(RobolectricTestRunner.class)
public class UISelectMenuListFragmentTest {

    @Test
    public void confirmGivesTheCountAndTheCheckedItems() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicReference<long[]> checked = new AtomicReference<>();
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UISelectMenuListDelegate select = (UISelectMenuListDelegate) NativeDiagEngine.page("SelectMenuList");
            select.Init("选择要扫描的系统");
            select.AddItem("发动机", false);
            select.AddItem("ABS", false);
            select.AddItem("安全气囊", false);
            long c = select.Show();
            // The checked items are stored before the code, so they are set once the code is seen.
            checked.set(select.GetSelectItems());
            code.set(c);
            select.destructor();
        });

        // Waits for the page to be shown before tapping items on it.
        TestKit.enginePage(activity, UISelectMenuListFragment.class);
        TestKit.tapText(activity, "ABS");
        TestKit.tapText(activity, "安全气囊");
        TestKit.tapButton(activity, "确定");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        // On confirm, Show returns the number of checked items: ABS and the third item make 2.
        assertEquals(2, code.get());
        // Items are zero-based in the order AddItem added them, so ABS is 1 and the third item is
        // 2.
        assertArrayEquals(new long[] {1, 2}, checked.get());
    }
}
