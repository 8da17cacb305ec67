/*
 * Drives the customer-car form through the UI and checks the detail screen shown after each save.
 * The first test starts from an empty new store and adds a car from the workbench. The second
 * seeds a car through TestKit.storeCar, opens it from the car list, changes only its VIN and saves
 * again. Both tests end in waitFor on the detail's VIN text rather than a one-time assertion, so
 * the check passes once the text matches, however late it is filled in.
 */
package com.car.lanrovia.saas.car;

import static org.junit.Assert.assertTrue;
import static server.TestKit.follow;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestKit;

/** A customer car added from the workbench opens its detail, which shows the car as the store keeps it. */
@RunWith(RobolectricTestRunner.class)
public class NewCustomerCarActivityTest {
    @Test
    public void addedCarIsShownInItsDetail() throws Exception {
        // The phone number and store name differ from the ones the other test uses, so each test
        // works in a store of its own.
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000021", "Bay Garage"));
        tap(main.findViewById(R.id.add_car));
        NewCustomerCarActivity add = follow(NewCustomerCarActivity.class);
        ((EditText) add.findViewById(R.id.license_edit)).setText("粤B30001");
        ((EditText) add.findViewById(R.id.vin_edit)).setText("LSVAM4187C2184847");
        ((EditText) add.findViewById(R.id.hint_customer_name)).setText("Qian");
        add.findViewById(R.id.checkbox_person).performClick(); // a person (toggles the box)
        // The save is taken as done when a dialog shows; tapping that dialog's right button is
        // what leads on to the detail screen.
        tap(add.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // saved
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));

        CustomerCarDetailActivity detail = follow(CustomerCarDetailActivity.class);
        // the VIN is not handed on with the car: it comes from the store's record
        waitFor(() -> "LSVAM4187C2184847".equals(((TextView) detail.findViewById(R.id.VINEditText)).getText().toString()));
    }

    @Test
    public void editedCarIsShownInItsDetail() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000044", "Cedar Garage"));
        // The car is stored before the list opens, so the list's first load already holds it and
        // row 0 is that car.
        TestKit.storeCar("粤B30002", "Qian");
        tap(main.findViewById(R.id.to_see_car));
        CustomerCarListActivity list = follow(CustomerCarListActivity.class);
        // The row's tappable area and its plate view are both looked up so their bounds can be
        // compared below.
        View car = row(list.findViewById(R.id.recycler_view), 0), tapArea = car.findViewById(R.id.ll_car_list_item), plate = car.findViewById(R.id.car_number);
        // The width check comes first because it confirms the row was laid out; with zero-size
        // views every edge comparison would hold trivially.
        assertTrue(tapArea.getWidth() > 0 && plate.getLeft() >= tapArea.getLeft() && plate.getRight() <= tapArea.getRight()
                && plate.getTop() >= tapArea.getTop() && plate.getBottom() <= tapArea.getBottom()); // a tap on the plate opens the car
        tap(tapArea);
        CustomerCarDetailActivity detail = follow(CustomerCarDetailActivity.class);
        waitFor(() -> "粤B30002".contentEquals(((TextView) detail.findViewById(R.id.licenseEditText)).getText()));

        // The edit action is found by its label text, not by an id.
        tapText(detail, detail.getString(R.string.edit));
        NewCustomerCarActivity edit = follow(NewCustomerCarActivity.class);
        ((EditText) edit.findViewById(R.id.vin_edit)).setText("LSVAM4187C2184847");
        tap(edit.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // saved
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // This follow returns a new detail activity, distinct from detail, so the VIN check reads
        // the screen opened after the second save.
        CustomerCarDetailActivity shown = follow(CustomerCarDetailActivity.class);
        waitFor(() -> "LSVAM4187C2184847".equals(((TextView) shown.findViewById(R.id.VINEditText)).getText().toString()));
    }
}
