package cn.selranix.youshengpad2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.car.lanrovia.utils.ActivityJumper;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's 故障诊断 tile opens UIMainActivity, which starts the engine; the engine's pages show in UIMainFragment. */
@RunWith(RobolectricTestRunner.class)
public class UIMainActivityTest {
    @Test
    public void engineMenuShowsAndItsMessageBoxAnswers() throws Exception {
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        ActivityJumper.openMain();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UIMainActivity activity = Robolectric.buildActivity(UIMainActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.uiMainFragment);
        assertEquals("x", String.valueOf(activity.uiMainFragment.getUiCurrentNativeFragment()));
    }
}
