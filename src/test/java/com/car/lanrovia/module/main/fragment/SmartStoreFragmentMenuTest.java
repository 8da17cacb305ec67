package com.car.lanrovia.module.main.fragment;


import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.project.ShopProjectsActivity;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.DefaultHolder;
import server.TestKit;

/** The smart-store tab's tools menu: the platform's menu is shown and 门店项目 opens the store's projects. */
@RunWith(RobolectricTestRunner.class)
public class SmartStoreFragmentMenuTest {
    @Test
    public void projectsToolOpensShopProjects() throws Exception {
        StoreSession s = StoreSession.open("13700000010");
        JsonObject tool = new JsonObject();
        tool.addProperty("name", "门店项目");
        tool.addProperty("group", "utils");
        s.server.publish("store_menu", tool);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", "{\"push_message_id\":0,\"jump_type\":102,\"jump_param\":\"\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RxBus.get().post("STORE_STATUS_CHANGE", DefaultHolder.INSTANCE); // as the mine tab posts once the stores are known

        RecyclerView tools = main.findViewById(R.id.recyclerview_store_tools);
        android.view.View item = TestKit.row(tools, 0);
        TestKit.waitFor(() -> "门店项目".contentEquals(((TextView) item.findViewById(R.id.name)).getText()));
        SmartStoreFragment tab = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SmartStoreFragment) tab = (SmartStoreFragment) f;
        }
        SmartStoreFragment smartStore = tab;
        TestKit.waitFor(() -> smartStore.getCurrentSelectStore() != null && smartStore.getCurrentSelectStore().getCid() == s.cid);
        TestKit.tap(item);
        TestKit.follow(ShopProjectsActivity.class);
    }
}
