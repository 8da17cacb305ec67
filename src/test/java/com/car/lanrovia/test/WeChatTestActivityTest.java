package com.car.lanrovia.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.car.lanrovia.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat test screen shares a text: the WeChat app (outside) is handed it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTestActivityTest {
    @Test
    public void sharesText() {
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        WeChatTestActivity screen = Robolectric.buildActivity(WeChatTestActivity.class).setup().get();

        screen.findViewById(R.id.share_text_btn).performClick();
        SendMessageToWX.Req text = sent();
        assertEquals("微信文本分享测试", ((WXTextObject) text.message.mediaObject).text);

        // The picture share is not checked here: Robolectric's PNG encoder writes its 150x150 thumbnail uncompressed
        // (90 KB), over the SDK's 64 KB limit, so the SDK drops it before WeChat would get it.
    }

    private static SendMessageToWX.Req sent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return new SendMessageToWX.Req(intent.getExtras());
    }
}
