/*
 * Tests the project-item screens opened from the manager workbench. The tests import a template
 * that the local server publishes, add a maintenance item through its form, switch an item off and
 * edit it, and recreate the screen. Items are seeded through the accessor or the server before
 * ProjectManagerActivity opens, and the maintenance list is checked on the pager's first child
 * page. When a child screen finishes, its result code reaches the projects screen either through
 * Robolectric's shadow or through TestKit.saveAndReturn.
 */
package com.car.lanrovia.saas.project.activity;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.json;
import static server.TestKit.map;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import com.lanrovia.interfaces.saas.data.ItemAddData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.saas.SaasRestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** Projects: importing one of the platform's item templates lists its items among the store's maintenance items. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManagerActivityTest {
    @Test
    public void importedTemplateItemsAreListed() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000020", "Oak Garage");
        // The template is published before the project screens open, so the template list finds it
        // when it first loads.
        LocalServer.start().publish("item_template", json("name", "保养套餐",
                "items", List.of(map("name", "更换机油", "cost", 15000, "type", 2)))); // type 2: maintenance

        SaasTestSupport.openFunction(main, "项目管理");
        ProjectManagerActivity projects = follow(ProjectManagerActivity.class);
        tapText(projects, projects.getString(R.string.project_manage)); // templates
        ProjectTemplateManagementActivity templates = follow(ProjectTemplateManagementActivity.class);
        // Waiting for the template's name makes sure the list has loaded before the import button
        // is tapped.
        waitFor(() -> findText(templates.getWindow().getDecorView(), "保养套餐") != null);
        Thread.sleep(500); // the row's double-tap guard is 1000 ms
        tapText(templates, templates.getString(R.string.ss_button_import));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        waitFor(templates::isFinishing);

        ShadowActivity.IntentForResult request = shadowOf(projects).getNextStartedActivityForResult();
        // Only the result code goes back, not an intent, so the imported item can reach the
        // projects list only through a reload.
        shadowOf(projects).receiveResult(request.intent, shadowOf(templates).getResultCode(), null);
        waitFor(() -> findText(projects.getWindow().getDecorView(), "更换机油") != null);
    }

    @Test
    public void newMaintenanceItemIsListedOnItsTab() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000041", "Ash Garage");
        SaasTestSupport.openFunction(main, "项目管理");
        ProjectManagerActivity projects = follow(ProjectManagerActivity.class);
        // getChildAt(0) is the first page the pager has attached. It is kept and searched again
        // after saves, which relies on that page view staying in place.
        View firstPage = ((ViewGroup) projects.findViewById(R.id.viewPager)).getChildAt(0);
        tap(firstPage.findViewById(R.id.new_built));
        NewProjectItemActivity add = follow(NewProjectItemActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText("四轮定位");
        ((EditText) add.findViewById(R.id.tv_business_type)).setText("保养");
        ((EditText) add.findViewById(R.id.tv_time)).setText("1.5");
        ((EditText) add.findViewById(R.id.tv_price)).setText("120");
        // The form's fields are filled in as text and saved through saveAndReturn, which is given
        // the projects screen and the save button.
        TestKit.saveAndReturn(projects, add, add.findViewById(R.id.btn_save));
        waitFor(() -> findText(firstPage, "四轮定位") != null);
    }

    @Test
    public void switchedOffItemIsEditedAndStaysOff() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000063", "Elm Garage");
        ItemAddData item = new ItemAddData();
        item.name = "空调清洗";
        item.cost = 8000;
        item.type = 1; // maintenance
        item.business_type_name = "保养";
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addItem(item, cb));
        SaasTestSupport.openFunction(main, "项目管理");
        ProjectManagerActivity projects = follow(ProjectManagerActivity.class);
        View firstPage = ((ViewGroup) projects.findViewById(R.id.viewPager)).getChildAt(0);
        // Waiting for the seeded name makes sure the page has loaded before its switch is tapped.
        waitFor(() -> findText(firstPage, "空调清洗") != null);
        tap(firstPage.findViewById(R.id.switch_compat));
        waitFor(() -> !((Checkable) firstPage.findViewById(R.id.switch_compat)).isChecked()); // off, as the reloaded list reads it

        // The row's edit control is located by its raw id.
        tap(firstPage.findViewById(R.id.id_7f0907aa));
        ModifyProjectItemActivity edit = follow(ModifyProjectItemActivity.class);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("空调深度清洗");
        TestKit.saveAndReturn(projects, edit, edit.findViewById(R.id.btn_save));
        // The new name and the switch state are checked on the same page, so an edit that turns
        // the item back on fails the test.
        waitFor(() -> findText(firstPage, "空调深度清洗") != null && !((Checkable) firstPage.findViewById(R.id.switch_compat)).isChecked());
    }

    /** Made again by the system (as after a turn of the screen), the maintenance page still lists its items. */
    @Test
    public void recreatedScreenStillListsMaintenanceItems() throws Exception {
        SaasTestSupport.managerWorkbench("13900000085", "Fir Garage");
        ItemAddData item = new ItemAddData();
        item.name = "轮胎换位";
        item.cost = 5000;
        item.type = 1; // maintenance
        item.business_type_name = "保养";
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addItem(item, cb));
        // The screen is built straight with buildActivity, not opened from the workbench; setup
        // brings it to the resumed state.
        ActivityController<ProjectManagerActivity> projects = Robolectric.buildActivity(ProjectManagerActivity.class).setup();
        waitFor(() -> findText(projects.get().getWindow().getDecorView(), "轮胎换位") != null);
        // recreate destroys the activity and builds a new instance from its saved state.
        // projects.get() then returns the new instance, whose list has to load again.
        projects.recreate();
        waitFor(() -> findText(projects.get().getWindow().getDecorView(), "轮胎换位") != null);
    }
}
