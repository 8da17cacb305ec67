package com.car.lanrovia.module.funcEngine.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        FuncEngineMainActivity engine = TestKit.openFuncEngine("mirror_fold", "20000", "后视镜折叠");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "请关闭车门后执行mirror_fold") != null);
        TestKit.tapText(engine, "执行");
        TestKit.waitFor(engine::isFinishing);
    }

    @Test
    public void scriptToastKeepsTenCharactersALine() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("mirror_fold", "20000", "后视镜折叠");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "请关闭车门后执行mirror_fold") != null);
        FuncEngineMainDelegate.getInstance().showToast("请踩下制动踏板并保持五秒钟直到仪表提示完成后松开");
        TestKit.waitFor(() -> toastShown().startsWith("请踩下"));
        assertEquals("请踩下制动踏板并保持\n五秒钟直到仪表提示完", toastShown());
        FuncEngineMainDelegate.getInstance().showToast("请将钥匙转到点火位置");
        TestKit.waitFor(() -> toastShown().startsWith("请将"));
        assertEquals("请将钥匙转到点火位置", toastShown());
    }

    private static String toastShown() {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : "";
    }
}
