/*
 * A Robolectric test of the InputList page that enters a number and confirms it. The engine adds
 * one empty field and calls Show once, then reads the field with GetInt. The test types 12345 into
 * the field's EditText and taps OK. It then expects ID_OK from Show and 12345 from GetInt.
 */
package cn.selranix.youshengpad2.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's input page (InputList): the typed value and the pressed button go back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class UIInputSingleListFragmentTest {

    @Test
    public void confirmedNumberGoesToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicLong value = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIInputDelegate input = (UIInputDelegate) NativeDiagEngine.page("InputList");
            input.Init("保养里程");
            input.AddItem("当前里程", "", (byte) 'N', "0", 8);
            long c = input.Show();
            // GetInt(0) reads the first field after Show returns, so it sees what was typed before
            // OK was tapped.
            value.set(input.GetInt(0));
            code.set(c);
            input.destructor();
        });

        UIInputSingleListFragment page = TestKit.enginePage(activity, UIInputSingleListFragment.class);
        assertNotNull(TestKit.findText(page.requireView(), "当前里程"));
        UIInput field = page.uiInputList.get(0);
        // Every EditText child of the first input row receives the text.
        for (int i = 0; i < field.getChildCount(); i++) {
            if (field.getChildAt(i) instanceof EditText) {
                ((EditText) field.getChildAt(i)).setText("12345");
            }
        }
        TestKit.tapButton(activity, "确定");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_OK, code.get());
        // The typed string "12345" must come back to the engine as the number 12345.
        assertEquals(12345, value.get());
    }
}
