package com.car.lanrovia.module.funcEngine.input;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;
import com.talmedex.core.lua.YSLuaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.YSBundle;
import cn.galtefen.luascriptcore.YSLoader;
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
        YSLuaManager lua = YSLuaManager.getInstance();
        lua.init(RuntimeEnvironment.getApplication());
        lua.checkUpdateLua(null, null);
        LuaContext scripts = lua.mLuaContext;
        scripts.setLoader(new YSLoader(YSLoader.Type.PLAIN));
        scripts.addBundle(new YSBundle(YSBundle.Type.PLAIN, new File(getClass().getResource("/lua").toURI()).getPath()));
        scripts.evalScriptFromFile("engine.Special");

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
