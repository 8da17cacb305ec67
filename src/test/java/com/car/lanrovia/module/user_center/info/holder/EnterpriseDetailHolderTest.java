package com.car.lanrovia.module.user_center.info.holder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.info.CompanyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import items.EnterpriseItem;

/** An enterprise row of the profile: its certification label follows the enterprise bound to it. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDetailHolderTest {
    /** A reused row that showed an uncertified enterprise shows a certified car fancier (auth type 3) as certified. */
    @Test
    public void reusedRowShowsCertifiedCarFancierAsCertified() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        EnterpriseDetailHolder holder = new EnterpriseDetailHolder(LayoutInflater.from(activity).inflate(R.layout.item_enterprise_detail, null));
        holder.setData(new EnterpriseItem().setEnterpriseInfo(enterprise(0, 0)));
        holder.setData(new EnterpriseItem().setEnterpriseInfo(enterprise(1, 3)));
        assertEquals(activity.getString(R.string.string_person_certificating),
                ((TextView) holder.itemView.findViewById(R.id.item_auth)).getText().toString());
    }

    private static CompanyInfo enterprise(int auth, int authType) {
        CompanyInfo info = new CompanyInfo();
        info.name = "Pine Garage";
        info.auth = auth;
        info.auth_type = authType;
        return info;
    }
}
