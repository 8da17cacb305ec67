/*
 * Checks that a route path used by the engine resolves through ARouter to the page class after
 * UIRouter has initialised it. Navigation to a fragment route returns a new fragment instance, and
 * withString values arrive in its arguments Bundle.
 */
package cn.selranix.youshengpad2.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine reaches its pages by path: ARouter, started by UIRouter, finds the page class and hands on the extras. */
@RunWith(RobolectricTestRunner.class)
public class UIRouterTest {
    private static final String PAGE = "cn.selranix.youshengpad2.ui.blankfragment.UIBlankFragment";

    @Test
    public void navigationGivesTheEnginePageOfThePath() {
        // Sends Robolectric's log to standard output and turns on ARouter logging and debug mode,
        // so a failed lookup shows why.
        org.robolectric.shadows.ShadowLog.stream = System.out; ARouter.openLog(); ARouter.openDebug();
        UIRouter.init(RuntimeEnvironment.getApplication());

        // The path must match the route the page declares; the result is the page object, not a
        // started screen.
        Object page = ARouter.getInstance().build("/app/func_engine_jni/BlankFragment")
                .withString("VehicleCode", "uitest")
                .navigation();

        assertEquals(PAGE, page.getClass().getName());
        assertEquals("uitest", ((Fragment) page).getArguments().getString("VehicleCode"));
    }
}
