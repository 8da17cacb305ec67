package com.car.lanrovia.module.funcEngine.input;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        TestKit.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestKit.loadScripts("engine.Special");

        host.startActivity(new Intent(host, FuncEngineMainActivity.class) // as FunctionFragment.clickSpecial
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByFunctionId, "write_vin")
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByBrandId, "20000")
                .putExtra(FuncEngineMainActivity.FuncEngineDiagnosticMainFunction, "写入车架号"));
        FuncEngineMainActivity engine = TestKit.follow(FuncEngineMainActivity.class);
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "17位车架号") != null);
        EditText input = TestKit.row(engine.findViewById(R.id.recyclerView), 0).findViewById(R.id.input_edit);
        input.setText("LBVKY3100JSG12345");
        TestKit.tapButton(engine, "写入");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "已写入LBVKY3100JSG12345") != null);
    }
}
