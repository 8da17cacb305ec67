package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestKit;

/** 预约详情: a booking not yet arrived is cancelled after the confirm and then shows as cancelled; the store's WeChat code opens large. */
@RunWith(RobolectricTestRunner.class)
public class NewProjectDetailActivityTest {
    @Test
    public void cancelledBookingShowsCancelled() throws Exception {
        NewProjectDetailActivity detail = bookedDetail("13700000021", "13988889999", "Chen", "2099-04-05 14:00");
        TextView status = detail.findViewById(R.id.tv_status);
        TestKit.waitFor(() -> "取消预约".contentEquals(((TextView) detail.findViewById(R.id.tv_left)).getText()));

        TestKit.tap(detail.findViewById(R.id.tv_left));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确定
        TestKit.waitFor(() -> "已取消".contentEquals(status.getText()));
    }

    @Test
    public void customerToActivateOpensTheStoreCode() throws Exception {
        NewProjectDetailActivity detail = bookedDetail("13700000072", "13988887777", "Lin", "2099-04-06 10:00");
        TestKit.tap(detail.findViewById(R.id.tv_tobe_use_project));
        TestKit.waitFor(() -> detail.getRightFragment().getView() != null
                && detail.getRightFragment().requireView().findViewById(R.id.layoutWechatCode).isShown());
        assertEquals("需要授权绑定", ((TextView) detail.getRightFragment().requireView().findViewById(R.id.tvUserStatus)).getText().toString());

        TestKit.tap(detail.getRightFragment().requireView().findViewById(R.id.ivWechatCode));
        StoreQRCodeActivity code = TestKit.follow(StoreQRCodeActivity.class);
        ImageView shown = code.findViewById(R.id.iv_store_qr_code);
        TestKit.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable // the code's picture, not the 16 px placeholder
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() > 16);
        android.graphics.Bitmap qr = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(Color.WHITE, qr.getPixel(0, 0)); // the quiet zone, then the corner mark's centre
        assertEquals(Color.BLACK, qr.getPixel(qr.getWidth() * 56 / 240, qr.getHeight() * 56 / 240));
    }

    /** The detail of a booking (not yet arrived) that user's store made for mobile's owner name at time. */
    private static NewProjectDetailActivity bookedDetail(String user, String mobile, String name, String time) throws Exception {
        StoreSession s = StoreSession.open(user);
        ActivityJumper.openProjectDetail(TestKit.booking(s.token, s.cid, 1, mobile, name, time, new ArrayList<>()));
        return TestKit.follow(NewProjectDetailActivity.class);
    }
}
