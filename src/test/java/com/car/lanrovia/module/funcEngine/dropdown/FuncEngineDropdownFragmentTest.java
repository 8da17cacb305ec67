package com.car.lanrovia.module.funcEngine.dropdown;

import android.app.Dialog;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestKit;

/**
 * New function engine, a dropdown step: the scripts (test data in resources/lua) offer options;
 * the one the user picks in the dialog reaches them with the button, and their next page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncEngineDropdownFragmentTest {
    @Test
    public void pickedOptionReachesTheScripts() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("window_mode", "20000", "车窗模式");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "选择模式") != null);
        TestKit.tap(TestKit.row(engine.findViewById(R.id.recyclerView), 0).findViewById(R.id.content));
        Dialog options = ShadowDialog.getLatestDialog();
        TestKit.tap(TestKit.row(options.findViewById(R.id.recycler_view), 1));
        TestKit.waitFor(() -> !options.isShowing());
        TestKit.tapButton(engine, "设置");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "已设为一键降窗") != null);
    }
}
