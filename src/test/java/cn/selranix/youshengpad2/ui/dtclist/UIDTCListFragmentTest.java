/*
 * Robolectric tests for the DTCList page. Each engine lambda sets column and action flags with
 * Init, adds codes as JSON strings, and calls Show once. It stores the returned code, and
 * sometimes the selected row, in atomics that start at Long.MIN_VALUE. The test taps a row's
 * action view or a bottom button, waits for the atomic to change, and compares it with the
 * expected result.
 */
package cn.selranix.youshengpad2.ui.dtclist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's trouble-code list (DTCList): a code's freeze-frame action names the code to the engine. */
@RunWith(RobolectricTestRunner.class)
public class UIDTCListFragmentTest {

    @Test
    public void freezeFrameOfACodeGoesToTheEngine() {
        // Long.MIN_VALUE means that Show has not returned yet; every wait below checks for a
        // change from it.
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicLong selected = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIDTCListDelegate dtc = (UIDTCListDelegate) NativeDiagEngine.page("DTCList");
            // DTC_OPERATE_FROZEN turns on the freeze-frame action. The other flags choose the
            // number, status and description columns.
            dtc.Init("故障码", UIConfig.DTC_CODE_NUM | UIConfig.DTC_CODE_STATUS | UIConfig.DTC_CODE_DESP
                    | UIConfig.DTC_OPERATE_FROZEN);
            dtc.AddCode("{\"strFaultCode\":\"P0101\",\"strState\":\"历史\",\"strCodeDesp\":\"空气流量计信号不良\"}");
            // Only this second code has bFreeze set, so it is the row whose freeze action the test
            // taps.
            dtc.AddCode("{\"strFaultCode\":\"P0300\",\"strState\":\"当前\",\"strCodeDesp\":\"检测到随机失火\",\"bFreeze\":true}");
            // Show is called only once, so its first return has to be the code of the tap.
            long c = dtc.Show();
            // The selection is read after Show returns and before destructor releases the page.
            selected.set(dtc.GetCurSelect());
            code.set(c);
            dtc.destructor();
        });

        UIDTCListFragment page = TestKit.enginePage(activity, UIDTCListFragment.class);
        // The header counts the two added codes, giving "(故障码:2)".
        assertNotNull(TestKit.findText(page.requireView(), "(故障码:2)"));
        View second = TestKit.row(page.recyclerView, 1);
        assertNotNull(TestKit.findText(second, "检测到随机失火"));
        // The tv_code_now view in row 1 carries the freeze action.
        TestKit.tap(second.findViewById(R.id.tv_code_now));

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.enum_DTCListBtnResult.BTN_OPERATE_FROZEN, code.get());
        // Row positions are zero-based, so the second code reports 1.
        assertEquals(1, selected.get());
    }

    @Test
    public void repairOfACodeShowsAndGoesToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIDTCListDelegate dtc = (UIDTCListDelegate) NativeDiagEngine.page("DTCList");
            dtc.Init("故障码", UIConfig.DTC_CODE_NUM | UIConfig.DTC_CODE_DESP | UIConfig.DTC_OPERATE_REPAIR);
            // Here bRepair, together with DTC_OPERATE_REPAIR in Init, makes the row's repair view
            // visible.
            dtc.AddCode("{\"strFaultCode\":\"P0171\",\"strCodeDesp\":\"系统过稀\",\"bRepair\":true}");
            code.set(dtc.Show());
            dtc.destructor();
        });

        UIDTCListFragment page = TestKit.enginePage(activity, UIDTCListFragment.class);
        View repair = TestKit.row(page.recyclerView, 0).findViewById(R.id.tv_code_repair);
        assertTrue(repair.isShown());
        TestKit.tap(repair);

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.enum_DTCListBtnResult.BTN_OPERATE_REPAIR, code.get());
    }

    @Test
    public void addedButtonGivesTheIdItReturned() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicLong button = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIDTCListDelegate dtc = (UIDTCListDelegate) NativeDiagEngine.page("DTCList");
            dtc.Init("故障码", UIConfig.DTC_CODE_NUM | UIConfig.DTC_CODE_DESP);
            dtc.AddCode("{\"strFaultCode\":\"P0300\",\"strCodeDesp\":\"检测到随机失火\"}");
            // AddButton returns the id that Show later gives back when this button is tapped.
            button.set(dtc.AddButton("保存报告"));
            code.set(dtc.Show());
            dtc.destructor();
        });

        TestKit.enginePage(activity, UIDTCListFragment.class);
        TestKit.tapButton(activity, "保存报告");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        // The code Show returned is expected to equal the id AddButton gave.
        assertEquals(button.get(), code.get());
    }
}
