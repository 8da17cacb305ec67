package com.car.lanrovia.saas.car;

import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.waitFor;

import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A customer car added from the workbench opens its detail, which shows the car as the store keeps it. */
@RunWith(RobolectricTestRunner.class)
public class NewCustomerCarActivityTest {
    @Test
    public void addedCarIsShownInItsDetail() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000021", "Bay Garage"));
        tap(main.findViewById(R.id.add_car));
        NewCustomerCarActivity add = follow(NewCustomerCarActivity.class);
        ((EditText) add.findViewById(R.id.license_edit)).setText("粤B30001");
        ((EditText) add.findViewById(R.id.vin_edit)).setText("LSVAM4187C2184847");
        ((EditText) add.findViewById(R.id.hint_customer_name)).setText("Qian");
        add.findViewById(R.id.checkbox_person).performClick(); // a person (toggles the box)
        tap(add.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // saved
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));

        CustomerCarDetailActivity detail = follow(CustomerCarDetailActivity.class);
        // the VIN is not handed on with the car: it comes from the store's record
        waitFor(() -> "LSVAM4187C2184847".equals(((TextView) detail.findViewById(R.id.VINEditText)).getText().toString()));
    }
}
