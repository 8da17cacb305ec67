package com.car.lanrovia.module.operation.messageTemplate.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.function.activity.FuncListActivity;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.core.lua.YSLuaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.config.AppConfig;
import app.telvitix.TelviTixManager;
import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.YSBundle;
import cn.galtefen.luascriptcore.YSLoader;
import server.TestKit;

/**
 * Special functions (new UI): an operation of the list opens the message template, which shows
 * what the vehicle scripts (test data in resources/lua) push; their button ends the function.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTemplateActivityTest {
    @Test
    public void scriptMessagesAndButtonRunTheFunction() throws Exception {
        TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        TelviTixManager.getInstance().setCarCode("999990");
        YSLuaManager lua = YSLuaManager.getInstance();
        lua.init(RuntimeEnvironment.getApplication());
        lua.checkUpdateLua(null, null);
        LuaContext scripts = lua.mLuaContext;
        scripts.setLoader(new YSLoader(YSLoader.Type.PLAIN));
        scripts.addBundle(new YSBundle(YSBundle.Type.PLAIN, new File(getClass().getResource("/lua").toURI()).getPath()));
        scripts.evalScriptFromFile("special.Functions");
        OperationData function = new OperationData();
        function.functionLogicId = "900";
        function.functionGroupId = "3";
        TelviTixManager.getInstance().execute(function, null); // the function the engine lists for

        AppConfig.getAppSession().showInfoDialog("900", "后视镜", true);
        FuncListActivity list = TestKit.follow(FuncListActivity.class);
        TestKit.tap(TestKit.row(list.findViewById(2131298113), 0).findViewById(R.id.text_name));

        MessageTemplateActivity template = TestKit.follow(MessageTemplateActivity.class);
        TestKit.waitFor(() -> TestKit.findText(template.getWindow().getDecorView(), "请关闭车门后执行") != null);
        TestKit.row(template.mRecyclerView, 1); // the buttons' row
        TestKit.tapText(template, "执行");
        TestKit.waitFor(template::isFinishing);
    }
}
