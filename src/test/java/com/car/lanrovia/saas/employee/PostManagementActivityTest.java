/*
 * Exercises the position list reached from employee management. The first test imports the
 * standard positions and adds a new one. The second renames and then deletes a seeded position.
 * The add/edit form returns to the list through an activity result. Each test therefore waits for
 * the form to finish, takes the request the list screen recorded, and feeds the form's result code
 * back to the list by hand. All checks search text under the list screen's decor view.
 */
package com.car.lanrovia.saas.employee;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import com.lanrovia.interfaces.saas.data.StaffAddPositionSubData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.saas.SaasRestApiAccessor;

/** Positions: importing the standard ones lists them; a new position is added to the list. */
@RunWith(RobolectricTestRunner.class)
public class PostManagementActivityTest {
    @Test
    public void importedAndAddedPositionsAreListed() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000019", "Pine Garage");
        SaasTestSupport.openFunction(main, "员工管理");
        EmployeeManagerActivity staff = follow(EmployeeManagerActivity.class);
        tapText(staff, staff.getString(R.string.position_management));
        PostManagementActivity posts = follow(PostManagementActivity.class);
        View root = posts.getWindow().getDecorView();
        tapText(posts, posts.getString(R.string.str_import_post));
        // The import asks for confirmation in a dialog, and its right button is taken as the
        // confirm.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        waitFor(() -> findText(root, "维修师") != null);

        tap(posts.findViewById(R.id.tv_new_built));
        AddOrModifyPostActivity add = follow(AddOrModifyPostActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("洗车工");
        tap(add.findViewById(R.id.tv_complete));
        waitFor(add::isFinishing);
        // Robolectric does not deliver a finished activity's result to its caller by itself, so
        // the list's next pending request is paired with the form's result code here.
        ShadowActivity.IntentForResult request = shadowOf(posts).getNextStartedActivityForResult();
        // No data intent is passed, so the new position can only reach the list through a reload.
        shadowOf(posts).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
        RecyclerView list = posts.findViewById(R.id.recycler_view);
        waitFor(() -> { // the new position is the last row: the user scrolls down to it
            // Scrolling to the last index makes the recycler bind that row; rows that are not
            // bound are not in the view tree that findText searches.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return findText(root, "洗车工") != null;
        });
    }

    @Test
    public void positionIsRenamedThenDeleted() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000066", "Fir Garage");
        // Two positions are seeded so that after the delete one still remains, which separates a
        // reloaded list from an emptied one.
        StaffAddPositionSubData post = new StaffAddPositionSubData();
        post.name = "钣金工";
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addStaffPositionSub(post, cb));
        StaffAddPositionSubData other = new StaffAddPositionSubData();
        other.name = "喷漆工";
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addStaffPositionSub(other, cb));
        SaasTestSupport.openFunction(main, "员工管理");
        EmployeeManagerActivity staff = follow(EmployeeManagerActivity.class);
        tapText(staff, staff.getString(R.string.position_management));
        PostManagementActivity posts = follow(PostManagementActivity.class);
        RecyclerView list = posts.findViewById(R.id.recycler_view);
        View root = posts.getWindow().getDecorView();

        // Both the rename and the delete open row 0, so the test depends on the renamed position
        // staying first in the list.
        AddOrModifyPostActivity edit = editPosition(posts, list);
        ((EditText) edit.findViewById(R.id.et_content)).setText("钣金师");
        tap(edit.findViewById(R.id.tv_complete));
        returnTo(posts, edit);
        waitFor(() -> findText(root, "钣金师") != null);

        // The delete is reached through the same edit form as the rename.
        AddOrModifyPostActivity delete = editPosition(posts, list);
        tapText(delete, delete.getString(R.string.delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        returnTo(posts, delete);
        waitFor(() -> findText(root, "钣金师") == null && findText(root, "喷漆工") != null); // the list reloaded without it
    }

    /**
     * Opens the edit form of the first row; the same form serves both rename and delete.
     */
    private static AddOrModifyPostActivity editPosition(PostManagementActivity posts, RecyclerView list) {
        // The edit icon is located by its raw id.
        tap(row(list, 0).findViewById(R.id.id_7f090294)); // the row's edit icon
        return follow(AddOrModifyPostActivity.class);
    }

    /**
     * The same hand-off as in the first test: wait for the form to finish, then give its result
     * code, with no intent, to the list's next pending request.
     */
    private static void returnTo(PostManagementActivity posts, AddOrModifyPostActivity edit) {
        waitFor(edit::isFinishing);
        ShadowActivity.IntentForResult request = shadowOf(posts).getNextStartedActivityForResult();
        shadowOf(posts).receiveResult(request.intent, shadowOf(edit).getResultCode(), null);
    }
}
