package com.car.lanrovia.saas.main;

import static com.car.lanrovia.saas.SaasTestSupport.findText;
import static com.car.lanrovia.saas.SaasTestSupport.follow;
import static com.car.lanrovia.saas.SaasTestSupport.tapText;
import static com.car.lanrovia.saas.SaasTestSupport.waitFor;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.employee.EmployeeManagerActivity;
import com.lanrovia.interfaces.saas.struct.Company;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The workbench home: role login shows that role's functions; switching to the manager shows all of them. */
@RunWith(RobolectricTestRunner.class)
public class SaasMainActivityTest {
    @Test
    public void roleLoginShowsItsFunctionsAndManagerOpensEmployees() throws Exception {
        Company company = SaasTestSupport.ownerOfNewStore("13900000011", "North Garage");
        // as WorkshopListActivity opens it for the tapped company
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaasMainActivity.class).putExtra("COMPANY_INFO", company);
        SaasMainActivity main = Robolectric.buildActivity(SaasMainActivity.class, intent).setup().get();
        View root = main.getWindow().getDecorView();

        waitFor(() -> findText(root, "客户车辆") != null); // reception (the owner's login role)
        assertNull(findText(root, "员工管理"));

        main.findViewById(R.id.identify_layout).performClick();
        tapText(main, "店长");
        waitFor(() -> findText(root, "员工管理") != null);

        tapText(main, "员工管理");
        follow(EmployeeManagerActivity.class);
    }
}
