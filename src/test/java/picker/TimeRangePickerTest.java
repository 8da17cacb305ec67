/*
 * Opens store management for a store session and waits for the store's own data to load. It then
 * picks 8 and 18 in the two hour pickers of the business-hours popup and confirms. The test checks
 * both the field text and, after saving, the hours the server returns for the store; the store
 * info is polled through the session until the saved end hour appears, then the start hour is
 * checked.
 */
package picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.StoreInfoBean;
import com.car.lanrovia.smartStore.storeManagement.StoreManagementActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.response.YSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import server.TestKit;

/** The store's opening hours (门店管理, 营业时间): two hour pickers in a popup; the range picked is saved with the store. */
@RunWith(RobolectricTestRunner.class)
public class TimeRangePickerTest {
    @Test
    public void pickedHoursAreSavedWithTheStore() throws Exception {
        StoreSession s = StoreSession.open("13700000051");
        ActivityJumper.openStoreManagement(false);
        StoreManagementActivity screen = TestKit.follow(StoreManagementActivity.class);
        TextView name = screen.findViewById(R.id.et_shore_name);
        TestKit.waitFor(() -> "Garage 13700000051".contentEquals(name.getText())); // the fetched store, not one an earlier test's screen left in the shared view model
        ((TextView) screen.findViewById(R.id.et_shore_connect)).setText("02112345678");

        TestKit.tap(screen.findViewById(R.id.et_shore_business_hours));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        scrollTo(content.findViewById(R.id.pickerViewStart), 8); // the rows the user leaves in the middle
        scrollTo(content.findViewById(R.id.pickerViewEnd), 18);
        // Measures and lays out the popup content at 1080 by 1920, so the sure button has a size
        // and position when it is tapped.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        TestKit.tap(content.findViewById(R.id.sure));
        // The field joins the two picked hours with the store_text_to string, so positions 8 and
        // 18 read as 08:00:00 and 18:00:00.
        assertEquals("08:00:00" + screen.getString(R.string.store_text_to) + "18:00:00",
                ((TextView) screen.findViewById(R.id.et_shore_business_hours)).getText().toString());

        TestKit.tap(screen.findViewById(R.id.store_management_confirm));
        java.lang.reflect.Type info = new com.google.gson.reflect.TypeToken<YSResponse<StoreInfoBean>>() {}.getType();
        // Polls the saved store info until its end hour reads 18:00:00; the start hour is only
        // checked once this holds.
        TestKit.waitFor(() -> "18:00:00".equals(s.<StoreInfoBean>post(ApiConfig.SaasUrls.GET_STORE_INFO, TestKit.map("cid", s.cid), info).result.getOpenEnd()));
        assertEquals("08:00:00", s.<StoreInfoBean>post(ApiConfig.SaasUrls.GET_STORE_INFO, TestKit.map("cid", s.cid), info).result.getOpenStart());
    }

    /**
     * Scrolls so the row at position hour sits at offset 0 in the picker's linear layout, without
     * animating.
     */
    private static void scrollTo(RecyclerView picker, int hour) {
        ((LinearLayoutManager) picker.getLayoutManager()).scrollToPositionWithOffset(hour, 0);
    }
}
