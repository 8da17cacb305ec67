/*
 * Builds a NightView with night mode switched on and a dark-colour attribute, checks that the
 * background takes that colour, then switches the view to day and checks that the background is
 * gone. The night-mode flag is a static shared by every test in the JVM, so it is reset after each
 * one.
 */
package com.talmedex.base.widget.nightmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.talmedex.base.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A Night* view takes its dark attribute in night mode and drops it again in day mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NightViewTest {

    /**
     * Puts the static NightModeConfig flag back to day, so a later test in the same JVM does not
     * start in night mode.
     */
    @After
    public void dayAgain() {
        NightModeConfig.isNightMode = false;
    }

    @Test
    public void darkBackgroundAppliesAtNightOnly() {
        NightModeConfig.isNightMode = true;
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.night_alpha_dark_linear, "#ff102030")
                .build();
        NightView view = new NightView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(0xff102030, ((ColorDrawable) view.getBackground()).getColor());

        view.applyDarkColor(false);
        assertNull(view.getBackground());
    }
}
