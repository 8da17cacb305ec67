package com.car.lanrovia.module.funcEngine.main;

import androidx.appcompat.app.AppCompatActivity;

import com.talmedex.core.lua.YSLuaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import java.io.File;

import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.YSBundle;
import cn.galtefen.luascriptcore.YSLoader;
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
        TestKit.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        YSLuaManager lua = YSLuaManager.getInstance();
        lua.init(RuntimeEnvironment.getApplication());
        lua.checkUpdateLua(null, null);
        LuaContext scripts = lua.mLuaContext;
        scripts.setLoader(new YSLoader(YSLoader.Type.PLAIN));
        scripts.addBundle(new YSBundle(YSBundle.Type.PLAIN, new File(getClass().getResource("/lua").toURI()).getPath()));
        scripts.evalScriptFromFile("engine.Special");

        // The intent FunctionFragment.clickSpecial starts.
        host.startActivity(new Intent(host, FuncEngineMainActivity.class)
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByFunctionId, "mirror_fold")
                .putExtra(FuncEngineMainActivity.FuncEngineMainEntrypointByBrandId, "20000")
                .putExtra(FuncEngineMainActivity.FuncEngineDiagnosticMainFunction, "后视镜折叠"));
        FuncEngineMainActivity engine = TestKit.follow(FuncEngineMainActivity.class);
        TestKit.waitFor(() -> TestKit.findText(engine.getWindow().getDecorView(), "请关闭车门后执行mirror_fold") != null);
        TestKit.tapText(engine, "执行");
        TestKit.waitFor(engine::isFinishing);
    }
}
