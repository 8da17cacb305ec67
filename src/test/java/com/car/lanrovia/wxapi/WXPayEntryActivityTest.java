/*
 * Checks that the WeChat pay entry finishes on a pay result and starts no other screen.
 */
package com.car.lanrovia.wxapi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talmedex.base.utils.ApplicationUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat pay hands its result back to the pay entry, which closes at once and opens nothing else. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Test
    public void payResultClosesEntry() {
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = "wx-prepay-1";
        // onResp is called directly in place of WeChat's callback; errCode 0 is a successful
        // payment.
        entry.onResp(resp);

        assertTrue(entry.isFinishing());
        // Null means the shadow recorded no started intent at all.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
