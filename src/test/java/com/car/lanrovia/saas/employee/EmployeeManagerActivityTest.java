/*
 * Covers employee management from the manager workbench. One test fills in the new-employee form
 * and picks a position from a popup list. The other seeds a position and an employee through the
 * API, then uses the list's on/off switch and edit button. Setup goes through
 * SaasTestSupport.saas, which wraps a callback-style accessor call. Results are checked with
 * waitFor against text and switch state in the list's view tree, and list rows are looked up again
 * after each change.
 */
package com.car.lanrovia.saas.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.waitFor;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import com.lanrovia.interfaces.saas.data.StaffAddData;
import com.lanrovia.interfaces.saas.data.StaffAddPositionSubData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.saas.SaasRestApiAccessor;
import server.TestKit;

/** A new employee with a position picked from the store's positions is listed with that position. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeManagerActivityTest {
    @Test
    public void addedEmployeeIsListedWithThePositionPicked() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000018", "Elm Garage");
        // The result is not kept; the call only has to make the standard positions exist, so that
        // the form's picker lists them.
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.getStaffRoles(cb)); // the standard positions
        SaasTestSupport.openFunction(main, "员工管理");
        EmployeeManagerActivity staff = follow(EmployeeManagerActivity.class);
        tap(staff.findViewById(R.id.tv_new));
        NewEmployeeActivity add = follow(NewEmployeeActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("Sun Ba");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000118");
        tap(add.findViewById(R.id.parent_position));
        // The position picker is a PopupWindow, not an activity or a dialog, so it is found as the
        // application's latest popup window.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.recycler_view);
        // Index 2 depends on the order of the standard positions; the assertion below checks that
        // the pick landed on the expected name.
        tap(row(options, 2).findViewById(R.id.layout)); // 维修师, the third standard position
        tap(popup.getContentView().findViewById(R.id.right_button));
        assertEquals("维修师", ((EditText) add.findViewById(R.id.et_position)).getText().toString());

        // saveAndReturn is given the list screen, the form and the form's complete button.
        TestKit.saveAndReturn(staff, add, add.findViewById(R.id.tv_complete));
        View root = staff.getWindow().getDecorView();
        // The row text joins name and phone with a middle dot (U+00B7) between two spaces, so the
        // expected string must match that exact form.
        waitFor(() -> findText(root, "Sun Ba \u00b7 13900000118") != null && findText(root, "维修师") != null);
    }

    @Test
    public void switchedOffEmployeeIsEditedAndStaysOff() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000065", "Yew Garage");
        StaffAddPositionSubData post = new StaffAddPositionSubData();
        post.name = "洗车工";
        Object added = SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addStaffPositionSub(post, cb));
        StaffAddData data = new StaffAddData();
        data.name = "Zhou Jiu";
        data.mobile = "13900000165";
        // The new position's id is read from the raw response map through Number, so the check
        // does not depend on which boxed numeric type the map holds.
        data.position_sub_id = ((Number) ((Map<?, ?>) added).get("id")).intValue();
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addStaff(data, cb));
        SaasTestSupport.openFunction(main, "员工管理");
        EmployeeManagerActivity staff = follow(EmployeeManagerActivity.class);
        View row = row(staff.findViewById(R.id.recycler), 0);
        // The switch is tapped on the row found above; its checked state is then read again from a
        // fresh lookup of row 0.
        tap(row.findViewById(R.id.custom_switch_compat));
        waitFor(() -> !((Checkable) row(staff.findViewById(R.id.recycler), 0).findViewById(R.id.custom_switch_compat)).isChecked());

        Thread.sleep(500); // the row's double-tap guard is 1000 ms
        tap(row(staff.findViewById(R.id.recycler), 0).findViewById(R.id.edit));
        NewEmployeeActivity edit = follow(NewEmployeeActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("Zhou Shi");
        TestKit.saveAndReturn(staff, edit, edit.findViewById(R.id.tv_complete));
        // The final wait needs both the new name and the switch still off, so an edit that turns
        // the employee back on fails the test.
        waitFor(() -> findText(staff.getWindow().getDecorView(), "Zhou Shi \u00b7 13900000165") != null
                && !((Checkable) row(staff.findViewById(R.id.recycler), 0).findViewById(R.id.custom_switch_compat)).isChecked()); // as stored
    }
}
