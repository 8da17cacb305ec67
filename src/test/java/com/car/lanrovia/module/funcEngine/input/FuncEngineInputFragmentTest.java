package com.car.lanrovia.module.funcEngine.input;

import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/**
 * New function engine, an input step: the scripts (test data in resources/lua) ask for a value;
 * what the user types reaches them with the button, and their next page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncEngineInputFragmentTest {
    @Test
    public void typedValueReachesTheScripts() throws Exception {
        FuncEngineMainActivity engine = TestKit.openFuncEngine("write_vin", "20000", "写入车架号");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "17位车架号") != null);
        EditText input = TestKit.row(engine.findViewById(R.id.recyclerView), 0).findViewById(R.id.input_edit);
        input.setText("LBVKY3100JSG12345");
        TestKit.tapButton(engine, "写入");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "已写入LBVKY3100JSG12345") != null);
    }
}
