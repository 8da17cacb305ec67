package com.car.lanrovia.module.vo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import coding.CodingDataManager;
import server.TestKit;

/**
 * VO editing: a VO removed from the car's FA (read through the coding scripts, test data) is
 * offered again by "add other", and picking it puts it back in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FACodeAddVOActivityTest {
    @Test
    public void removedVoCanBeAddedBack() throws Exception {
        TestKit.start();
        TestKit.loadBmwCar(true);
        CodingDataManager.getInstance().initVO(); // as the FA start screen does before the editor

        ActivityJumper.openFaCodeEdit(new OperationData());
        FACodeEditActivity editor = TestKit.follow(FACodeEditActivity.class);
        RecyclerView vos = editor.findViewById(R.id.vo_list);
        TestKit.tap(TestKit.row(vos, 1).findViewById(R.id.iv_delete)); // $4U8
        assertEquals(2, CodingDataManager.getInstance().getVOList().size());

        TestKit.tap(editor.findViewById(R.id.add_other));
        android.content.Intent addIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        FACodeAddVOActivity add = Robolectric.buildActivity(FACodeAddVOActivity.class, addIntent).setup().get();
        RecyclerView offered = add.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 1);
        assertNotNull(TestKit.findText(TestKit.row(offered, 0), "$4U8", true));
        TestKit.tap(TestKit.row(offered, 0).findViewById(R.id.actionRoot));
        TestKit.tap(add.findViewById(R.id.v_back));

        shadowOf(editor).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        assertEquals(3, vos.getAdapter().getItemCount());
    }
}
