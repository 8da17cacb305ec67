/*
 * Robolectric tests for the ExtendedList page. The engine lambda adds text rows and buttons, each
 * of which returns an id, and then calls Show. Tapping a button returns that button's id, and
 * SetText can change a row through its id. The last test calls Show twice, adding a button in
 * between. This checks that a row which stops being last loses its bottom margin.
 */
package cn.selranix.youshengpad2.ui.extendedlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's guided page (ExtendedList): text rows and an in-list button whose id goes back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class UIExtendedListFragmentTest {

    @Test
    public void listButtonGivesItsIdToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicLong button = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIExtendedListDelegate list = (UIExtendedListDelegate) NativeDiagEngine.page("ExtendedList");
            list.Init("胎压匹配");
            list.AddText("请打开点火开关，然后按下一步");
            // The id returned here is what Show is expected to return when the button is tapped.
            button.set(list.AddButton("下一步"));
            code.set(list.Show());
            list.destructor();
        });

        UIExtendedListFragment page = TestKit.enginePage(activity, UIExtendedListFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "请打开点火开关，然后按下一步") != null);
        TestKit.tapText(activity, "下一步");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(button.get(), code.get());
    }

    @Test
    public void textSetThroughItsIdShowsTheNewText() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIExtendedListDelegate list = (UIExtendedListDelegate) NativeDiagEngine.page("ExtendedList");
            list.Init("胎压匹配");
            // AddText returns the row's id, and SetText uses it below to replace the text before
            // Show.
            long text = list.AddText("正在读取传感器");
            list.AddText("请勿关闭点火开关");
            list.AddButton("下一步");
            list.SetText(text, "传感器读取完成");
            code.set(list.Show());
            list.destructor();
        });

        UIExtendedListFragment page = TestKit.enginePage(activity, UIExtendedListFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "传感器读取完成") != null);
        assertNotNull(TestKit.findText(page.requireView(), "请勿关闭点火开关"));
        // The original text must be gone after SetText, not shown next to the new text.
        assertNull(TestKit.findText(page.requireView(), "正在读取传感器"));
        TestKit.tapText(activity, "下一步");
        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
    }

    @Test
    public void rowLastBeforeMoreRowsLosesTheLastRowMargin() throws Exception {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIExtendedListDelegate list = (UIExtendedListDelegate) NativeDiagEngine.page("ExtendedList");
            list.Init("胎压匹配");
            list.AddText("请打开点火开关");
            list.AddButton("下一步");
            // The result of this first Show is discarded. It returns when the first button is
            // tapped, and the engine then adds a second button to the same list.
            list.Show();
            list.AddButton("完成");
            code.set(list.Show());
            list.destructor();
        });

        UIExtendedListFragment page = TestKit.enginePage(activity, UIExtendedListFragment.class);
        TestKit.tapText(activity, "下一步");
        // Waiting for the second button's text ensures the list has been rebuilt before the margin
        // is read.
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "完成") != null);
        RecyclerView rows = page.requireView().findViewById(R.id.recycler_view);
        View next = rows.getLayoutManager().findViewByPosition(1); // 下一步, its view now shows a row that is not last
        // The view for the first button is no longer the last row, so it must not keep the bottom
        // margin given to the last row.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) next.getLayoutParams()).bottomMargin);
        Thread.sleep(500); // the list's double-tap guard is 500 ms
        TestKit.tapText(activity, "完成");
        // Show returns from the second button's tap, which ends the test's engine script.
        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
    }
}
