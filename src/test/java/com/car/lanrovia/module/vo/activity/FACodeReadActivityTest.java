package com.car.lanrovia.module.vo.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.core.lua.YSLuaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.telvitix.TelviTixManager;
import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.YSBundle;
import cn.galtefen.luascriptcore.YSLoader;
import server.TestKit;

/**
 * BMW FA coding: start reads nothing until the privacy box is ticked; then the FA the coding
 * scripts (test data in resources/lua) read opens the VO editor with the car's VO codes.
 */
@RunWith(RobolectricTestRunner.class)
public class FACodeReadActivityTest {
    @Test
    public void readFaOpensTheVoEditor() throws Exception {
        TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        YSLuaManager lua = YSLuaManager.getInstance();
        lua.init(RuntimeEnvironment.getApplication());
        lua.checkUpdateLua(null, null);
        LuaContext scripts = lua.mLuaContext;
        scripts.setLoader(new YSLoader(YSLoader.Type.PLAIN));
        scripts.addBundle(new YSBundle(YSBundle.Type.PLAIN, new File(getClass().getResource("/lua").toURI()).getPath()));
        scripts.evalScriptFromFile("bmw.Coding");
        TelviTixManager.getInstance().setCarCode("10000"); // BMW

        ActivityJumper.openFaCodeRead(new OperationData());
        FACodeReadActivity start = TestKit.follow(FACodeReadActivity.class);
        start.findViewById(R.id.start).performClick();
        assertFalse(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestKit.tap(start.findViewById(R.id.privacy_iv));
        TestKit.tap(start.findViewById(R.id.start));

        TestKit.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FACodeEditActivity editor = TestKit.follow(FACodeEditActivity.class);
        RecyclerView vos = editor.findViewById(R.id.vo_list);
        TestKit.waitFor(() -> vos.getAdapter() != null && vos.getAdapter().getItemCount() == 3);
        assertNotNull(TestKit.findText(TestKit.row(vos, 1), "$4U8", true));
    }
}
