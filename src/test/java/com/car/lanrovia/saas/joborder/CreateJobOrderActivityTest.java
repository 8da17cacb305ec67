/*
 * Walks work orders through the app's screens. The tests create an order with a picked car and a
 * custom item, add maintenance items from the selector (once directly and once across two
 * searches), and edit a seeded order's item price from its detail. Each child screen that returns
 * data (the car list, the item editors and the selector) has its result code and intent handed
 * back to the order form by hand through Robolectric's shadow, because the result is not delivered
 * by itself. Store data is seeded through SaasRestApiAccessor calls wrapped in
 * SaasTestSupport.saas before the screens open, and the outcome is awaited as text with waitFor.
 */
package com.car.lanrovia.saas.joborder;

import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.car.CustomerCarListActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.car.lanrovia.saas.project.activity.AddOrModifyCustomProjectItemActivity;
import com.car.lanrovia.saas.project.activity.ProjectSelectActivity;
import com.car.lanrovia.saas.project.activity.ModifyJobOrderProjectItemActivity;
import com.lanrovia.interfaces.saas.data.ItemAddData;
import com.lanrovia.interfaces.saas.data.TicketAddData;
import com.lanrovia.interfaces.saas.result.TicketAddResult;
import com.lanrovia.interfaces.saas.struct.ProjectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.saas.SaasRestApiAccessor;
import server.TestKit;

