package cn.selranix.youshengpad2.ui.gridlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's table page (GridList): it polls Show until the user presses a button, then reads the selected row. */
@RunWith(RobolectricTestRunner.class)
public class UIGridListFragmentTest {

    @Test
    public void buttonAndSelectedRowGoToThePollingEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicLong row = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIGridListDelegate grid = (UIGridListDelegate) NativeDiagEngine.page("GridList");
            grid.Init("钥匙匹配");
            grid.SetHeaderTitles(new String[] {"序号", "钥匙ID"});
            grid.AddItem(new String[] {"1", "A1B2"});
            grid.AddItem(new String[] {"2", "C3D4"});
            grid.AddButton("匹配");
            long c;
            do {
                c = grid.Show();
            } while (c == UIConfig.ID_NOTHING);
            row.set(grid.GetCurSelect());
            code.set(c);
            grid.destructor();
        });

        UIGridListFragment page = TestKit.enginePage(activity, UIGridListFragment.class);
        assertNotNull(TestKit.findText(page.requireView(), "钥匙ID"));
        TestKit.tapText(activity, "C3D4");
        TestKit.tapButton(activity, "匹配");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.BT_USER, code.get());
        assertEquals(1, row.get());
    }
}
