/*
 * Runs the poster flow against the test server. A discount coupon is created, then read back
 * through the session's coupon list. The poster type screen opens the creation screen, whose
 * settings and preview pages are checked and filled in. That same coupon list is handed back as a
 * faked picker result. Saving starts a web view activity whose URL carries the poster data in its
 * str query parameter, and the final assertion searches it for the title, the end date and the
 * first coupon's id.
 */
package com.car.lanrovia.smartStore.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.smartStore.CreateProjectPosterActivity;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.CouponInfoBean;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import server.TestKit;

/** 宣传海报: the poster screen holds its settings and preview pages; an activity poster with its title, dates and coupon passes the title check and opens the H5 maker with them. */
@RunWith(RobolectricTestRunner.class)
public class SelectPosterTypeActivityTest {
    @Test
    public void activityPosterOpensTheMaker() throws Exception {
        StoreSession s = StoreSession.open("13700000019");
        // The id in this response is discarded; the coupon is found again through the list fetched
        // next, which is also what the picker returns.
        s.post(ApiConfig.SaasUrls.CREATE_COUPON, TestKit.map("type", 1, "discount", 5, "beginTime", "2026-01-01",
                "endTime", "2099-01-01", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType());
        ArrayList<CouponInfoBean> coupons = s.<ArrayList<CouponInfoBean>>post(ApiConfig.SaasUrls.GET_STORE_COUPON_LIST,
                TestKit.map("cid", s.cid), new TypeToken<YSResponse<ArrayList<CouponInfoBean>>>() {}.getType()).result;

        SelectPosterTypeActivity types = Robolectric.buildActivity(SelectPosterTypeActivity.class).setup().get();
        TestKit.tap(types.findViewById(R.id.tvCreateNewPoster));
        CreateProjectPosterActivity poster = TestKit.follow(CreateProjectPosterActivity.class);
        // The name field is waited for before the preview fragment because the creation screen
        // builds its pages after it starts, not during the follow.
        TestKit.waitFor(() -> poster.findViewById(R.id.edt_name_search) != null);
        // the settings page, and beside it the preview page (PreviewPosterFragment) with its web view
        TestKit.waitFor(() -> poster.getPreviewFragment().getView() != null);
        assertTrue(poster.getPreviewFragment().getView().findViewById(R.id.web_view) instanceof android.webkit.WebView);
        ((TextView) poster.findViewById(R.id.edt_name_search)).setText("Spring sale");
        // what the date pickers fill in
        ((TextView) poster.findViewById(R.id.edt_time_start)).setText("2099-03-01");
        ((TextView) poster.findViewById(R.id.edt_time_end)).setText("2099-03-31");
        TestKit.tap(poster.findViewById(R.id.view_next_coupon));
        // The coupon picker never runs; its request intent is taken so that receiveResult answers
        // exactly that request with the fetched coupons under SELECT_COUPON.
        Intent picker = shadowOf(poster).getNextStartedActivityForResult().intent;
        shadowOf(poster).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECT_COUPON", coupons));
        // Coupon type 1 with discount 5 must render as this label, so a change to the coupon label
        // format breaks this line.
        assertEquals("已选：【折扣券】5折券", ((TextView) poster.findViewById(R.id.tv_selected_coupon)).getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // those started so far
        TestKit.tap(poster.findViewById(R.id.tv_right));

        TestKit.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent maker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), maker.getComponent().getClassName());
        String url = maker.getStringExtra("KEY_URL");
        String str = android.net.Uri.parse(url).getQueryParameter("str");
        // getQueryParameter decodes str, so the JSON quotes and brackets are matched unescaped; a
        // closing bracket right after the id means the coupons array holds exactly one id.
        assertTrue(url, url.contains("saas/poster/make/view?backApp=1&str=") && str.contains("Spring sale")
                && str.contains("2099-03-31") && str.contains("\"coupons\":[" + coupons.get(0).getId() + "]"));
    }
}
