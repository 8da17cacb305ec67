package cn.selranix.youshengpad2.ui.datastream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's live data page (DataStream): values the engine sets, and the freeze button it polls for. */
@RunWith(RobolectricTestRunner.class)
public class UIDataStreamFragmentTest {

    @Test
    public void liveValueIsShownAndFreezeGoesToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIDataStreamDelegate stream = (UIDataStreamDelegate) NativeDiagEngine.page("DataStream");
            stream.Init("数据流");
            stream.AddItem("发动机转速", "0", "rpm");
            stream.AddItem("冷却液温度", "20", "℃");
            stream.SetValue(0, "812");
            long c;
            do {
                c = stream.Show();
            } while (c == UIConfig.ID_NOTHING);
            code.set(c);
            stream.destructor();
        });

        UIDataStreamFragment page = TestKit.enginePage(activity, UIDataStreamFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "812") != null);
        assertNotNull(TestKit.findText(page.requireView(), "冷却液温度"));
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_FREEZE);

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_FREEZON, code.get());
    }
}
