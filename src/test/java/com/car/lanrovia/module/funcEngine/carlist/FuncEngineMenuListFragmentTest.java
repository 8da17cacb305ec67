package com.car.lanrovia.module.funcEngine.carlist;

import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/**
 * New function engine, a menu-list step: the entry the user taps reaches the scripts (test data in resources/lua) as
 * its own code, and their next page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncEngineMenuListFragmentTest {
    @Test
    public void tappedEntrySendsItsCode() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("seat_memory", "20000", "座椅记忆");
        TestKit.tapText(engine, "座椅位置2");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "已恢复位置12") != null);
    }
}
