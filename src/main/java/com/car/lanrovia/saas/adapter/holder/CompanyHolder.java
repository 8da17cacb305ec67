/*
 * Binds one company entry: name and VIP grade text, an auth badge chosen by auth_type, and a row
 * of role tags rebuilt from role_list on every bind. Each tag is a new text view styled and sized
 * in code. The whole row view takes the item's click listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.info.CompanyInfo.Role;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.workshop.list.CompanyItem;

public class CompanyHolder extends BaseViewHolder<CompanyItem> {
    private NightTextView mNameView;
    private ImageView mAuthImageView;
    private NightTextView mGradeVipView;
    private LinearLayout mRoleLayout;
    private View mContentView;

    public CompanyHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.name);
        mAuthImageView = itemView.findViewById(R.id.auth);
        mGradeVipView = itemView.findViewById(R.id.vip);
        mRoleLayout = itemView.findViewById(R.id.ll_role_list);
        mContentView = itemView;
    }

    @Override
    public void setData(CompanyItem item) {
        super.setData(item);
        mNameView.setText(item.getCompany().name);
        mGradeVipView.setText(item.getCompany().vip_grade_name);
        // auth_type 1 and 2 each pick their own badge; every other value falls to the default
        // badge.
        switch (item.getCompany().auth_type) {
            case 1:
                mAuthImageView.setImageResource(2131231878);
                break;
            case 2:
                mAuthImageView.setImageResource(2131231876);
                break;
            default:
                mAuthImageView.setImageResource(2131231877);
                break;
        }
        // One tag view per role
        mRoleLayout.removeAllViews();
        for (Role role : item.getCompany().role_list) {
            NightTextView nightTextView = new NightTextView(mRoleLayout.getContext());
            // The view is added before its layout params are read, so getLayoutParams returns the
            // params the LinearLayout created and the cast holds.
            mRoleLayout.addView(nightTextView);
            nightTextView.setText(role.name);
            nightTextView.setTextColor(mRoleLayout.getContext().getResources().getColor(2131099901));
            // The size is converted to pixels first and passed as COMPLEX_UNIT_PX; 11 sp at a
            // scaled density of 3.0 gives 33 px.
            nightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.sp2px(mRoleLayout.getContext().getResources(), 11f));
            nightTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nightTextView.getLayoutParams();
            // The params are changed in place after addView; 42 dp wide at density 2.0 gives 84
            // px.
            lp.width = ScreenUtils.dpToPxInt(mRoleLayout.getContext(), 42.0f);
            lp.height = ScreenUtils.dpToPxInt(mRoleLayout.getContext(), 24.0f);
            lp.leftMargin = ScreenUtils.dpToPxInt(mRoleLayout.getContext(), 10.0f);
            nightTextView.setBackgroundResource(2131232190);
        }
        mContentView.setOnClickListener(item.getClickListener());
    }

}
