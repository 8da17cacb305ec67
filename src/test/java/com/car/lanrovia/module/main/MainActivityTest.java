/*
 * Robolectric tests that build MainActivity directly, most of them against a LocalServer started
 * through TestKit, and check tab choice, the activity reference that HomeUtil hands out, the
 * smart-store guide, the update offer and the activity popup. Login state and SPUtils preferences
 * outlive a single test, so each test that depends on them resets them first (clearLoginState,
 * KEY_STORE_GUIDE_SHOWN, KEY_APP_ACTIVITY_MESSAGE_ID). The guide tests share firstStoreVisit,
 * which leaves a signed-out main screen on the store tab with the guide unseen. The update and
 * popup tests first publish a release, and the popup test uses the installed version so that the
 * check finds no update.
 */
package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.UpdateAppDialog;
import server.LocalServer;

import server.TestKit;

/**
 * A banner or push "data" extra with jump type 100..103 opens the main screen on that tab; the store guide overlay;
 * the update check offers the platform's release only when it is newer than the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The extra is a JSON string; jump_type 102, inside the 100..103 range, must select
     * TAB_SMART_STORE.
     */
    @Test
    public void jumpTypeSelectsTab() {
        // No stale login from other tests of the run, whose refused token would log out to the home tab.
        app.login.model.LoginModel.getInstance2().clearLoginState();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", "{\"push_message_id\":0,\"jump_type\":102,\"jump_param\":\"\"}");
        // setup() runs the activity through create, start and resume, so the extra has been read
        // before getCurrentTab is asked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(MainActivity.TAB_SMART_STORE, main.getCurrentTab());
    }

    /** Once the main screen is closed and opened again, the main activity handed out is the new one, not the closed one. */
    @Test
    public void reopenedMainScreenIsTheMainActivity() {
        ApplicationUtils.getInstance().finishAllActivity(); // main screens of earlier tests
        // HomeUtil must return the instance just set up, which only holds if no earlier main
        // activity is still registered.
        org.robolectric.android.controller.ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(first.get(), com.talmedex.base.utils.HomeUtil.INSTANCE.getMainActivity());
        // The first instance is taken through its whole teardown before the second one is built,
        // so whatever it does on destroy has already run.
        first.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second assertSame shows that HomeUtil gives out the new instance and not the
        // destroyed one.
        assertSame(again, com.talmedex.base.utils.HomeUtil.INSTANCE.getMainActivity());
    }

    /** The main screen of a user signed out, on the smart-store tab for the first time (its guide not seen yet). */
    private static MainActivity firstStoreVisit() {
        app.login.model.LoginModel.getInstance2().clearLoginState();
        // Another test may have left this flag true, which would keep the guide hidden on the
        // store tab.
        SPUtils.getInstance().putBoolean("KEY_STORE_GUIDE_SHOWN", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the tab's background switches to the smart-store tab, which is where the guide
        // shows.
        TestKit.tap(TestKit.child(main, R.id.smart_store_background));
        return main;
    }

    @Test
    public void storeGuideShowsOnTheFirstStoreVisitUntilClosed() {
        MainActivity main = firstStoreVisit();
        assertEquals(View.VISIBLE, main.findViewById(R.id.smart_store_guide_layout).getVisibility());

        TestKit.tap(main.findViewById(R.id.iv_close));
        assertEquals(View.GONE, main.findViewById(R.id.smart_store_guide_layout).getVisibility());
        // A fresh activity reads the same preference, so a hidden guide here shows that closing it
        // was stored and not only kept in the first instance.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestKit.tap(TestKit.child(again, R.id.smart_store_background));
        assertEquals(View.GONE, again.findViewById(R.id.smart_store_guide_layout).getVisibility());
    }

    @Test
    public void tappedGuidePageClosesTheGuide() {
        MainActivity main = firstStoreVisit();
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.vp_guide);
        // The pager's pages may not be attached yet when the helper returns, so the test polls
        // until there is a child.
        TestKit.waitFor(() -> pages.getChildCount() > 0);
        View first = pages.getChildAt(0); // StoreGuideFragment of type 1: the select-car guide
        // getCreatedFromResId gives the drawable resource the ImageView was loaded from.
        assertEquals(R.drawable.img_select_car_guide, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) first.findViewById(R.id.iv_guide)).getDrawable()).getCreatedFromResId());

        TestKit.tap(first);
        assertEquals(View.GONE, main.findViewById(R.id.smart_store_guide_layout).getVisibility());
        // A tapped page hides the guide and also sets the flag that firstStoreVisit cleared.
        assertTrue(SPUtils.getInstance().getBoolean("KEY_STORE_GUIDE_SHOWN", false));
    }

    @Test
    public void updateIsOfferedOnlyForANewerRelease() throws Exception {
        LocalServer server = TestKit.start();
        String current = ApplicationUtils.getInstance().getAppVersionName();
        // A release with exactly the installed version name must not bring up the update dialog.
        server.publishApp(current, 2, new byte[]{1});
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the check time makes the absent dialog mean "no offer", not "reply not
        // handled yet".
        TestKit.waitFor(() -> same.getLastTimeCheckUpdate() > 0); // the index reply was handled
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateAppDialog));

        // Appending ".1" makes it newer, e.g. "1.2" becomes "1.2.1". The returned apk URL is
        // compared with the queued download below.
        String apk = server.publishApp(current + ".1", 2, new byte[]{1, 2});
        Robolectric.buildActivity(MainActivity.class).setup();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog && ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 " + current + ".1") != null);
        // Confirming the dialog must queue a DownloadManager request whose URI is the published
        // apk.
        TestKit.tapInDialog("确定");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals(apk, queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void activityPopupShowsAfterACheckWithoutUpdateAndOpensItsPage() throws Exception {
        LocalServer server = TestKit.start();
        // Publishing the installed version makes the check find no update, which is this test's
        // condition for the popup.
        server.publishApp(ApplicationUtils.getInstance().getAppVersionName(), 2, new byte[]{1});
        String page = server.url() + "/h5/spring";
        int id = server.publish("activity_popup", TestKit.json("title", "春季活动", "link_type", 1, "parameter", page, "type", 1,
                "picture_url", TestKit.picture("popup.png", android.graphics.Color.RED).getPath()));
        // The stored popup id is cleared so the popup published here is not treated as already
        // shown.
        SPUtils.getInstance().putString("KEY_APP_ACTIVITY_MESSAGE_ID", "");
        Robolectric.buildActivity(MainActivity.class).setup();

        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.image) != null);
        // Showing the popup records its id as a string under the key cleared above.
        assertEquals(String.valueOf(id), SPUtils.getInstance().getString("KEY_APP_ACTIVITY_MESSAGE_ID", ""));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.image));
        Intent opened = TestKit.waitForStart(com.car.lanrovia.module.web.WebViewActivity.class);
        // With link_type 1, tapping the image opens WebViewActivity with the popup's parameter as
        // KEY_URL.
        assertEquals(page, opened.getStringExtra("KEY_URL"));
    }
}
