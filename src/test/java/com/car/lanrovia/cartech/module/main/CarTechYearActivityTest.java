package com.car.lanrovia.cartech.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.flash.activity.CarTechFlashListActivity;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.core.bmwmodel.model.CarTechLoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.model.CarBrandManager;
import server.LocalServer;
import server.TestKit;

/**
 * Programming activation: a model picked on the function tab lists its years from the server;
 * picking one opens that model-year's programming functions. The screen signs the user in on the coding
 * platform (its account is made on first use).
 */
@RunWith(RobolectricTestRunner.class)
public class CarTechYearActivityTest {
    @Test
    public void yearOpensTheFunctionList() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000035");
        CarTechLoginModel.getInstance().logout();
        server.publish("car_year", year("2016"));
        server.publish("car_year", year("2019"));
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        CarBrandManager.getInstance().setBrandId("10000");

        // What FunctionFragment.activation starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTechYearActivity.class)
                .putExtra("KEY_OPERATION_DATA", new OperationData())
                .putExtra("KEY_CAR_PLATFORM", "3系")
                .putExtra("KEY_FUNC_TYPE_ID", 2);
        CarTechYearActivity screen = Robolectric.buildActivity(CarTechYearActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        TextView second = row.itemView.findViewById(R.id.year);
        assertEquals("2019", second.getText().toString());
        // the coding platform's account of the user, made on the screen's first use
        TestKit.waitFor(() -> "qx_13800000035".equals(CarTechLoginModel.getInstance().getUserName()));

        Thread.sleep(600); // taps within 500 ms of the last one are dropped
        second.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarTechFlashListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3系 2019", next.getStringExtra("KEY_PLATFORM_DISPLAY_NAME"));
    }

    private static JsonObject year(String year) {
        JsonObject y = new JsonObject();
        y.addProperty("car_brand_id", 10000);
        y.addProperty("car_model", "3系");
        y.addProperty("year", year);
        return y;
    }
}
