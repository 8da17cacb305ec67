package com.car.lanrovia.saas.project.activity;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.json;
import static server.TestKit.map;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.LocalServer;

/** Projects: importing one of the platform's item templates lists its items among the store's maintenance items. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManagerActivityTest {
    @Test
    public void importedTemplateItemsAreListed() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000020", "Oak Garage");
        LocalServer.start().publish("item_template", json("name", "保养套餐",
                "items", List.of(map("name", "更换机油", "cost", 15000, "type", 2)))); // type 2: maintenance

        SaasTestSupport.openFunction(main, "项目管理");
        ProjectManagerActivity projects = follow(ProjectManagerActivity.class);
        tapText(projects, projects.getString(R.string.project_manage)); // templates
        ProjectTemplateManagementActivity templates = follow(ProjectTemplateManagementActivity.class);
        waitFor(() -> findText(templates.getWindow().getDecorView(), "保养套餐") != null);
        Thread.sleep(500); // the row's double-tap guard is 1000 ms
        tapText(templates, templates.getString(R.string.ss_button_import));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        waitFor(templates::isFinishing);

        ShadowActivity.IntentForResult request = shadowOf(projects).getNextStartedActivityForResult();
        shadowOf(projects).receiveResult(request.intent, shadowOf(templates).getResultCode(), null);
        waitFor(() -> findText(projects.getWindow().getDecorView(), "更换机油") != null);
    }
}
