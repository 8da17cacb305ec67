/*
 * Checks the engine's drop-down settings page. The engine script adds one row with id 7, current
 * value 关闭 and options 关闭 and 开启, then blocks in Show. The test opens the row's pop-up, picks 开启
 * and taps 确定. The script records the returned code and a copy of the result map.
 */
package cn.selranix.youshengpad2.ui.combobox;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's drop-down settings page (ComboBox): the value picked in a row's pop-up goes back with OK. */
@RunWith(RobolectricTestRunner.class)
public class UIComboBoxFragmentTest {

    @Test
    public void pickedValueGoesToTheEngineWithOk() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicReference<Map<Long, String>> result = new AtomicReference<>();
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIComboBoxDelegate combo = (UIComboBoxDelegate) NativeDiagEngine.page("ComboBox");
            combo.Init("大灯设置");
            // The row id 7 becomes the key in the result map.
            combo.AddOneData(7, "日间行车灯", "关闭", new String[] {"关闭", "开启"}, "");
            long c = combo.Show();
            result.set(new HashMap<>(combo.GetResult()));
            code.set(c);
            combo.destructor();
        });

        UIComboBoxFragment page = TestKit.enginePage(activity, UIComboBoxFragment.class);
        View row = TestKit.row(page.recyclerView, 0);
        // Tapping the value area opens the options pop-up, which the fragment keeps and returns
        // from getMPop.
        TestKit.tap(row.findViewById(R.id.ll_value));
        View options = page.getMPop().getContentView();
        TestKit.waitFor(() -> TestKit.findText(options, "开启") != null);
        View option = TestKit.findText(options, "开启");
        while (!option.isClickable()) option = (View) option.getParent();
        TestKit.tap(option);
        TestKit.tapButton(activity, "确定");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_OK, code.get());
        // Only the changed row is expected in the result, keyed by its id: 7 mapped to "开启".
        assertEquals(Map.of(7L, "开启"), result.get());
    }
}
