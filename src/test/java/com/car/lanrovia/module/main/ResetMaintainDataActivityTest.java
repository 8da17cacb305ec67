/*
 * Tests BMW's maintenance reset, reached by calling TelviTixManager.execute with logic id 10002.
 * The brand controller then starts ResetMaintainDataActivity, which TestKit.follow picks up. The
 * first test runs signed out and checks the list and the detour to the code login. The second test
 * signs in with a car and a linked dongle, and replaces the car's brake-pad jobs with a Lua
 * wrapper that reports fixed pad percentages and records the reset job it receives. It then walks
 * through the car confirm, next-step and confirm-operation dialogs. LoginModel, TelviTixManager
 * and YSLuaManager are shared singletons, so the second test logs out at its end.
 */
package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.JHB.result.GoodsInfo;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.core.lua.YSLuaManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.login.model.LoginModel;
import app.telvitix.TelviTixManager;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import callback.OperationCallback;
import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.YSBundle;
import server.LocalServer;
import server.TestKit;

/**
 * BMW's maintenance reset (logic id 10002): the brand controller opens ResetMaintainDataActivity through the
 * session; it lists the brand's resets, and a tapped one runs as its own operation (the login first). The rear
 * brake pad reset resets the rear pad.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetMaintainDataActivityTest {
    @Test
    public void bmwGroupListsResetsAndRunsTheTappedOne() {
        // ApplicationUtils gets the Robolectric application before TelviTixManager or the screen
        // use it; this test starts no server.
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        // Signed out, tapping a reset must end at VerifyCodeLoginActivity.
        LoginModel.getInstance2().clearLoginState();
        // Car code 10000 is the same brand id as the car the second test starts with.
        TelviTixManager.getInstance().setCarCode("10000");
        OperationData data = new OperationData();
        data.functionLogicId = "10002";
        data.functionName = "保养复位";

        // The callback overrides nothing; the result is observed through the activity that gets
        // started.
        TelviTixManager.getInstance().execute(data, new OperationCallback() {
        });
        ResetMaintainDataActivity screen = TestKit.follow(ResetMaintainDataActivity.class);

        // Index 6 is the seventh row, so the list must hold at least seven resets, with the
        // exhaust check there.
        View last = TestKit.row(screen.findViewById(R.id.reset_maintain_data_recycler_view), 6);
        assertNotNull(TestKit.findText(last, screen.getString(R.string.reset_exhaust_check)));
        TestKit.tapText(screen, screen.getString(R.string.reset_engine_oil));
        TestKit.waitForStart(VerifyCodeLoginActivity.class);
    }

    /** The rear pad reset offers the rear pad's remaining life and, once confirmed, resets the rear pad. */
    @Test
    public void backBrakePadResetResetsTheRearPad() throws Exception {
        LocalServer server = TestKit.startWithCar("13800000038", 10000, "WBA8E", "3系", "2016", "F30");
        // The signed-in user is granted the functions before the reset is run.
        server.grantFunctions("13800000038");
        TestKit.loadBmwCar(false);
        File dir = Files.createTempDirectory("lua").toFile();
        // The wrapper answers BMWReadBrakePad with fixed percentages. Any other job whose name
        // contains BrakePad goes to padReset and gets a success reply, and all other jobs pass to
        // the executeJob that was defined before. Replies go through the global callback named by
        // back.
        Files.write(new File(dir, "BrakePads.lua").toPath(), String.join("\n", // the car's pads: front 80 %, rear 30 %
                "local earlier = executeJob",
                "function executeJob(name, param, back)",
                "  if name == 'BMWReadBrakePad' then _G[back]('{\"errCode\":0,\"frontPercent\":80,\"backPercent\":30}')",
                "  elseif string.find(name, 'BrakePad') then padReset(name); _G[back]('{\"errCode\":0,\"result\":true}')",
                "  else earlier(name, param, back) end",
                "end").getBytes(StandardCharsets.UTF_8));
        LuaContext lua = YSLuaManager.getInstance().mLuaContext;
        lua.addBundle(new YSBundle(YSBundle.Type.PLAIN, dir.getPath()));
        // "earlier" captures the executeJob defined at the moment this file is evaluated, so it
        // must run after loadBmwCar has set up the car's scripts.
        lua.evalScriptFromFile("BrakePads");
        List<String> resets = new ArrayList<>();
        // padReset is only called when a reset job runs, so registering it after the eval but
        // before the tap is enough. Returning null gives Lua no value.
        lua.registerMethodOverride("padReset", args -> {
            resets.add(args[0].toString());
            return null;
        });
        // The dongle is linked with the token of the user signed in by startWithCar.
        TestKit.linkDongle(server, LoginModel.getInstance2().getLoginToken(), "00000B2C3F");
        OperationData data = new OperationData();
        data.functionLogicId = "10002";
        data.functionName = "保养复位";
        data.functionId = "132";
        data.functionGroupId = "13";
        data.goodsInfo = new GoodsInfo();
        data.goodsInfo.sales_price = "0";
        TelviTixManager.getInstance().execute(data, new OperationCallback() {
        });
        ResetMaintainDataActivity screen = TestKit.follow(ResetMaintainDataActivity.class);

        TestKit.tapText(screen, screen.getString(R.string.reset_back_brake_pad));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() // the car the box read
                && ShadowDialog.getLatestDialog().findViewById(R.id.carPlatformName) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.sure).isEnabled());
        // Confirming the car leads on to the next-step prompt.
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        TestKit.tapInDialog(screen.getString(R.string.next_step));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.confirm_operation_title)) != null);
        // The detail must start with left_time filled with 30, the script's backPercent, and not
        // 80 (front), followed by the confirm text naming the rear pad reset.
        assertNotNull(TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(R.string.left_time, 30) + screen.getString(R.string.confirm_operation_detail, screen.getString(R.string.reset_back_brake_pad))));
        TestKit.tapInDialog(screen.getString(R.string.sure));
        TestKit.waitFor(() -> !resets.isEmpty());
        // Exactly one reset job ran, and it was the rear one: the front pad is not touched.
        assertEquals(Collections.singletonList("BMWSetBackBrakePad"), resets);
        LoginModel.getInstance2().logout(); // the other case starts signed out
    }
}
