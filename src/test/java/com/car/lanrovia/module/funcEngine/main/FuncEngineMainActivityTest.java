package com.car.lanrovia.module.funcEngine.main;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import server.TestKit;

/**
 * New function engine: a special function (as the function tab starts it once the dongle is
 * linked) runs the engine scripts (test data in resources/lua); their text page shows with its
 * action, which ends the function.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncEngineMainActivityTest {
    @Test
    public void scriptPageActionEndsTheFunction() throws Exception {
        TestKit.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestKit.loadScripts("engine.Special");

        // The intent FunctionFragment.clickSpecial starts.
        host.startActivity(new Intent(host, FuncEngineMainActivity.class)
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByFunctionId, "mirror_fold")
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByBrandId, "20000")
                .putExtra(FuncEngineMainActivity.FuncEngineDiagnosticMainFunction, "后视镜折叠"));
        FuncEngineMainActivity engine = TestKit.follow(FuncEngineMainActivity.class);
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "请关闭车门后执行mirror_fold") != null);
        TestKit.tapText(engine, "执行");
        TestKit.waitFor(engine::isFinishing);
    }
}
