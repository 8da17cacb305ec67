package com.car.lanrovia.module.main;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.model.LoginModel;
import app.telvitix.TelviTixManager;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import callback.OperationCallback;
import server.TestKit;

/**
 * BMW's maintenance reset (logic id 10002): the brand controller opens ResetMaintainDataActivity through the
 * session; it lists the brand's resets, and a tapped one runs as its own operation (the login first).
 */
@RunWith(RobolectricTestRunner.class)
public class ResetMaintainDataActivityTest {
    @Test
    public void bmwGroupListsResetsAndRunsTheTappedOne() {
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        LoginModel.getInstance2().clearLoginState();
        TelviTixManager.getInstance().setCarCode("10000");
        OperationData data = new OperationData();
        data.functionLogicId = "10002";
        data.functionName = "保养复位";

        TelviTixManager.getInstance().execute(data, new OperationCallback() {
        });
        ResetMaintainDataActivity screen = TestKit.follow(ResetMaintainDataActivity.class);

        View last = TestKit.row(screen.findViewById(R.id.reset_maintain_data_recycler_view), 6);
        assertNotNull(TestKit.findText(last, screen.getString(R.string.reset_exhaust_check)));
        TestKit.tapText(screen, screen.getString(R.string.reset_engine_oil));
        TestKit.waitForStart(VerifyCodeLoginActivity.class);
    }
}
