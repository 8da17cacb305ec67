package com.car.lanrovia.module.funcEngine.dropdown;

import android.content.Intent;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity;
import com.talmedex.core.lua.YSLuaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.YSBundle;
import cn.galtefen.luascriptcore.YSLoader;
import server.TestKit;

/**
 * New function engine, a dropdown step: the scripts (test data in resources/lua) offer options;
 * the one the user picks in the dialog reaches them with the button, and their next page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncEngineDropdownFragmentTest {
    @Test
    public void pickedOptionReachesTheScripts() throws Exception {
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
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByFunctionId, "window_mode")
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByBrandId, "20000")
                .putExtra(FuncEngineMainActivity.FuncEngineDiagnosticMainFunction, "车窗模式"));
        FuncEngineMainActivity engine = TestKit.follow(FuncEngineMainActivity.class);
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "选择模式") != null);
        TestKit.tap(TestKit.row(engine.findViewById(R.id.recyclerView), 0).findViewById(R.id.content));
        Dialog options = ShadowDialog.getLatestDialog();
        TestKit.tap(TestKit.row(options.findViewById(R.id.recycler_view), 1));
        TestKit.waitFor(() -> !options.isShowing());
        TestKit.tapButton(engine, "设置");
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "已设为一键降窗") != null);
    }
}
