package com.car.lanrovia.module.funcEngine.gridlist;

import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;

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
}
