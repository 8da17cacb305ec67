package com.car.cartechpro.saas.picture;

import static org.junit.Assert.assertEquals;
import static server.TestKit.follow;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.tapText;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.lanrovia.interfaces.saas.data.TicketPhotoSaveData;
import com.lanrovia.interfaces.saas.struct.TicketPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.saas.SaasRestApiAccessor;
import server.LocalServer;

/** Ticket photos: the photos kept with a work order show on its detail's photo tab, and a tap opens the photo. */
@RunWith(RobolectricTestRunner.class)
public class SaasCameraBaseActivityTest {
    @Test
    public void keptPhotoOpensFromTheOrderDetail() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000035", "Fir Garage");
        int order = SaasTestSupport.openedOrder("粤B40001", "洗车");
        TicketPhotoSaveData save = new TicketPhotoSaveData();
        save.id = order;
        TicketPhoto photo = new TicketPhoto(0);
        photo.display_url = photo.display_thumbnail_url = LocalServer.start().url() + "/files/front.jpg";
        save.photo_list.add(photo);
        SaasTestSupport.saas(cb -> SaasRestApiAccessor.saveTicketPhoto(save, cb));

        SaasTestSupport.openFunction(main, "开单记录");
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        tapText(history, "粤B40001");
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        tapText(detail, "实录照片");
        RecyclerView grid = detail.findViewById(R.id.pictureView).findViewById(R.id.recyclerView);
        tap(row(grid, 0).findViewById(R.id.rounded_image_view));
        PictureDetailActivity shown = follow(PictureDetailActivity.class);
        assertEquals(photo.display_url, ((TicketPhoto) shown.getIntent().getSerializableExtra(PictureDetailActivity.TICKET_PHOTO_KEY)).display_url);
    }
}
