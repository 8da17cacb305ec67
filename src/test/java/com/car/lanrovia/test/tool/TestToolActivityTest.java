package com.car.lanrovia.test.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.car.lanrovia.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.TestKit;

/**
 * The developer box test (opened from the developer menu, which the manifest declares): the account's box, found by
 * a search, passes its CAN test (the box scripts, test data), then on the save tab it is uploaded with its serial.
 */
@RunWith(RobolectricTestRunner.class)
public class TestToolActivityTest {
    private static final String BOX = "YS_0A1B2C";

    @Test
    public void boxTestedThenSaved() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.bindDongle(server, TestKit.signIn(server, "13800000071"), "00000A1B2C"); // the developer's box, in reach
        TestKit.loadScripts("bmw.Coding");
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), TestMainActivity.class.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0));
        TestMainActivity menu = Robolectric.buildActivity(TestMainActivity.class, open).setup().get();
        TestKit.tap(menu.findViewById(R.id.btn_tool));
        TestToolActivity tool = TestKit.follow(TestToolActivity.class);

        connect(tool);
        ListView list = tool.findViewById(R.id.lv_list);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("新蓝牙", status(list));
        TestKit.tap(row.findViewById(R.id.tv_action));
        TestKit.waitFor(() -> "测试成功".equals(status(list)));
        TestKit.tapText(tool, "已连接"); // drops the link
        connect(tool);
        assertEquals("测试成功", status(list)); // a passed box keeps its result when linked again

        TestKit.tapText(tool, "保存"); // the link is dropped on a tab change
        connect(tool);
        TestKit.tapText(tool, "上传");
        TestKit.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = server.records("obd/upload_obd_check_info").get(0).getAsJsonArray("obd_check_list").get(0).getAsJsonObject();
        assertEquals(BOX, saved.get("obd_bluetooth_name").getAsString());
        assertEquals("00000A1B2C", saved.get("obd_uuid").getAsString().toUpperCase());
        assertEquals(1, saved.get("sort_id").getAsInt());
        assertEquals(1, list.getAdapter().getCount()); // the header only
    }

    /** The test state shown in the box's row. */
    private static String status(ListView list) {
        return ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_serial)).getText().toString();
    }

    /** Search: the account's one box is found and linked. */
    private static void connect(TestToolActivity tool) {
        TestKit.tapText(tool, "搜索并添加");
        TestKit.waitFor(() -> TestKit.findText(tool.getWindow().getDecorView(), "已连接") != null);
    }
}
