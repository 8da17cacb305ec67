/*
 * Binds one enterprise entry to a list row. The row shows an administrator badge and a renewal
 * link only for auth_type 2 or 3, the enterprise name, and a certification label whose text, left
 * icon, background and colour depend on auth and auth_type. The constructor looks up the views
 * once, and setData runs on each bind. Both click handlers open a web page keyed by the
 * enterprise's cid.
 */
package com.car.lanrovia.module.user_center.info.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import items.EnterpriseItem;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class EnterpriseDetailHolder extends BaseViewHolder<EnterpriseItem> {
    private static final String TAG = "EnterpriseDetailHolder";
    private TextView mAdministrator;
    private TextView mCompany;
    private TextView mCertification;
    private TextView mLevelView;
    private TextView mRenewalView;
    private RelativeLayout mRootLayout;

    public EnterpriseDetailHolder(View itemView) {
        super(itemView);
        mAdministrator = itemView.findViewById(R.id.item_admin);
        mCompany = itemView.findViewById(R.id.item_company);
        mCertification = itemView.findViewById(R.id.item_auth);
        mLevelView = itemView.findViewById(R.id.item_level);
        mRenewalView = itemView.findViewById(R.id.renewal_txt);
        mRootLayout = itemView.findViewById(R.id.root);
    }

    /**
     * Both listeners read mData when clicked instead of capturing the item, and they are attached
     * again on every bind. The renewal link calls the logging variant of the web-page call, and
     * the rest of the row calls the plain one.
     */
    private void registerListener(boolean needRenewal) {
        mRenewalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumper.openWebPageByCidWithLog(String.valueOf(mData.getEnterpriseInfo().cid));
            }
        });

        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumper.openWebPageByCid(String.valueOf(mData.getEnterpriseInfo().cid));
            }
        });
    }

    @Override
    public void setData(EnterpriseItem data) {
        super.setData(data);
        if (data.getEnterpriseInfo().auth_type == 2 || data.getEnterpriseInfo().auth_type == 3) {
            mAdministrator.setText(R.string.string_administrator);
            mAdministrator.setVisibility(View.VISIBLE);
            setVisible(R.id.renewal_txt, true);
            registerListener(true);
        } else {
            // INVISIBLE instead of GONE keeps the badge's space in the layout when it is hidden.
            mAdministrator.setVisibility(View.INVISIBLE);
            setGone(R.id.renewal_txt, false);
            registerListener(false);
        }

        mCompany.setText(data.getEnterpriseInfo().name);
        // auth 0 gets the unselected icon and the not-certified text. auth 1 gets the selected
        // icon, with company text for auth_type 1 and personal text otherwise. Any other auth
        // value leaves the label as the previous bind set it.
        if (data.getEnterpriseInfo().auth == 0) {
            mCertification.setText(R.string.string_not_authen);
            Drawable unSelected = mContext.getResources().getDrawable(R.drawable.icon_unselected);
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is given its
            // intrinsic size first; with empty bounds nothing would be drawn.
            unSelected.setBounds(0, 0, unSelected.getIntrinsicWidth(), unSelected.getIntrinsicHeight());
            mCertification.setCompoundDrawables(unSelected, null, null, null);
            // In night mode the background is left as it is, while the text colour below is still
            // applied.
            if (!NightModeConfig.isNightMode) {
                mCertification.setBackgroundResource(R.drawable.apprenctice_certification);
            }
            mCertification.setTextColor(mContext.getResources().getColor(R.color.cf06155));
        } else if (1 == data.getEnterpriseInfo().auth) {
            if (1 == data.getEnterpriseInfo().auth_type) {
                //公司已经认证
                mCertification.setText(R.string.string_company_certificating);
            } else {
                //个人或车友已经认证
                mCertification.setText(R.string.string_person_certificating);
            }
            Drawable selected = mContext.getResources().getDrawable(R.drawable.icon_selected);
            selected.setBounds(0, 0, selected.getIntrinsicWidth(), selected.getIntrinsicHeight());
            mCertification.setCompoundDrawables(selected, null, null, null);
            if (!NightModeConfig.isNightMode) {
                mCertification.setBackgroundResource(R.drawable.bg_already_certification);
            }
            mCertification.setTextColor(mContext.getResources().getColor(R.color.c618ffa));
        }
    }
}
