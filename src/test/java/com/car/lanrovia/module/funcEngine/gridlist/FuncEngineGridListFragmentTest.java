/*
 * Opens the engine on the battery_values script and waits for a value from its rows. The second
 * test selects the second row, then replaces all rows through a fresh grid delegate set on the
 * shared main delegate and refreshed with updateView. The new rows keep the selected label under
 * id 2 with a new value and add one row after it. The selected row must keep white text, and the
 * added row must not.
 */
package com.car.lanrovia.module.funcEngine.gridlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** New function engine, a grid step: the rows the scripts (test data in resources/lua) add show. */
@RunWith(RobolectricTestRunner.class)
public class FuncEngineGridListFragmentTest {
    @Test
    public void scriptRowsShow() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("battery_values", "20000", "电瓶检测");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "35mA") != null);
    }

    @Test
    public void selectedRowStaysSelectedWhenTheScriptsUpdateTheRows() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("battery_values", "20000", "电瓶检测");
        View root = engine.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "35mA") != null);
        TestKit.tap(TestKit.row(engine.findViewById(R.id.recyclerView), 1).findViewById(R.id.background)); // 静态电流
        FuncEngineGridListDelegate update = new FuncEngineGridListDelegate(); // the first row gone, a new one after
        // Two equal column weights, one for each of the two cells in every row.
        update.setWeights(Arrays.asList(1.0, 1.0));
        // Id 2 carries the same label as the tapped row but a new value, 40mA.
        update.addRow(2, Arrays.asList("静态电流", "40mA"), null);
        update.addRow(3, Arrays.asList("发电电压", "14.2V"), null);
        FuncEngineMainDelegate main = FuncEngineMainDelegate.getInstance();
        main.setEngineDelegate(update);
        main.updateView();
        // Waits for both the added row and the changed value, so the old rows are replaced before
        // any color is read.
        TestKit.waitFor(() -> TestKit.findText(root, "发电电压") != null && TestKit.findText(root, "40mA") != null);
        // White text marks the selected row.
        int white = ContextCompat.getColor(engine, R.color.white);
        assertEquals(white, TestKit.findText(root, "静态电流").getCurrentTextColor());
        assertNotEquals(white, TestKit.findText(root, "发电电压").getCurrentTextColor());
    }
}
