package com.car.lanrovia.module.funcEngine.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
