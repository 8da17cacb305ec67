/*
 * Drives the app from the main screen's mine tab into the About screen with Robolectric, then
 * checks the version line and where the privacy entry leads. The steps run in a fixed order: start
 * the local backend, build MainActivity, switch to the mine fragment, tap About, then read and tap
 * on the About screen.
 */
package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.TestKit.child;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.waitForStart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.web.WebViewActivity;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.TestKit;

/** About, from the mine tab: the app's version is shown and the privacy policy opens as an agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionAndOpensPrivacyPolicy() throws Exception {
        TestKit.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        // The fragment is found by its tag "mine" only after the tab tap, and requireView throws
        // if that fragment has no view yet.
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        tap(mine.findViewById(R.id.about_background));
        AboutActivity about = follow(AboutActivity.class);

        String version = ApplicationUtils.getInstance().getAppVersionName();
        // An empty version name would let the next equality pass on the label alone, so it is
        // ruled out first.
        assertFalse(version.isEmpty());
        // The shown text is the app_version string resource with the version name appended
        // directly, with nothing between them.
        assertEquals(about.getString(R.string.app_version) + version, ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        tap(about.findViewById(R.id.about_privacy_root));
        Intent page = waitForStart(WebViewActivity.class);
        // The web page is identified by the "KEY_URL" extra of the intent that was started.
        assertEquals(ApiConfig.getPreviewUrlType3(), page.getStringExtra("KEY_URL"));
    }
}
