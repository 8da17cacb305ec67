/*
 * A Robolectric test of the InputList page's clear button. The engine adds one field with a
 * default value and blocks in a single Show. The test finds the field's EditText, taps clear, and
 * checks that the field is blank while the code atomic still holds Long.MIN_VALUE. A later back
 * tap is what ends Show, and it must return ID_BACK.
 */
package cn.selranix.youshengpad2.ui.input;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The input page's clear button: the fields go blank and the engine is not answered. */
@RunWith(RobolectricTestRunner.class)
public class UIInputClearTest {

    @Test
    public void clearBlanksTheFieldsWithoutAnsweringTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIInputDelegate input = (UIInputDelegate) NativeDiagEngine.page("InputList");
            input.Init("保养里程");
            // The default value "5000" is what the test reads back before clearing.
            input.AddItem("当前里程", "5000", (byte) 'N', "0", 8);
            code.set(input.Show());
            input.destructor();
        });

        UIInputSingleListFragment page = TestKit.enginePage(activity, UIInputSingleListFragment.class);
        EditText field = null;
        // The EditText is found by scanning the first input row's children, keeping the last
        // match.
        for (int i = 0; i < page.uiInputList.get(0).getChildCount(); i++) {
            if (page.uiInputList.get(0).getChildAt(i) instanceof EditText) field = (EditText) page.uiInputList.get(0).getChildAt(i);
        }
        assertEquals("5000", field.getText().toString());
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_CLEAR);
        assertEquals("", field.getText().toString());
        // Show has not returned, so clearing is handled on the page and never answers the engine.
        assertEquals(Long.MIN_VALUE, code.get());

        TestKit.tapButton(activity, "返回");
        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_BACK, code.get());
    }
}
