/*
 * Drives a three-tab AverageTabLayout3 by clicking its centre tab and checks three results at
 * once: the listener got exactly that tab's title, the centre tab became selected, and the first
 * tab did not.
 */
package com.talmedex.base.widget.tabLayout.tabLayoutAverage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talmedex.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A tap on a tab selects it and reports its title, which the screens map to a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AverageTabLayout3Test {

    @Test
    public void tapSelectsTheTabAndReportsItsTitle() {
        AverageTabLayout3 tabs = new AverageTabLayout3(RuntimeEnvironment.getApplication());
        tabs.setTabTitles("待检查", "检查中", "检查完成").setTabNumbers("3", "0", "");
        List<String> reported = new ArrayList<>();
        // The cast chooses which setOnClickListener overload receives the method reference, so
        // reported::add records each title the layout reports instead of acting as a plain view
        // listener.
        tabs.setOnClickListener((AverageTabLayout3.OnTabClickListener) reported::add);

        TabItemAverage centre = tabs.findViewById(R.id.center_tab);
        centre.performClick();

        assertEquals(List.of("检查中"), reported);
        assertTrue(centre.isSelected());
        assertFalse(tabs.<TabItemAverage>findViewById(R.id.first_tab).isSelected());
    }
}
