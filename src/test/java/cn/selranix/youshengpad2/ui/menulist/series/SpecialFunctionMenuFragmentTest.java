/*
 * A Robolectric test of the MenuList page with menu type 2, shown as SpecialFunctionMenuFragment.
 * The engine adds two head items and two items, then calls Show twice. The first call returns when
 * an item is tapped, and the second returns when a head item is tapped. The test expects the
 * item's position and, for the head tap, -3.
 */
package cn.selranix.youshengpad2.ui.menulist.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIMainActivity;
import cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's special-function menu (MenuList of menu type 2): areas and pages of items. */
@RunWith(RobolectricTestRunner.class)
public class SpecialFunctionMenuFragmentTest {

    @Test
    public void specialMenuGivesThePickedPositionAndAnAreaChange() {
        AtomicLong first = new AtomicLong(Long.MIN_VALUE);
        AtomicLong second = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIMenuListDelegate menu = (UIMenuListDelegate) NativeDiagEngine.page("MenuList");
            menu.Init("保养复位", 2);
            // Head items are added separately from items. The test taps one of them to change the
            // area.
            menu.AddHeadItem("国产", 100, false);
            menu.AddHeadItem("进口", 101, false);
            menu.AddItem("机油复位", 0, false);
            menu.AddItem("刹车片复位", 1, false);
            first.set(menu.Show());
            second.set(menu.Show());
            menu.destructor();
        });

        SpecialFunctionMenuFragment page = TestKit.enginePage(activity, SpecialFunctionMenuFragment.class);
        assertNotNull(TestKit.findText(page.requireView(), "保养复位"));
        TestKit.tapText(activity, "刹车片复位");
        TestKit.waitFor(() -> first.get() != Long.MIN_VALUE);
        // The second item's zero-based position is 1, which here equals the number it was added
        // with.
        assertEquals(1, first.get());

        TestKit.tapText(activity, "进口");
        TestKit.waitFor(() -> second.get() != Long.MIN_VALUE);
        // A tap on a head item returns -3, not the 101 passed to AddHeadItem.
        assertEquals(-3, second.get());
    }
}
