package com.car.lanrovia.module.vo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.google.gson.JsonObject;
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
import callback.OperationCallback;
import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.YSBundle;
import cn.galtefen.luascriptcore.YSLoader;
import coding.CodingDataManager;
import server.LocalServer;
import server.TestKit;

/**
 * BMW coding: from the VO editor the car's control units (the platform's modules, read through the
 * coding scripts as test data) are read and listed by name; each one's software unit (SWFL, whose
 * coding files are written) is picked on the CAFD screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FACodeECUActivityTest {
    @Test
    public void controlUnitsListedByName() throws Exception {
        FACodeECUActivity ecus = openControlUnits();
        RecyclerView list = ecus.findViewById(R.id.vo_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(TestKit.findText(TestKit.row(list, 0), "车身域控制器", true));
    }

    /** A tap on a control unit opens its software units; the one picked there comes back as its coding key. */
    @Test
    public void softwareUnitPickedForAControlUnit() throws Exception {
        FACodeECUActivity ecus = openControlUnits();
        TestKit.tap(TestKit.row(ecus.findViewById(R.id.vo_list), 0).findViewById(R.id.actionRoot));
        FACodeCAFDActivity cafds = TestKit.follow(FACodeCAFDActivity.class);
        RecyclerView list = cafds.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> list.getAdapter() != null);
        TestKit.tap(TestKit.row(list, 1).findViewById(R.id.actionRoot));
        TitleBar bar = cafds.findViewById(R.id.titleBar);
        TestKit.tap(bar.findViewById(R.id.leftImage));

        assertEquals(1000, shadowOf(cafds).getResultCode());
        assertEquals("SWFL_00001a2c_003_000_001", shadowOf(cafds).getResultIntent().getStringExtra(FACodeCAFDActivity.KEY));
        assertEquals("SWFL_00001a2c_003_000_001", CodingDataManager.getInstance().getDefaultCafdKey("40"));
    }

    /** Reads the car's FA and control units through the coding scripts (test data), then opens the VO editor's control-unit list. */
    private FACodeECUActivity openControlUnits() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject module = new JsonObject();
        module.addProperty("car_brand_id", 10000);
        module.addProperty("logic_name", "40");
        module.addProperty("name", "车身域控制器");
        server.publish("vehicle_module", module);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        YSLuaManager lua = YSLuaManager.getInstance();
        lua.init(RuntimeEnvironment.getApplication());
        lua.checkUpdateLua(null, null);
        LuaContext scripts = lua.mLuaContext;
        scripts.setLoader(new YSLoader(YSLoader.Type.PLAIN));
        scripts.addBundle(new YSBundle(YSBundle.Type.PLAIN, new File(getClass().getResource("/lua").toURI()).getPath()));
        scripts.evalScriptFromFile("bmw.Coding");
        TelviTixManager.getInstance().setCarCode("10000"); // BMW
        boolean[] read = new boolean[1];
        TelviTixManager.getInstance().getDataCache().readFaInfo(new OperationCallback() {
            @Override
            public void onResult(boolean success, Object... data) {
                read[0] = success;
            }
        });
        TestKit.waitFor(() -> read[0]);
        CodingDataManager.getInstance().initVO(); // as the FA start screen does before the editor

        ActivityJumper.openFaCodeEdit(new OperationData());
        FACodeEditActivity editor = TestKit.follow(FACodeEditActivity.class);
        TestKit.tap(editor.findViewById(R.id.already_selected)); // read the control units

        TestKit.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return TestKit.follow(FACodeECUActivity.class);
    }
}
