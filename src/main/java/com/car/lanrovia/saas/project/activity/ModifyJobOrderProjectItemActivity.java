/*
 * Lets the user change the price, discount and pay type of one work-order item, plus its hours for
 * type 2 or its count for any other type, then returns it. onCreate reads the type and item, shows
 * either the hours row or the count row, and fills every field from the item. The pay-type toggle
 * writes into mItem and the count stepper into mCount as they change. doSubmit validates and
 * parses the text fields, writes them into mItem, copies mCount into it when it is an
 * ExtraProjectItem, and finishes with result code 1, the item and the type.
 */
package com.car.lanrovia.saas.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.databinding.SaasActivityModifyJobOrderProjectItemBinding;
import com.lanrovia.interfaces.saas.struct.ExtraProjectItem;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.talmedex.base.utils.ToastUtil;

/**
 * Edits one item of the work order being edited (AddServiceMaintainDetailView: type 2, a service
 * with work hours; AddServiceExtraDetailView: type 3, an extra item with a count). Price, hours,
 * count and discount change on the order only: the item goes back under "PROJECT_MANAGER_ITEM"
 * with its type under "PROJECT_MANAGER_ITEM_TYPE" and result code 1 (CreateJobOrderActivity).
 */
public class ModifyJobOrderProjectItemActivity extends BaseActivity {

    private SaasActivityModifyJobOrderProjectItemBinding mBinding;
    private ProjectItem mItem;
    private int mType;
    /**
     * Stays 1 for items that are not ExtraProjectItem; otherwise onCreate replaces it with the
     * item's count, and the stepper updates it after that.
     */
    private int mCount = 1;

    public static void startActivityForResult(Activity activity, int requestCode, int type, ProjectItem item) {
        Intent intent = new Intent(activity, ModifyJobOrderProjectItemActivity.class);
        intent.putExtra("PROJECT_MANAGER_ITEM_TYPE", type);
        intent.putExtra("PROJECT_MANAGER_ITEM", item);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = SaasActivityModifyJobOrderProjectItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // A missing type reads as 2, the service form.
        mType = getIntent().getIntExtra("PROJECT_MANAGER_ITEM_TYPE", 2);
        // The item extra is a precondition, since every field below is read from it.
        mItem = (ProjectItem) getIntent().getSerializableExtra("PROJECT_MANAGER_ITEM");
        mBinding.titleBar.setLeftImageListener(v -> onBackPressed());
        boolean service = mType == 2;
        mBinding.titleBar.setTitle(service ? R.string.project_modify_service_item_title : R.string.project_modify_goods_item_title);
        // Type 2 shows hours and hides the count; any other type does the reverse.
        mBinding.timeLayout.setVisibility(service ? View.VISIBLE : View.GONE);
        mBinding.projectNumLayout.setVisibility(service ? View.GONE : View.VISIBLE);
        mBinding.nameView.setText(mItem.name);
        mBinding.businessType.setText(mItem.business_type_name);
        mBinding.priceView.setText(String.valueOf(mItem.cost / 100f));
        mBinding.timeView.setText(String.valueOf(mItem.time_cost));
        mBinding.discountView.setText(String.valueOf(mItem.discount));
        mBinding.payType.setText(mItem.pay_type == 2 ? "理赔" : "客户自费");
        // Pay type 2 shows 理赔 and any other value shows 客户自费. A tap turns 2 into 1 and any other
        // value into 2, writing straight into mItem, so the change stays even if submit later
        // fails validation.
        mBinding.payTypeLayout.setOnClickListener(v -> {
            mItem.pay_type = mItem.pay_type == 2 ? 1 : 2;
            mBinding.payType.setText(mItem.pay_type == 2 ? "理赔" : "客户自费");
        });
        if (mItem instanceof ExtraProjectItem) {
            mCount = ((ExtraProjectItem) mItem).count;
            mBinding.accumulation.setNum(mCount);
        }
        // The stepper updates mCount as it changes; the value reaches the item only in doSubmit.
        mBinding.accumulation.setChangeNumCallBack(num -> mCount = num);
        mBinding.submit.setOnClickListener(v -> doSubmit());
    }

    private void doSubmit() {
        String priceStr = mBinding.priceView.getText().toString().trim();
        String timeStr = mBinding.timeView.getText().toString().trim();
        String discountStr = mBinding.discountView.getText().toString().trim();
        // Hours are required only for type 2; the price is always required.
        if (TextUtils.isEmpty(priceStr) || (mType == 2 && TextUtils.isEmpty(timeStr))) {
            ToastUtil.toastText(R.string.text_empty);
            return;
        }
        try {
            float price = Float.parseFloat(priceStr);
            // An empty discount means 100. Values from 0 to 100 inclusive pass, so 85 is accepted
            // and 120 is refused.
            int discount = TextUtils.isEmpty(discountStr) ? 100 : Integer.parseInt(discountStr);
            // Checked before any field is written, so a refused discount leaves mItem as it came
            // in.
            if (discount < 0 || discount > 100) {
                ToastUtil.toastText("请输入有效折扣");
                return;
            }
            if (mType == 2) {
                // Hours are parsed before cost and discount are written. A failing parse throws
                // before its own assignment, so bad hours leave all three fields unchanged.
                mItem.time_cost = Float.parseFloat(timeStr);
            }
            // Converts to hundredths: 88.5 becomes 8850.
            mItem.cost = Math.round(price * 100);
            mItem.discount = discount;
        } catch (NumberFormatException e) {
            ToastUtil.toastText("请输入有效数字");
            return;
        }
        // The count is written for any ExtraProjectItem, whatever the type.
        if (mItem instanceof ExtraProjectItem) {
            ((ExtraProjectItem) mItem).count = mCount;
        }
        Intent data = new Intent();
        data.putExtra("PROJECT_MANAGER_ITEM", mItem);
        data.putExtra("PROJECT_MANAGER_ITEM_TYPE", mType);
        setResult(1, data);
        finish();
    }
}
