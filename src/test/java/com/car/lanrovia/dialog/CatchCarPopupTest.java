/*
 * Builds the 接车记录 screen under Robolectric once a store session is open. A tap on its create icon
 * must leave a showing popup of the app's own popup class. A tap on that popup's booking row must
 * then start the appointment screen in add-new mode.
 */
package com.car.lanrovia.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.AddNewAppointmentActivity;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.catchCar.CatchCarRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.TestKit;

/** 接车记录's add button: the quick-action popup opens and its 新增预约 starts a new booking. */
@RunWith(RobolectricTestRunner.class)
public class CatchCarPopupTest {
    @Test
    public void newBookingFromThePopup() throws Exception {
        // The session is opened before the activity is built, so the screen starts with this store
        // already in place.
        StoreSession.open("13700000024");
        CatchCarRecordActivity records = Robolectric.buildActivity(CatchCarRecordActivity.class).setup().get();
        TestKit.tap(records.findViewById(R.id.ivCreate));
        // Robolectric's application shadow remembers the most recently shown popup window, so the
        // test can reach what the tap opened without holding a reference to it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof CatchCarPopup && popup.isShowing());
        TestKit.tap(popup.getContentView().findViewById(R.id.ll_add_new_book));
        AddNewAppointmentActivity add = TestKit.follow(AddNewAppointmentActivity.class);
        // isAddNew is how the started screen tells a new booking from an edit.
        assertTrue(add.isAddNew());
    }
}
