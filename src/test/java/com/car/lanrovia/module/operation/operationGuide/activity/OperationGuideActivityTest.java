package com.car.lanrovia.module.operation.operationGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.backup.CarTechBackupGroupActivity;
import com.lanrovia.interfaces.data.ContactCustomerServiceData;
import com.lanrovia.interfaces.info.pad.CarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.telvitix.TelviTixManager;
import server.TestKit;

/**
 * Operation guide: an engine error is looked up in the information pack's guides (test data in
 * resources/lua); the answer picked leads to the next guide, which hands the error to the customer
 * service form.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationGuideActivityTest {
    @Test
    public void answerLeadsToTheCustomerService() throws Exception {
        OperationGuideActivity guide = openGuide(5003, "通讯失败");
        assertEquals("点火开关是否打开？", ((TextView) guide.findViewById(R.id.operation_guide_question_text)).getText().toString());
        RecyclerView answers = guide.findViewById(R.id.operation_guide_answer_recycleview);
        assertNotNull(TestKit.findText(TestKit.row(answers, 0), "已打开"));
        TestKit.tap(TestKit.row(answers, 0).findViewById(R.id.operation_guide_answer_item_layout));
        TestKit.tap(guide.findViewById(R.id.bottom_right_tv));

        assertEquals("通讯失败", ((TextView) guide.findViewById(R.id.operation_guide_resolve_title)).getText().toString());
        TestKit.tap(guide.findViewById(R.id.bottom_right_tv));
        ErrorFeedBackActivity form = TestKit.follow(ErrorFeedBackActivity.class);
        assertEquals(5003, form.getIntent().getIntExtra(OperationGuideActivity.KEY_GUIDEINFO_ERROR_CODE, 0));
    }

    /** A coding broken off: the guide's data guide closes it and opens the car's backups. */
    @Test
    public void dataGuideOpensTheBackups() throws Exception {
        OperationGuideActivity guide = openGuide(5004, "编码中断");
        TelviTixManager.getInstance().setCarCode("999990");
        TelviTixManager.getInstance().setCarInfo("WBA8E1105GK654321", new CarInfo()); // the car the coding ran on
        TestKit.tap(guide.findViewById(R.id.bottom_left_tv));
        assertTrue(guide.isFinishing());
        TestKit.follow(CarTechBackupGroupActivity.class);
    }

    /** The guide of an error as the engine hands it to the session (the information pack's guides are test data). */
    private static OperationGuideActivity openGuide(int code, String message) throws Exception {
        TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        TestKit.loadScripts("guide.Guides");
        AppConfig.getAppSession().sendCustomerService(code, message, "read_dtc", new ContactCustomerServiceData());
        return TestKit.follow(OperationGuideActivity.class);
    }
}
