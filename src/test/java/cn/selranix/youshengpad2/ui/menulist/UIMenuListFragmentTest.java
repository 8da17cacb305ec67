/*
 * A Robolectric test of the MenuList page shown as a list. The engine adds two items with
 * different numbers and calls Show once. The test taps the second item and expects Show to return
 * 8.
 */
package cn.selranix.youshengpad2.ui.menulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's menu (MenuList) as a list menu. */
@RunWith(RobolectricTestRunner.class)
public class UIMenuListFragmentTest {

    @Test
    public void tappedItemGivesItsIdToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIMenuListDelegate menu = (UIMenuListDelegate) NativeDiagEngine.page("MenuList");
            menu.Init("系统选择");
            menu.AddItem("发动机", 7, false);
            // This item is added with -1, yet tapping it is expected to give 8. So Show's code is
            // not simply the number passed to AddItem.
            menu.AddItem("变速箱", -1, false);
            code.set(menu.Show());
            menu.destructor();
        });

        UIMenuListFragment page = TestKit.enginePage(activity, UIMenuListFragment.class);
        assertNotNull(TestKit.findText(page.requireView(), "系统选择"));
        // The second item is tapped by its text, and Show's return is what gets checked.
        TestKit.tapText(activity, "变速箱");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(8, code.get());
    }
}
