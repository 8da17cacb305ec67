package com.car.lanrovia.saas.main;

import static org.junit.Assert.assertNull;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.employee.EmployeeManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workbench home: role login shows that role's functions; switching to the manager shows all of them. */
@RunWith(RobolectricTestRunner.class)
public class SaasMainActivityTest {
    @Test
    public void roleLoginShowsItsFunctionsAndManagerOpensEmployees() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000011", "North Garage"));
        View root = main.getWindow().getDecorView();
        waitFor(() -> findText(root, "客户车辆") != null); // reception (the owner's login role)
        assertNull(findText(root, "员工管理"));

        tap(main.findViewById(R.id.identify_layout));
        tapText(main, "店长");
        SaasTestSupport.openFunction(main, "员工管理"); // below the store's overview: the user scrolls down to it
        follow(EmployeeManagerActivity.class);
    }
}
