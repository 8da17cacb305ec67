/*
 * Runs the cashier screen end to end against the test server. An order is set up as dispatched,
 * then finished in the workshop and passed at the check through direct API calls. The cashier list
 * is opened, and the order's detail is settled. The detail's result code is then handed back to
 * the list by hand, and the test waits for the order to leave the list.
 */
package com.car.lanrovia.saas.receipt;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.saas.SaasRestApiAccessor;

/** Cashier: a completed order waits for payment with its cost; settling it (已付) in its detail takes it off the pending list. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptActivityTest {
    @Test
    public void settledOrderLeavesThePendingList() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000016", "Lake Garage");
        int order = SaasTestSupport.dispatchedOrder("粤B20004", "洗车", "Wu Qi", "13900000116");
        // The order goes through work and then the check before the cashier screen opens, so it
        // already waits for payment when the list first loads.
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.completeWorkshop(order, cb));
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.passWorkshopTicket(order, cb));

        SaasTestSupport.openFunction(main, "收银");
        ReceiptActivity receipts = follow(ReceiptActivity.class);
        // The expected cost is built from the app's cost_str format with 35f rather than written
        // as a literal, so a change of wording in that resource does not break the check.
        waitFor(() -> findText(receipts.getWindow().getDecorView(), String.format(receipts.getString(R.string.cost_str), 35f)) != null); // its cost
        tapText(receipts, "粤B20004");
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        tapText(detail, detail.getString(R.string.ss_button_settle_paid));
        waitFor(() -> findText(detail.getWindow().getDecorView(), detail.getString(R.string.ss_button_settle_paid)) == null); // settled: no bar

        // Robolectric does not carry a result from one activity back to another. The list's
        // pending request is taken and given the detail's result code, and only then does the list
        // drop the settled order.
        ShadowActivity.IntentForResult request = shadowOf(receipts).getNextStartedActivityForResult();
        shadowOf(receipts).receiveResult(request.intent, shadowOf(detail).getResultCode(), null);
        View root = receipts.getWindow().getDecorView();
        waitFor(() -> findText(root, "粤B20004") == null);
    }
}
