/*
 * Binds one FuncListItem row of the testing list. setData fills each view from data.data through
 * small helpers: the group name broken over two lines, a brand–function label, the model name, and
 * a participation count whose text and colour depend on the test mode and the day/night flag. It
 * then applies a background and sub-function visibility chosen by the group id, and attaches a
 * click toast. Colours and listeners are set again on every bind, so a recycled holder takes on
 * the new item's state.
 */
package com.car.lanrovia.module.publicTestingPlan.holder;

import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.login.model.LoginModel;

import funclist.FuncListItem;

public class FuncListViewHolder extends BaseViewHolder<FuncListItem> {

    private NightLinearLayout mPublicTestRoot;
    private NightTextView mTvFuncGroupName;
    private NightTextView mTvCarBrandAndFuncName;
    private NightTextView mTvSubFuncName;
    private NightTextView mTvCarModelName;
    private NightTextView mTvCarCount;

    public FuncListViewHolder(View itemView) {
        super(itemView);
        mPublicTestRoot = itemView.findViewById(R.id.ll_public_test_root);
        mTvFuncGroupName = itemView.findViewById(R.id.tv_func_group_name);
        mTvCarBrandAndFuncName = itemView.findViewById(R.id.tv_car_brand_and_func_name);
        mTvSubFuncName = itemView.findViewById(R.id.tv_sub_func_name);
        mTvCarModelName = itemView.findViewById(R.id.tv_car_model_name);
        mTvCarCount = itemView.findViewById(R.id.tv_car_count);
    }

    /**
     * Runs on every bind; setOnClickListener replaces any earlier listener, so a recycled holder
     * keeps only one, and it shows the same toast whatever the item is.
     */
    private void registerListener() {
        mPublicTestRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toastText(R.string.public_testing_dialog_title);
            }
        });
    }

    /**
     * Breaks a 4-character name after 2 characters and a 5-character name after 3, e.g. "ABCDE"
     * becomes "ABC\nDE". Any other length returns an empty string, and a null name throws.
     */
    private String getFuncGroupName(String string) {
        StringBuilder stringBuilder = new StringBuilder();

        if (string.length() == 4) {
            stringBuilder.append(string.substring(0, 2)).append("\n").append(string.substring(2));
        }

        if (string.length() == 5) {
            stringBuilder.append(string.substring(0, 3)).append("\n").append(string.substring(3));
        }

        return stringBuilder.toString();
    }

    private String getCarBrandAndFuncName(FuncListItem data) {
        // Joins brand and function with an em dash, e.g. "BrandX—Coding".
        return data.data.car_brand_name + "—" + data.data.func_name;
    }

    /**
     * 根据公测状态和参与人数返回显示文本，并按日夜间模式设置文字颜色。
     * 参与人数未达到限制人数时显示 N/M，其中 N 为当前参与人数，M 为限制人数。
     */
    private String getCarCountWithLimitCountAndTextColor(FuncListItem data) {
        // The login model's public-testing flag decides whether a count is shown at all; outside
        // testing the row always shows the grey "already entered" text.
        if (LoginModel.getInstance2().isPublicTesting()) {
            // 公测模式
            int carCount = Integer.parseInt(data.data.car_count);
            int limitCount = Integer.parseInt(data.data.limit_count);

            // E.g. car_count "10" with limit_count "10" gives the grey full text, while "3" with
            // "10" gives "3/10" in the blue colours.
            if (carCount > limitCount || carCount == limitCount) {
                // 参与人数达到或超出限制人数
                traverseTvCarCount(R.color.color_999999_night, R.color.color_999999_day);
                return ApplicationUtils.getInstance().getApplication().getString(R.string.public_testing_already_entered_two);
            }

            // 显示 N/M
            traverseTvCarCount(R.color.color_0091ff_night, R.color.color_0044a4_day);
            return data.data.car_count + "/" + data.data.limit_count;
        } else {
            // 非公测模式
            traverseTvCarCount(R.color.color_999999_night, R.color.color_999999_day);
            return ApplicationUtils.getInstance().getApplication().getString(R.string.permission_already_entered_two);
        }
    }

    /**
     * 按功能分组设置分组名称背景，分组 1、2 以外显示子功能名称
     * @param data
     */
    private void handleFuncTypeUI(FuncListItem data) {
        // equals is called on func_group_id, so a null id throws; "1" and "2" are the only groups
        // that hide the sub-function line.
        if (data.data.func_group_id.equals("1")) {
            mTvFuncGroupName.setBackgroundResource(R.drawable.f_card_bg_orange);
            // Visibility is set in every branch because a recycled holder may still show the
            // sub-function line from an earlier item.
            mTvSubFuncName.setVisibility(View.GONE);
        } else if (data.data.func_group_id.equals("2")) {
            mTvFuncGroupName.setBackgroundResource(R.drawable.f_card_bg_red);
            mTvSubFuncName.setVisibility(View.GONE);
        } else {
            mTvFuncGroupName.setBackgroundResource(R.drawable.f_card_bg_purple);
            mTvSubFuncName.setVisibility(View.VISIBLE);
            mTvSubFuncName.setText(data.data.sub_func_name);
        }
    }

    /**
     * The colour resource is chosen by NightModeConfig.isNightMode at bind time, so a row changes
     * colour after a day/night switch only when it is bound again.
     */
    private void traverseTvCarCount(int nightColor, int dayColor) {
        if (NightModeConfig.isNightMode) {
            mTvCarCount.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(nightColor));
        } else {
            mTvCarCount.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(dayColor));
        }
    }

    @Override
    public void setData(FuncListItem data) {
        // The base class keeps the item before the helpers read data.data.
        super.setData(data);
        mTvFuncGroupName.setText(getFuncGroupName(data.data.func_group_name));
        mTvCarBrandAndFuncName.setText(getCarBrandAndFuncName(data));
        mTvCarModelName.setText(data.data.car_model_name);
        // Getting this text also sets mTvCarCount's colour as a side effect, so text and colour
        // always come from the same branch.
        mTvCarCount.setText(getCarCountWithLimitCountAndTextColor(data));

        handleFuncTypeUI(data);
        registerListener();
    }
}
