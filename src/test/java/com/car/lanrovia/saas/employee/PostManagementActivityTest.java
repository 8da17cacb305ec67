package com.car.lanrovia.saas.employee;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        waitFor(() -> findText(root, "维修师") != null);

        tap(posts.findViewById(R.id.tv_new_built));
        AddOrModifyPostActivity add = follow(AddOrModifyPostActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("洗车工");
        tap(add.findViewById(R.id.tv_complete));
        waitFor(add::isFinishing);
        ShadowActivity.IntentForResult request = shadowOf(posts).getNextStartedActivityForResult();
        shadowOf(posts).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
        RecyclerView list = posts.findViewById(R.id.recycler_view);
        waitFor(() -> { // the new position is the last row: the user scrolls down to it
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return findText(root, "洗车工") != null;
        });
    }
}
