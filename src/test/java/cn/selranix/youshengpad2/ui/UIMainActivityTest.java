/*
 * Opens the diagnosis screen the way the home tile does and checks what it shows. The jump goes
 * through ActivityJumper, the shadow application records the started intent, and the activity is
 * built from that intent. A menu case then lets the engine thread and the main looper run in turn
 * until the engine's menu page is visible, lays out its list and clicks an item by text. It then
 * waits for the message box that item leads to. A second case checks the status bar colour in day
 * mode.
 */
package cn.selranix.youshengpad2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.lanrovia.utils.ActivityJumper;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.menulist.UIMenuListFragment;
import cn.selranix.youshengpad2.ui.messagebox.UIMessageBoxMultipleButtonFragment;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home's 故障诊断 tile opens UIMainActivity (ActivityJumper.openMain); without a configured vehicle it starts
 * the engine's UI test entry, whose pages UIMainFragment shows by path and whose answers go back to the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class UIMainActivityTest {

    /** Lets the engine thread and the main looper run until the engine shows a page of that class. */
    private static Fragment waitForPage(UIMainActivity activity, Class<?> page) throws InterruptedException {
        // Up to 250 rounds with a 20 ms sleep, about five seconds, before giving up.
        for (int i = 0; i < 250; i++) {
            // Runs what the engine thread posted to the main looper, such as fragment
            // transactions, before the current page is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.uiMainFragment.getUiCurrentNativeFragment();
            // A page that is attached but not yet visible does not count, so a half-finished
            // transaction is not returned.
            if (page.isInstance(shown) && shown.isVisible()) {
                return shown;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the engine did not show " + page.getSimpleName());
    }

    /**
     * Depth-first from view itself, returning the first match in child order, or null when no view
     * matches.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // a plain string.
        return (TextView) find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Opens the diagnosis the way the home tile does and picks an item of the engine's menu. */
    private static UIMainActivity openAndPick(String menuItem) throws InterruptedException {
        // ApplicationUtils gets the test application before the jump, so the jump's started intent
        // is the one recorded below.
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        ActivityJumper.openMain();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, which starts the engine
        // side.
        UIMainActivity activity = Robolectric.buildActivity(UIMainActivity.class, intent).setup().get();

        View menu = waitForPage(activity, UIMenuListFragment.class).requireView();
        View items = menu.findViewById(R.id.recycler_view);
        // The list has no measured size in a unit test, so it is laid out by hand before its rows
        // can be searched.
        layOut(items);
        click(items, menuItem);
        return activity;
    }

    private static void layOut(View view) {
        // EXACTLY at 1080 by 1920 gives the list a fixed size, so it binds rows within that area.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void click(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull(text + " is shown", view);
        ((View) view.getParent()).performClick();
    }

    @Test
    public void engineMenuLeadsToItsMessageBox() throws Exception {
        UIMainActivity activity = openAndPick("消息框");

        Fragment box = waitForPage(activity, UIMessageBoxMultipleButtonFragment.class);
        assertNotNull(findText(box.requireView(), "这是一个消息框"));
    }

    @Test
    public void dayModeGetsTheDayStatusBarColour() {
        // isNightMode is static, so another test may have left it set; it is cleared before the
        // activity reads it.
        NightModeConfig.isNightMode = false;
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        ActivityJumper.openMain();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UIMainActivity activity = Robolectric.buildActivity(UIMainActivity.class, intent).setup().get();

        assertEquals(activity.getColor(com.car.lanrovia.R.color.status_bar_day_color), activity.getWindow().getStatusBarColor());
    }
}
