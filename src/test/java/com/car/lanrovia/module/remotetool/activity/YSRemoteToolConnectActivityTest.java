package com.car.lanrovia.module.remotetool.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import server.TestKit;

/**
 * Remote tool: the session hands on the remote link's id and order (as the engine does once the
 * remote tool logged in); the screen shows them box by box for the engineer, with the share tip.
 */
@RunWith(RobolectricTestRunner.class)
public class YSRemoteToolConnectActivityTest {
    @Test
    public void showsTheCodeToShare() throws Exception {
        TestKit.start();
        OperationData data = new OperationData();
        data.functionName = "远程编程";
        data.functionId = "8";

        AppConfig.getAppSession().sendOperationParams(data, "A1B2C3", "7788");
        YSRemoteToolConnectActivity screen = TestKit.follow(YSRemoteToolConnectActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_up_root_generated).getVisibility());
        StringBuilder id = new StringBuilder();
        ViewGroup boxes = screen.findViewById(R.id.ll_remote_id);
        for (int i = 0; i < boxes.getChildCount(); i++) id.append(((TextView) boxes.getChildAt(i)).getText());
        assertEquals("A1B2C3", id.toString());
        assertEquals(4, ((ViewGroup) screen.findViewById(R.id.ll_remote_order)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tips).getVisibility());
    }
}