/** A work order: pick the store's car, add a custom item, save; the detail shows the stored order, the history lists it with its state, number and time; cancelled from its detail, it lists as cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CreateJobOrderActivityTest {
    @Test
    public void savedOrderIsShownInDetailAndHistory() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000012", "South Garage"));
        TestKit.storeCar("粤B12345", "Zhao");

        tapText(main, "开单");
        CreateJobOrderActivity create = follow(CreateJobOrderActivity.class);
        tap(create.findViewById(R.id.activity_create_job_order_car_info_view));
        CustomerCarListActivity list = follow(CustomerCarListActivity.class);
        // Waiting for the plate first makes sure the list has loaded before its checkbox is looked
        // up.
        waitFor(() -> findText(list.getWindow().getDecorView(), "粤B12345") != null);
        // The checkbox is found by the appcompat id, not an app id; the first match in the tree is
        // the store's only car.
        tap(list.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.checkbox));
        tap(list.findViewById(R.id.btn_sure));
        waitFor(list::isFinishing);
        ShadowActivity.IntentForResult carRequest = shadowOf(create).getNextStartedActivityForResult();
        // Both the result code and the result intent are passed back, because the intent carries
        // the picked car.
        shadowOf(create).receiveResult(carRequest.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        tap(create.findViewById(R.id.activity_create_job_order_service_custom_layout));
        AddOrModifyCustomProjectItemActivity item = follow(AddOrModifyCustomProjectItemActivity.class);
        ((EditText) item.findViewById(R.id.name_view)).setText("补胎");
        ((EditText) item.findViewById(R.id.price_view)).setText("35");
        tap(item.findViewById(R.id.submit));
        // There is no wait for the editor to finish here; its result is read right after the
        // submit tap.
        ShadowActivity.IntentForResult itemRequest = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(itemRequest.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());

        ((EditText) create.findViewById(R.id.activity_create_job_order_carry_look)).setText("左前胎漏气");
        tap(create.findViewById(R.id.action_btn_left)); // save
        waitFor(create::isFinishing);
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> findText(root, "补胎") != null);
        assertEquals("左前胎漏气", ((TextView) detail.findViewById(R.id.fault_edittext)).getText().toString());
        View tabs = detail.findViewById(R.id.ticket_top_layout);
        // getLocationInWindow fills [x, y], so index 1 below is each view's top.
        int[] tabsAt = new int[2], faultAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        detail.findViewById(R.id.fault_edittext).getLocationInWindow(faultAt);
        // The fault field must start at or below the tabs' bottom edge. For example, tabs at y 200
        // with height 96 need the field at y 296 or lower.
        assertTrue(tabs.getHeight() > 0 && faultAt[1] >= tabsAt[1] + tabs.getHeight()); // the content below the title bar and tabs

        // The history is opened from main, while detail stays open and is used again for the
        // cancel below.
        tapText(main, "开单记录");
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        Date now = new Date(); // the row: its state, number and time
        // The order number is matched by its label plus today's date in yyyyMMdd, and the time by
        // today's date in yyyy-MM-dd followed by a space. These two partial strings pass true as a
        // third argument, unlike the exact matches.
        waitFor(() -> findText(history.getWindow().getDecorView(), "粤B12345") != null && findText(history.getWindow().getDecorView(), "待报价") != null
                && findText(history.getWindow().getDecorView(), "工单号：" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now), true) != null
                && findText(history.getWindow().getDecorView(), new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(now), true) != null);

        tap(detail.findViewById(R.id.left)); // cancel the saved order
        // The cancel is taken as done once the left button turns GONE, and only then is the
        // history opened again.
        waitFor(() -> detail.findViewById(R.id.left).getVisibility() == View.GONE);
        tapText(main, "开单记录");
        OrderRecordActivity again = follow(OrderRecordActivity.class);
        waitFor(() -> findText(again.getWindow().getDecorView(), "已取消") != null);
    }

    @Test
    public void pickedMaintenanceItemJoinsTheOrder() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000042", "Pine Garage"));
        ItemAddData item = new ItemAddData();
        item.name = "更换机油";
        item.cost = 15000;
        item.type = 1; // maintenance, as the item editor sends it
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addItem(item, cb));

        tapText(main, "开单");
        CreateJobOrderActivity create = follow(CreateJobOrderActivity.class);
        tap(create.findViewById(R.id.activity_create_job_order_service_maintain_layout));
        ProjectSelectActivity select = follow(ProjectSelectActivity.class);
        RecyclerView rows = select.findViewById(R.id.recyclerview);
        waitFor(() -> findText(rows, "更换机油") != null);
        // With one item stored, row 0 is that item; the tap selects it and the confirm returns the
        // selection.
        tap(row(rows, 0));
        tap(select.findViewById(R.id.tx_confirm));
        waitFor(select::isFinishing);
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitFor(() -> findText(create.getWindow().getDecorView(), "更换机油") != null);
    }

    @Test
    public void picksFromTwoSearchesBothJoinTheOrder() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000043", "Moss Garage"));
        for (String name : new String[]{"更换机油", "更换刹车片"}) {
            ItemAddData item = new ItemAddData();
            item.name = name;
            item.cost = 15000;
            item.type = 1; // maintenance
            SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.addItem(item, cb));
        }

        tapText(main, "开单");
        CreateJobOrderActivity create = follow(CreateJobOrderActivity.class);
        tap(create.findViewById(R.id.activity_create_job_order_service_maintain_layout));
        ProjectSelectActivity select = follow(ProjectSelectActivity.class);
        RecyclerView rows = select.findViewById(R.id.recyclerview);
        EditText search = select.findViewById(R.id.search_edit);
        search.setText("机油");
        // Each search narrows the rows to a single item, so row 0 below is the item just searched
        // for.
        waitFor(() -> findText(rows, "更换机油") != null && findText(rows, "更换刹车片") == null);
        tap(row(rows, 0));
        search.setText("刹车");
        waitFor(() -> findText(rows, "更换刹车片") != null && findText(rows, "更换机油") == null);
        // The earlier pick has to survive the second search, because both items are expected on
        // the order after a single confirm.
        tap(row(rows, 0));
        tap(select.findViewById(R.id.tx_confirm));
        waitFor(select::isFinishing);
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        View order = create.getWindow().getDecorView();
        // The check runs on the order form's whole tree, which must list both picked names.
        waitFor(() -> findText(order, "更换机油") != null && findText(order, "更换刹车片") != null);
    }

    @Test
    public void savedOrderIsEditedFromItsDetail() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000064", "Fir Garage"));
        TicketAddData order = new TicketAddData();
        order.customer_car_id = TestKit.storeCar("粤B64064", "Qian");
        order.action = 1; // saved, not yet opened
        ProjectItem oil = new ProjectItem();
        oil.name = "更换机油";
        oil.cost = 15000;
        // The seeded order holds one maintenance item, the one whose price is changed below.
        order.item_maintenance_list.add(oil);
        SaasTestSupport.<TicketAddResult>saas(cb -> SaasRestApiAccessor.addTicket(order, cb));

        tapText(main, "开单记录");
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        // The history row is opened by tapping its plate text.
        tapText(history, "粤B64064");
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "更换机油") != null);
        Thread.sleep(500); // the bar's double-tap guard is 1000 ms
        tap(detail.findViewById(R.id.bottom_containerview).findViewById(R.id.right)); // 处理: edit the order
        CreateJobOrderActivity edit = follow(CreateJobOrderActivity.class);
        waitFor(() -> findText(edit.getWindow().getDecorView(), "更换机油") != null);
        // With only one item on the order, this control opens the editor for that item.
        tap(edit.findViewById(R.id.ll_custom_modify));
        ModifyJobOrderProjectItemActivity item = follow(ModifyJobOrderProjectItemActivity.class);
        ((EditText) item.findViewById(R.id.priceView)).setText("180");
        tap(item.findViewById(R.id.submit));
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The edited item comes back through the result intent, along with the result code.
        shadowOf(edit).receiveResult(request.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        tap(edit.findViewById(R.id.action_btn_left)); // save
        waitFor(edit::isFinishing);

        OrderRecordDetailActivity saved = follow(OrderRecordDetailActivity.class);
        // The total is searched only within the bottom bar, so the edited price of 180 must reach
        // the order's total, shown with two decimals.
        waitFor(() -> findText(saved.findViewById(R.id.bottom_containerview), "￥180.00") != null); // the order's total
    }
}
