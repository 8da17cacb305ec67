package com.car.lanrovia.module.operation.messageTemplate.activity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.function.activity.FuncListActivity;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import server.TestKit;

/**
 * Special functions (new UI): an operation of the list opens the message template, which shows
 * what the vehicle scripts (test data in resources/lua) push; their button ends the function.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTemplateActivityTest {
    @Test
    public void scriptMessagesAndButtonRunTheFunction() throws Exception {
        OperationData function = new OperationData();
        function.functionLogicId = "900";
        function.functionGroupId = "3";
        TestKit.startDemoFunction(function, "special.Functions"); // the function the engine lists for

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
