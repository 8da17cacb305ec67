package cn.selranix.youshengpad2.ui.menulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIMainActivity;
import cn.selranix.youshengpad2.ui.menulist.series.SpecialFunctionMenuFragment;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's menu (MenuList): a list menu, or with menu type 2 the special-function menu of areas and pages. */
@RunWith(RobolectricTestRunner.class)
public class UIMenuListFragmentTest {

    @Test
    public void tappedItemGivesItsIdToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIMenuListDelegate menu = (UIMenuListDelegate) NativeDiagEngine.page("MenuList");
            menu.Init("系统选择");
            menu.AddItem("发动机", 7, false);
            menu.AddItem("变速箱", -1, false);
            code.set(menu.Show());
            menu.destructor();
        });

        UIMenuListFragment page = TestKit.enginePage(activity, UIMenuListFragment.class);
        assertNotNull(TestKit.findText(page.requireView(), "系统选择"));
        TestKit.tapText(activity, "变速箱");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(8, code.get());
    }

    @Test
    public void specialMenuGivesThePickedPositionAndAnAreaChange() {
        AtomicLong first = new AtomicLong(Long.MIN_VALUE);
        AtomicLong second = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIMenuListDelegate menu = (UIMenuListDelegate) NativeDiagEngine.page("MenuList");
            menu.Init("保养复位", 2);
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
        assertEquals(1, first.get());

        TestKit.tapText(activity, "进口");
        TestKit.waitFor(() -> second.get() != Long.MIN_VALUE);
        assertEquals(-3, second.get());
    }
}
