package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.content.Intent;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.ClearDTCActivity;
import com.car.lanrovia.module.main.MainActivity;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import server.TestKit;

/** Home tab: the brand's home tiles come from the platform's function list; 快删故障 opens the quick DTC clear with its operation. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void quickClearTileOpensClearDtc() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.publishBrand(server, "999990", "演示车", "快删故障", "999991", "homepage_function_list");
        MainActivity main = TestKit.mainWithBrand("999990"); // the brand picked earlier

        waitFor(() -> findText(main.getWindow().getDecorView(), "快删故障") != null);
        tap(((View) findText(main.getWindow().getDecorView(), "快删故障").getParent()).findViewById(R.id.background)); // the row's tap area

        Intent clear = waitForStart(ClearDTCActivity.class);
        assertEquals("999991", ((OperationData) clear.getSerializableExtra("KEY_OPERATION_DATA")).functionLogicId);
    }
}
