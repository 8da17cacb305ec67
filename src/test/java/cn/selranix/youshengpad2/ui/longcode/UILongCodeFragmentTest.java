/*
 * A Robolectric test of the LongCode editor. The engine sets a code length, adds one item with the
 * starting code "0A1B", and calls Show once. Once Show returns, the engine reads the edited string
 * with GetString. The test waits for the field to show the starting code, replaces it, and taps
 * OK. It then expects ID_OK and the new text.
 */
package cn.selranix.youshengpad2.ui.longcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's long-code (coding) editor (LongCode): the edited code goes back with OK. */
@RunWith(RobolectricTestRunner.class)
public class UILongCodeFragmentTest {

    @Test
    public void editedCodeGoesToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicReference<String> coding = new AtomicReference<>();
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UILongCodeDelegate editor = (UILongCodeDelegate) NativeDiagEngine.page("LongCode");
            editor.Init("仪表长编码");
            editor.SetCodeLen(2);
            editor.AddItem("长编码", "0A1B", (byte) 'X', "");
            long c = editor.Show();
            // GetString is read after Show, so it holds the field's text at the time OK was
            // tapped.
            coding.set(editor.GetString());
            code.set(c);
            editor.destructor();
        });

        UILongCodeFragment page = TestKit.enginePage(activity, UILongCodeFragment.class);
        EditText field = page.requireView().findViewById(R.id.long_code);
        // The field is filled after the page appears, so the test waits for it before editing.
        // Editing too early would be overwritten.
        TestKit.waitFor(() -> "0A1B".contentEquals(field.getText()));
        assertNotNull(TestKit.findText(page.requireView(), "长编码"));
        field.setText("0A1C");
        TestKit.tapButton(activity, "确定");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_OK, code.get());
        // The engine must receive the edited value, not the starting one.
        assertEquals("0A1C", coding.get());
    }
}
