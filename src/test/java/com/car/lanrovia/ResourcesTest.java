package com.car.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import com.car.lanrovia.databinding.DialogNonSupportPersonBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Numbers that the code writes as literals find their resources, and a binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void literalIdsKeepTheirValues() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0x7f10039d, R.string.save_success);
        assertEquals(app.getString(R.string.save_success), app.getString(0x7f10039d));
        assertEquals("dialog_non_support_person", app.getResources().getResourceEntryName(0x7f0c00e7));
    }

    @Test
    public void bindingInflatesItsLayoutWithEveryBoundView() {
        DialogNonSupportPersonBinding b = DialogNonSupportPersonBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(b.getRoot());
        assertNotNull(b.detail);
    }
}
