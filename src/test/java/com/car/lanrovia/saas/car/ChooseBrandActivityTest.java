/*
 * Builds a new customer car through the brand and model pickers of the owner's workbench, against
 * data the platform publishes on the local server. Each picker's result is passed back by hand,
 * inner picker first, until the form shows the full car name. The car is saved and given one
 * order. The car list's newest row then opens its detail, which must show the name and one order.
 * The order list opened from the detail lists only this car's plate, although another car's order
 * also exists in the store.
 */
package com.car.lanrovia.saas.car;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.json;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.lanrovia.interfaces.saas.data.TicketAddData;
import com.lanrovia.interfaces.saas.result.TicketAddResult;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.saas.SaasRestApiAccessor;

import server.LocalServer;

/** The car picker of a new customer car: a brand the platform publishes, then one of its models' platforms and styles; the form shows the three names, the saved car's detail shows them and opens its orders. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBrandActivityTest {
    @Test
    public void pickedModelAndOrdersShowOnTheCarDetail() throws Exception {
        // The workbench stays in the role it logs in with; no switch to the manager is made.
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000034", "Oak Garage"));
        LocalServer server = LocalServer.start();
        // brand_id 7 links the published model to the published brand, so the model screen for
        // Audi lists A4L.
        server.publish("brand", json("brand_id", 7, "name", "Audi"));
        server.publish("car_model", json("brand_id", 7, "car_platform_name", "A4L", "style_name", "2020款 40 TFSI"));
        SaasTestSupport.openedOrder("粤B34035", "换机油"); // another car's order

        tap(main.findViewById(R.id.add_car));
        NewCustomerCarActivity form = follow(NewCustomerCarActivity.class);
        tap(form.findViewById(R.id.car_style_layout));
        ChooseBrandActivity brands = follow(ChooseBrandActivity.class);
        tapText(brands, "Audi");
        ChooseCarInformationActivity models = follow(ChooseCarInformationActivity.class);
        tapText(models, "A4L");
        tapText(models, "2020款 40 TFSI");
        waitFor(models::isFinishing);

        // The model result goes first to the brand screen, and the brand screen's result then goes
        // to the form. Reversing the order would hand the form a brand result that does not yet
        // carry the model.
        shadowOf(brands).receiveResult(shadowOf(brands).getNextStartedActivityForResult().intent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(request.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        // The form joins the brand, platform and style names with spaces.
        waitFor(() -> "Audi A4L 2020款 40 TFSI".equals(((TextView) form.findViewById(R.id.car_style)).getText().toString()));

        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(models); // the finished pickers close
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(brands);
        ((EditText) form.findViewById(R.id.license_edit)).setText("粤B34034");
        ((EditText) form.findViewById(R.id.hint_customer_name)).setText("Sun");
        form.findViewById(R.id.checkbox_person).performClick();
        // Saving needs a plate, a customer name and the person checkbox filled in first.
        tap(form.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // saved
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        TicketAddData order = new TicketAddData(); // an order of this car
        // The detail opened after saving carries the saved car in its CUSTOMER_CAR_INFO extra, and
        // that car's id is used for the order.
        order.customer_car_id = ((CustomerCarInfo) follow(CustomerCarDetailActivity.class).getIntent().getSerializableExtra("CUSTOMER_CAR_INFO")).id;
        // The order is added through the API, so the detail's order count becomes 1.
        SaasTestSupport.<TicketAddResult>saas(cb -> SaasRestApiAccessor.addTicket(order, cb));
        tap(main.findViewById(R.id.to_see_car));
        tap(row(follow(CustomerCarListActivity.class).findViewById(R.id.recycler_view), 0).findViewById(R.id.ll_car_list_item)); // the newest car
        CustomerCarDetailActivity detail = follow(CustomerCarDetailActivity.class);
        // The detail shows the picked name and an order count ending in (1次), the single order
        // added above.
        waitFor(() -> "Audi A4L 2020款 40 TFSI".equals(((TextView) detail.findViewById(R.id.carStyleEditText)).getText().toString())
                && ((TextView) detail.findViewById(R.id.orderRecordTextView)).getText().toString().endsWith("(1次)"));
        tap(detail.findViewById(R.id.orderRecordTextView)); // 接车记录: the car's orders
        OrderRecordActivity orders = follow(OrderRecordActivity.class);
        waitFor(() -> findText(orders.getWindow().getDecorView(), "粤B34034") != null);
        // The other car's plate must be absent, so the list holds only the orders of the car it
        // was opened from.
        assertNull(findText(orders.getWindow().getDecorView(), "粤B34035"));
    }
}
