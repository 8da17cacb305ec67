package com.car.lanrovia.module.funcEngine.buttonlist;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/**
 * New function engine, a button-list step: the scripts (test data in resources/lua) offer options under their title;
 * the one the user picks reaches them with the button, and their next page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncEngineButtonListFragmentTest {
    @Test
    public void chosenOptionReachesTheScripts() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("light_test", "20000", "灯光测试");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "选择灯光") != null);
        TestKit.tap(TestKit.row(engine.findViewById(R.id.recycler_view), 1).findViewById(R.id.background));
        TestKit.tapButton(engine, "测试");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "正在测试远光灯") != null);
    }
}
