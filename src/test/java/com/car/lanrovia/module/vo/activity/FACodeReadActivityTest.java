/*
 * Opens the FA start screen through ActivityJumper, shows that pressing start before the privacy
 * box is ticked starts no screen, then ticks it, presses start again and follows the started VO
 * editor until its list is filled with the car's VO codes.
 */
package com.car.lanrovia.module.vo.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import server.TestKit;

/**
 * BMW FA coding: start reads nothing until the privacy box is ticked; then the FA the coding
 * scripts (test data in resources/lua) read opens the VO editor with the car's VO codes.
 */
@RunWith(RobolectricTestRunner.class)
public class FACodeReadActivityTest {
    @Test
    public void readFaOpensTheVoEditor() throws Exception {
        TestKit.start();
        TestKit.loadBmwCar(false);

        ActivityJumper.openFaCodeRead(new OperationData());
        FACodeReadActivity start = TestKit.follow(FACodeReadActivity.class);
        // Clicked while the privacy box is still unticked, so the next assertion can show that
        // nothing was started.
        start.findViewById(R.id.start).performClick();
        // Passes only when the application's queue of started activities is empty.
        assertFalse(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestKit.tap(start.findViewById(R.id.privacy_iv));
        TestKit.tap(start.findViewById(R.id.start));

        // The read finishes asynchronously, so wait until the editor's start is queued before
        // following it.
        TestKit.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FACodeEditActivity editor = TestKit.follow(FACodeEditActivity.class);
        RecyclerView vos = editor.findViewById(R.id.vo_list);
        // Three rows are expected from the script data, with $4U8 in row 1.
        TestKit.waitFor(() -> vos.getAdapter() != null && vos.getAdapter().getItemCount() == 3);
        assertNotNull(TestKit.findText(TestKit.row(vos, 1), "$4U8", true));
    }
}
