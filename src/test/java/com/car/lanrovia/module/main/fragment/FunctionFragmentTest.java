/*
 * Tests the function tab of MainActivity against a LocalServer: brand functions and function
 * groups are published through TestKit, and the main screen is opened with the demo brand 999990.
 * Then a row is tapped or search text is typed. A special function with no bound OBD must open the
 * OBD prompt. A model row of an activation group must start CarTechYearActivity with the platform
 * and function type as extras. A search with two words must narrow the results to the functions
 * whose names hold both words.
 */
package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static server.TestKit.child;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.main.CarTechYearActivity;
import com.car.lanrovia.module.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;
import server.TestKit;

/**
 * Function tab: the brand's special functions are listed; one tapped without a bound OBD leads to the OBD prompt, not the
 * function. A car model of the activation group opens the years of its programming functions. The search box lists the
 * functions whose names hold the words typed.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionFragmentTest {
    @Test
    public void specialFunctionWithoutObdShowsObdPrompt() throws Exception {
        LocalServer server = TestKit.start();
        // A function is published for brand 999990 under the special_func_list list, with logic id
        // 999993.
        TestKit.publishFunction(server, "999990", "special_func_list", "钥匙匹配", "999993");
        MainActivity main = TestKit.openMainWithBrand(server, "999990", "演示车");

        // Tapping function_background switches the main screen to the function tab.
        tap(child(main, R.id.function_background));
        waitFor(() -> findText(main.getWindow().getDecorView(), "钥匙匹配") != null);
        tap(((View) findText(main.getWindow().getDecorView(), "钥匙匹配").getParent()).findViewById(R.id.background)); // the row's tap area

        // The prompt is read right after the tap without polling, so it must already be showing.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.menu_second)); // 绑定OBD
    }

    @Test
    public void activationModelOpensItsYears() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject group = new JsonObject();
        group.addProperty("car_brand_id", 999990);
        group.addProperty("group", "activation_list");
        group.addProperty("name", "功能激活");
        group.addProperty("func_logic_id", 999994);
        JsonArray models = new JsonArray();
        models.add("F30");
        group.add("models", models);
        // The group carries one model, F30, which is expected to show as its own row.
        server.publish("function_group", group);
        MainActivity main = TestKit.openMainWithBrand(server, "999990", "演示车");

        tap(child(main, R.id.function_background));
        waitFor(() -> findText(main.getWindow().getDecorView(), "F30") != null);
        tap(((View) findText(main.getWindow().getDecorView(), "F30").getParent()).findViewById(R.id.background));

        Intent years = waitForStart(CarTechYearActivity.class);
        assertEquals("F30", years.getStringExtra("KEY_CAR_PLATFORM"));
        // The default 0 makes a missing KEY_FUNC_TYPE_ID fail; the activation group must pass type
        // 1.
        assertEquals(1, years.getIntExtra("KEY_FUNC_TYPE_ID", 0));
    }

    @Test
    public void searchListsTheFunctionsThatMatch() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.publishFunction(server, "999990", "special_func_list", "钥匙匹配", "999993");
        TestKit.publishFunction(server, "999990", "maintenance_list", "保养灯归零", "999995");
        // Three functions in three lists: two of the names contain both 钥 and 匙, and 保养灯归零
        // contains neither.
        TestKit.publishFunction(server, "999990", "extra_list", "遥控钥匙学习", "999996");
        MainActivity main = TestKit.openMainWithBrand(server, "999990", "演示车");
        tap(child(main, R.id.function_background));
        // The function list must be loaded before typing, or the search would have nothing to
        // match.
        waitFor(() -> findText(main.getWindow().getDecorView(), "保养灯归零") != null);

        ((EditText) main.findViewById(R.id.search_input)).setText("钥 匙");
        RecyclerView results = main.findViewById(R.id.search_list);
        // "钥 匙" is two words, and both must appear in a name: 钥匙匹配 and 遥控钥匙学习 match, 保养灯归零 does
        // not, giving 2 rows.
        waitFor(() -> results.getChildCount() == 2);
        assertNotNull(findText(results, "钥匙匹配"));
        assertNotNull(findText(results, "遥控钥匙学习"));
        // While the search results show, the normal scroll content is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.nested_scroll_view).getVisibility());
    }
}
