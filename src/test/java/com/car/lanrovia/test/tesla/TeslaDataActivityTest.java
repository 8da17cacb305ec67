/*
 * Checks that battery values read by the Tesla battery script reach the Tesla data screen's grid.
 * The local test kit is started, the script loaded and the car code set before the screen is
 * opened. The test then follows the started screen, waits for the battery tab label and for two
 * grid rows, and looks for the value in the first row.
 */
package com.car.lanrovia.test.tesla;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.telvitix.TelviTixManager;
import server.TestKit;

/** Tesla battery data: the values the Tesla scripts (test data in resources/lua) read show under the battery tab. */
@RunWith(RobolectricTestRunner.class)
public class TeslaDataActivityTest {
    @Test
    public void batteryValuesShowInTheGrid() throws Exception {
        TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        TestKit.loadScripts("tesla.Battery");
        // Set before openTeslaData, so the car code is in place when the screen opens.
        TelviTixManager.getInstance().setCarCode("10000000"); // Tesla

        ActivityJumper.openTeslaData();
        TeslaDataActivity screen = TestKit.follow(TeslaDataActivity.class);
        TestKit.waitFor(() -> TestKit.findText(screen.getWindow().getDecorView(), "电池") != null);
        RecyclerView grid = screen.findViewById(R.id.recyclerView_tesla_data);
        // Waits for exactly two rows; the check below reads row 0 only once the list is filled.
        TestKit.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertNotNull(TestKit.findText(TestKit.row(grid, 0), "398.5", true));
    }
}
