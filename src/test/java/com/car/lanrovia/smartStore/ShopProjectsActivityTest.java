/*
 * Tests the store's project screens against the local server. The first test adds a project in
 * AddProjectActivity with a newly published category, a name, a decimal price and a picture picked
 * from the album, then checks the list row and decodes the stored photo to confirm it is the green
 * picture. The second saves a launched project through the API, takes it off sale from its row in
 * ShopProjectsActivity and waits for the row's status to change.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.project.AddProjectActivity;
import com.car.lanrovia.smartStore.project.ShopProjectsActivity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiConfig;
import server.TestKit;

/** 门店项目: a project added on AddProjectActivity with a picked picture (uploaded to the storage) is stored with it and listed on ShopProjectsActivity; a listed project is taken off sale from its row. */
@RunWith(RobolectricTestRunner.class)
public class ShopProjectsActivityTest {
    @Test
    public void addedProjectIsListed() throws Exception {
        StoreSession s = StoreSession.open("13700000001");
        JsonObject category = new JsonObject();
        category.addProperty("name", "Polish");
        s.server.publish("project_category", category);

        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class).setup().get();
        RecyclerView categories = add.findViewById(R.id.recycler_project_type);
        int last = 0;
        // One row is fetched before the count is read, so the count is taken from the loaded list;
        // the last row is then tapped, and the list below expects its category to be Polish.
        TestKit.row(categories, 0);
        last = categories.getAdapter().getItemCount() - 1;
        TestKit.tap(TestKit.row(categories, last));
        ((EditText) add.findViewById(R.id.edt_project_name)).setText("Full polish");
        ((EditText) add.findViewById(R.id.edt_project_price)).setText("88.5");
        // The permissions are granted before the photo button is tapped, so the tap opens
        // SelectPictureDialog, whose album entry is tapped next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestKit.tap(add.findViewById(R.id.store_config_management_take_photo));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_for_album)); // SelectPictureDialog: 相册
        TestKit.pickAndCrop(add, TestKit.picture("polish.png", Color.GREEN));
        TextView pictures = add.findViewById(R.id.tv_project_image);
        TestKit.waitFor(() -> "项目图片（1）".contentEquals(pictures.getText())); // uploaded to the storage (COS)
        TestKit.tap(add.findViewById(R.id.tv_confirm));
        // The list is opened only after add finishes, so it reads the project that was saved.
        TestKit.waitFor(add::isFinishing);

        ShopProjectsActivity list = Robolectric.buildActivity(ShopProjectsActivity.class).setup().get();
        android.view.View row = TestKit.row(list.findViewById(R.id.recyclerView), 0);
        assertEquals("Full polish", ((TextView) row.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("Polish", ((TextView) row.findViewById(R.id.tv_project_sort)).getText().toString());
        // The description is matched with contains, so only the presence of 88.5 is checked and
        // the rest of its text can vary.
        assertTrue(((TextView) row.findViewById(R.id.tv_project_describe)).getText().toString().contains("88.5"));
        Map<String, Object> projects = s.<Map<String, Object>>post(ApiConfig.SaasUrls.GET_PROJECT_LIST, TestKit.map("cid", s.cid),
                new TypeToken<YSResponse<Map<String, Object>>>() {}.getType()).result;
        // The photo is taken from the first item of the server's project list as a file uri.
        String photo = (String) ((Map<?, ?>) ((List<?>) projects.get("list")).get(0)).get("photo");
        // The top-left pixel's green channel must be 255 within a tolerance of 2, so a slightly
        // changed colour still passes.
        assertEquals(255, Color.green(BitmapFactory.decodeFile(new File(URI.create(photo)).getPath()).getPixel(0, 0)), 2);
    }

    @Test
    public void projectIsTakenOffSale() throws Exception {
        StoreSession s = StoreSession.open("13700000002");
        JsonObject category = new JsonObject();
        category.addProperty("name", "Wax");
        // publish returns the category's id, which is used inline as categoryId; launched 1 puts
        // the project on sale, and the tap below then takes it off.
        s.post(ApiConfig.SaasUrls.SAVE_PROJECT, TestKit.map("cid", s.cid, "name", "Hard wax", "price", 9900, "categoryId",
                s.server.publish("project_category", category), "launched", 1), new TypeToken<YSResponse<Object>>() {}.getType());

        ShopProjectsActivity list = Robolectric.buildActivity(ShopProjectsActivity.class).setup().get();
        RecyclerView projects = list.findViewById(R.id.recyclerView);
        TestKit.tap(TestKit.row(projects, 0).findViewById(R.id.tv_to_do)); // 下架
        // The row is fetched again on each check inside the wait, because the adapter can bind a
        // new view after the update.
        TestKit.waitFor(() -> "已下架".contentEquals(((TextView) TestKit.row(projects, 0).findViewById(R.id.tv_project_status)).getText()));
    }
}
