package com.car.lanrovia.saas;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.map;
import static server.TestKit.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.car.lanrovia.saas.workshop.VehicleConditionDetailActivity;
import com.car.lanrovia.saas.workshop.VehicleConditionManagementActivity;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.saas.data.AppointmentSetItemData;
import com.lanrovia.interfaces.saas.data.AppointmentSetTimeData;
import com.lanrovia.interfaces.saas.data.CustomerCarAddData;
import com.lanrovia.interfaces.saas.data.StaffAddData;
import com.lanrovia.interfaces.saas.data.TicketAddData;
import com.lanrovia.interfaces.saas.data.WorkshopAssignData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CustomerCarAddResult;
import com.lanrovia.interfaces.saas.result.TicketAddResult;
import com.lanrovia.interfaces.saas.struct.Company;
import com.lanrovia.interfaces.saas.struct.CustomProjectItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;

import app.saas.SaasRestApiAccessor;

import app.api.ApiConfig;
import server.LocalServer;
import server.TestKit;
import session.SessionManager;

/** Set-up of the saas screen tests (on server.TestKit): the owner of a new store signed in, and the workbench opened for it. */
public final class SaasTestSupport {
    private SaasTestSupport() {
    }

    /** Signs the mobile in, creates its store and returns the company as the workshop list hands it on (roles 1 and 4). */
    public static Company ownerOfNewStore(String mobile, String storeName) throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, mobile);
        YSResponse<Map<String, Object>> created = TestKit.post(ApiConfig.SaasUrls.CREATE_COMPANY, map("name", storeName), token,
                new TypeToken<YSResponse<Map<String, Object>>>() {}.getType());
        Company company = new Company();
        company.cid = ((Number) created.result.get("cid")).intValue();
        company.name = storeName;
        company.role_list = new ArrayList<>();
        company.role_list.add(role(1, "接车员"));
        company.role_list.add(role(4, "店长"));
        return company;
    }

    private static CompanyInfo.Role role(int id, String name) {
        CompanyInfo.Role role = new CompanyInfo.Role();
        role.id = id;
        role.name = name;
        return role;
    }

    /** Opens the workbench for the company as the workshop list does and waits for its role login. */
    public static SaasMainActivity openWorkbench(Company company) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaasMainActivity.class).putExtra("COMPANY_INFO", company);
        SaasMainActivity main = Robolectric.buildActivity(SaasMainActivity.class, intent).setup().get();
        waitFor(() -> SessionManager.getInstance().getSaasUserInfo() != null
                && findText(main.getWindow().getDecorView(), "开单") != null);
        return main;
    }

    /** The workbench of a new store's owner, switched to the manager (店长), who has every function. */
    public static SaasMainActivity managerWorkbench(String mobile, String storeName) throws Exception {
        SaasMainActivity main = openWorkbench(ownerOfNewStore(mobile, storeName));
        TestKit.tap(main.findViewById(R.id.identify_layout));
        TestKit.tapText(main, "店长");
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        waitFor(() -> findText(main.findViewById(R.id.identify_layout), "店长") != null && grid.getAdapter().getItemCount() > 10);
        return main;
    }

    /** Taps a function of the workbench grid, scrolling down to it as the user does (the overview stands above it). */
    public static void openFunction(SaasMainActivity main, String name) {
        ((RecyclerView) main.findViewById(R.id.recycler_view)).scrollToPosition(0);
        waitFor(() -> findText(main.getWindow().getDecorView(), name) != null || scrolled(main));
        TestKit.tapText(main, name);
    }

    private static boolean scrolled(SaasMainActivity main) {
        ((RecyclerView) main.findViewById(R.id.recycler_view)).scrollBy(0, 40);
        return false;
    }

    /** Calls a SaaS accessor with the workbench's session and waits for its answer; a failure fails the test. */
    public static <T> T saas(Function<SaasRestApiAccessor.ResponseCallback<T>, Boolean> request) {
        Object[] got = new Object[1];
        String[] failed = new String[1];
        request.apply(new SaasRestApiAccessor.ResponseCallback<T>() {
            @Override public void onResponse(SsResponse<T> r) {
                if (r.isSuccess()) got[0] = r.result; else failed[0] = r.errcode + " " + r.errmsg;
            }
            @Override public boolean isValid() { return false; }
            @Override public void onError(int code, String message) { failed[0] = code + " " + message; }
        });
        waitFor(() -> got[0] != null || failed[0] != null);
        if (failed[0] != null) throw new AssertionError(failed[0]);
        @SuppressWarnings("unchecked") T result = (T) got[0];
        return result;
    }

    /** A work order opened at the counter for a new car of the store, with one custom item; its id. */
    public static int openedOrder(String carNumber, String itemName) {
        CustomerCarAddData car = new CustomerCarAddData();
        car.car_number = carNumber;
        car.custome_name = "Zhao";
        CustomerCarAddResult added = saas(cb -> SaasRestApiAccessor.addCustomerCar(car, cb));
        TicketAddData order = new TicketAddData();
        order.customer_car_id = added.id;
        order.action = 2; // save and open
        CustomProjectItem item = new CustomProjectItem();
        item.name = itemName;
        item.cost = 3500;
        order.item_custom_list.add(item);
        TicketAddResult ticket = saas(cb -> SaasRestApiAccessor.addTicket(order, cb));
        return ticket.id;
    }

    /** An order opened for a new car of the store (openedOrder) and dispatched to a new staff member; its id. */
    public static int dispatchedOrder(String carNumber, String itemName, String staffName, String staffMobile) {
        WorkshopAssignData assign = new WorkshopAssignData();
        assign.ticket_id = openedOrder(carNumber, itemName);
        assign.staff_id_list.add(staff(staffName, staffMobile));
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.assignWorkshop(assign, false, cb));
        return assign.ticket_id;
    }

    /** The store takes appointments for the item (a business type of its items) in these hours ("HH:mm:ss"). */
    public static void offerAppointments(String item, String opens, String closes) {
        AppointmentSetItemData items = new AppointmentSetItemData();
        items.item_list.add(item);
        saas(cb -> SaasRestApiAccessor.setAppointmentItem(items, cb));
        AppointmentSetTimeData hours = new AppointmentSetTimeData();
        hours.appointment_start_time = opens;
        hours.appointment_end_time = closes;
        saas(cb -> SaasRestApiAccessor.setAppointmentTime(hours, cb));
    }

    /** The platform publishes a condition-check template of one part with one item to check. */
    public static void publishCheckTemplate(String name, String part, String item) throws Exception {
        LocalServer.start().publish("car_condition_template", TestKit.json("name", name,
                "item_list", java.util.List.of(TestKit.map("name", part, "sub_item_list", java.util.List.of(TestKit.map("sub_item_name", item))))));
    }

    /** The manager's workbench of a new store: the platform publishes a check template (常规检查, one part with one item) and an order is opened for the car, whose check waits. */
    public static SaasMainActivity workbenchWithCheck(String mobile, String storeName, String carNumber, String part, String item) throws Exception {
        SaasMainActivity main = managerWorkbench(mobile, storeName);
        publishCheckTemplate("常规检查", part, item);
        openedOrder(carNumber, "换机油");
        return main;
    }

    /** The workbench's condition-check list (车况检查). */
    public static VehicleConditionManagementActivity checkList(SaasMainActivity main) {
        openFunction(main, "车况检查");
        return TestKit.follow(VehicleConditionManagementActivity.class);
    }

    /** Taps the text (a car in the check list, an order's check state) and waits until the check it opens shows the item. */
    public static VehicleConditionDetailActivity openCheck(Activity from, String text, String item) {
        TestKit.tapText(from, text);
        VehicleConditionDetailActivity check = TestKit.follow(VehicleConditionDetailActivity.class);
        waitFor(() -> findText(check.getWindow().getDecorView(), item) != null);
        return check;
    }

    /** The device has a back camera and the app may use it (the scan screens). */
    public static void backCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** A staff member added to the store; its id. */
    public static int staff(String name, String mobile) {
        StaffAddData data = new StaffAddData();
        data.name = name;
        data.mobile = mobile;
        Object added = SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addStaff(data, cb));
        return ((Number) ((Map<?, ?>) added).get("id")).intValue();
    }
}
