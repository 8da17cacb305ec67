/*
 * Robolectric tests for the GridList page. The engine lambda sets header titles, adds rows and
 * buttons, and polls Show until it stops returning ID_NOTHING. In two tests the engine waits on a
 * latch after the first Show so that it can change the page while it is on screen. Because the
 * latch is counted down by the test body, the engine script runs on a thread other than the
 * test's.
 */
package cn.selranix.youshengpad2.ui.gridlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.CountDownLatch;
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
            // The result of this button is checked below as BT_USER, not as an id returned by
            // AddButton.
            grid.AddButton("匹配");
            long c;
            do {
                c = grid.Show();
            } while (c == UIConfig.ID_NOTHING);
            // The selection is read after the poll ends, so it reflects the row tapped before the
            // button.
            row.set(grid.GetCurSelect());
            code.set(c);
            grid.destructor();
        });

        UIGridListFragment page = TestKit.enginePage(activity, UIGridListFragment.class);
        assertNotNull(TestKit.findText(page.requireView(), "钥匙ID"));
        // Tapping the second row's cell selects row 1, with positions counted from zero.
        TestKit.tapText(activity, "C3D4");
        TestKit.tapButton(activity, "匹配");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.BT_USER, code.get());
        assertEquals(1, row.get());
    }

    @Test
    public void rowsAddedAfterAnEmptyStartHideTheNoDataView() throws Exception {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        CountDownLatch shownEmpty = new CountDownLatch(1);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIGridListDelegate grid = (UIGridListDelegate) NativeDiagEngine.page("GridList");
            grid.Init("钥匙匹配");
            grid.SetHeaderTitles(new String[] {"序号", "钥匙ID"});
            grid.AddButton("匹配");
            // The first Show runs with no rows. If it already returned a code, the loop below is
            // skipped.
            long c = grid.Show();
            try {
                // The engine waits until the test has seen the no-data view, so the row is added
                // only to a page that is already shown.
                shownEmpty.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            grid.AddItem(new String[] {"1", "A1B2"});
            while (c == UIConfig.ID_NOTHING) {
                c = grid.Show();
            }
            code.set(c);
            grid.destructor();
        });

        UIGridListFragment page = TestKit.enginePage(activity, UIGridListFragment.class);
        View noData = page.requireView().findViewById(R.id.view_no_data);
        assertTrue(noData.isShown());
        // Releasing the engine lets AddItem run while the page is displayed.
        shownEmpty.countDown();
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "A1B2") != null);
        // GONE rather than INVISIBLE is expected once a row exists.
        assertEquals(View.GONE, noData.getVisibility());
        TestKit.tapButton(activity, "匹配");
        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
    }

    @Test
    public void buttonAddedWhileShownAppearsInTheBottomBar() throws Exception {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        CountDownLatch shown = new CountDownLatch(1);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIGridListDelegate grid = (UIGridListDelegate) NativeDiagEngine.page("GridList");
            grid.Init("钥匙匹配");
            grid.SetHeaderTitles(new String[] {"序号", "钥匙ID"});
            grid.AddItem(new String[] {"1", "A1B2"});
            grid.AddButton("匹配");
            long c = grid.Show();
            try {
                shown.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The button is added after the page is showing. It must then appear in the bottom bar
            // before the loop below can end.
            grid.AddButton("删除");
            while (c == UIConfig.ID_NOTHING) {
                c = grid.Show();
            }
            code.set(c);
            grid.destructor();
        });

        TestKit.enginePage(activity, UIGridListFragment.class);
        shown.countDown();
        // Only the tap on the late button ends the engine's poll.
        TestKit.tapButton(activity, "删除");
        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
    }
}
