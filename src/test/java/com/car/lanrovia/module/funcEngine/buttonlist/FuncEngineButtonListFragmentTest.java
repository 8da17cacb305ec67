/*
 * Opens the engine on the light_test script, waits for its title text, selects the second row,
 * presses the action button and waits for the script's reply naming that option. The second test
 * replaces the page from outside: a fresh delegate with two options and one action is set on the
 * shared main delegate and pushed with updateView. Choosing that page's second option must then
 * reach the scripts the same way.
 */
package com.car.lanrovia.module.funcEngine.buttonlist;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate;

import java.util.Arrays;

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
        // The rows exist only once the scripts have drawn the page, so the test waits for the
        // title before tapping.
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "选择灯光") != null);
        // Row index 1 is the second option, and the tap goes to its background view.
        TestKit.tap(TestKit.row(engine.findViewById(R.id.recycler_view), 1).findViewById(R.id.background));
        TestKit.tapButton(engine, "测试");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "正在测试远光灯") != null);
    }

    @Test
    public void optionsTheScriptsUpdateCanBeChosen() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("light_test", "20000", "灯光测试");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "近光灯") != null);
        FuncEngineButtonListDelegate update = new FuncEngineButtonListDelegate(); // as the scripts update the page
        update.setOptions(Arrays.asList("雾灯", "示廓灯"));
        update.addAction(1, "测试", true);
        FuncEngineMainDelegate main = FuncEngineMainDelegate.getInstance();
        // The delegate is swapped on the singleton before updateView, so the refresh draws the new
        // options.
        main.setEngineDelegate(update);
        main.updateView();
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "示廓灯") != null);
        // With the options 雾灯 and 示廓灯, row 1 is 示廓灯, which is why the reply expects 正在测试示廓灯.
        TestKit.tap(TestKit.row(engine.findViewById(R.id.recycler_view), 1).findViewById(R.id.background));
        TestKit.tapButton(engine, "测试");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "正在测试示廓灯") != null);
    }
}
