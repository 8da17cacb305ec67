package com.car.lanrovia.module.funcEngine.dropdown;

import android.content.Intent;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        TestKit.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestKit.loadScripts("engine.Special");

        host.startActivity(new Intent(host, FuncEngineMainActivity.class) // as FunctionFragment.clickSpecial
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByFunctionId, "window_mode")
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByBrandId, "20000")
                .putExtra(FuncEngineMainActivity.FuncEngineDiagnosticMainFunction, "车窗模式"));
        FuncEngineMainActivity engine = TestKit.follow(FuncEngineMainActivity.class);
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "选择模式") != null);
        TestKit.tap(TestKit.row(engine.findViewById(R.id.recyclerView), 0).findViewById(R.id.content));
        Dialog options = ShadowDialog.getLatestDialog();
        TestKit.tap(TestKit.row(options.findViewById(R.id.recycler_view), 1));
        TestKit.waitFor(() -> !options.isShowing());
        TestKit.tapButton(engine, "设置");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "已设为一键降窗") != null);
    }
}
