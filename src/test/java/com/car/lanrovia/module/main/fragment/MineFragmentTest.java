package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestKit.child;
import static server.TestKit.tap;
import static server.TestKit.waitForStart;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.user_center.info.MealActivity;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;
import server.TestKit;

/** Mine tab: the push switch is kept (KEY_SHOW_PUSH) and shown; OBD packages opens the package screen; night mode after confirming. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Test
    public void pushSwitchIsKeptAndPackagesOpen() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000061");
        SPUtils.getInstance().putBoolean("KEY_SHOW_PUSH", false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        tap(mine.findViewById(R.id.push_background));
        assertTrue(SPUtils.getInstance().getBoolean("KEY_SHOW_PUSH", false));
        assertEquals("当前状态：开启", ((TextView) mine.findViewById(R.id.push_status_text)).getText().toString());

        tap(mine.findViewById(R.id.meal_background));
        waitForStart(MealActivity.class);
    }

    @Test
    public void nightModeIsSwitchedOnAfterConfirming() throws Exception {
        SPUtils.getInstance().putBoolean("KEY_USE_NIGHT_MODE", false);
        NightModeConfig.isNightMode = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        tap(mine.findViewById(R.id.night_background));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确定

        assertTrue(SPUtils.getInstance().getBoolean("KEY_USE_NIGHT_MODE", false));
        assertTrue(NightModeConfig.isNightMode);
    }
}
