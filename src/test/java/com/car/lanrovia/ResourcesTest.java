package com.car.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.car.lanrovia.databinding.DialogNonSupportPersonBinding;
import com.car.lanrovia.databinding.FragmentBasicInfoBinding;
import com.car.lanrovia.databinding.SaasBrandItemBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Numbers that the code writes as literals find their resources, and bindings inflate their layouts. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void literalIdsKeepTheirValues() {
        assertEquals(0x7f10039d, R.string.save_success);
        assertEquals(app.getString(R.string.save_success), app.getString(0x7f10039d));
        assertEquals("dialog_non_support_person", app.getResources().getResourceEntryName(0x7f0c00e7));
        // a hand-written R$id name (talmedex numbering) and one of com/car/lanrovia/R$id (type byte 0x0a there)
        assertEquals("tabMode", app.getResources().getResourceEntryName(0x7f0908d2));
        // getString(id, arg) finds a placeholder for the argument
        assertTrue(app.getString(R.string.upgrading, "42%").contains("42%"));
        // AlertDialogs title colour: opaque, so the text shows
        assertEquals(0xff, app.getColor(0x7f0600fd) >>> 24);
        // a drawable the code sets by number shows as a solid shape
        Bitmap b = ((BitmapDrawable) app.getDrawable(0x7f080126)).getBitmap();
        assertEquals(0xff, b.getPixel(0, 0) >>> 24);
        // two states of one control differ
        assertNotEquals(((BitmapDrawable) app.getDrawable(R.drawable.icon_selected)).getBitmap().getPixel(0, 0),
                ((BitmapDrawable) app.getDrawable(R.drawable.icon_unselected)).getBitmap().getPixel(0, 0));
    }

    @Test
    public void dialogThemesAreAppCompat() {
        ContextThemeWrapper ctx = new ContextThemeWrapper(app, R.style.AppTheme);
        new AlertDialog.Builder(ctx, 0x7f110260).setMessage("m").create().show();
        new AlertDialog.Builder(ctx, R.style.AlertDialogTheme).setMessage("m").create().show();
    }

    @Test
    public void secondNumberingOfCartechpro() throws Exception {
        // ProgramActivationFragment inflates 0x7f0b008c; PlatformLoadCallback toasts 0x7f0d02c9
        XmlResourceParser p = app.getResources().getLayout(0x7f0b008c);
        while (p.next() != XmlPullParser.START_TAG) { }
        assertTrue(p.getName().endsWith("Layout"));
        assertTrue(app.getString(0x7f0d02c9).length() > 0);
    }

    @Test
    public void bindingsInflateTheirLayoutsWithEveryBoundView() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        DialogNonSupportPersonBinding d = DialogNonSupportPersonBinding.inflate(inflater);
        assertNotNull(d.detail);
        // literal layout and child ids
        SaasBrandItemBinding s = SaasBrandItemBinding.inflate(inflater);
        assertEquals(0x7f090b55, s.valueView.getId());
        // a scroll view root holds its views in one child
        FragmentBasicInfoBinding f = FragmentBasicInfoBinding.inflate(inflater);
        assertEquals(View.VISIBLE, f.edtNameSearch.getVisibility());
    }
}
