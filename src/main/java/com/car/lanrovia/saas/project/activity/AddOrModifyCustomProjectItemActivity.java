/*
 * Collects a name and a price for a custom item and returns it to the caller. With no item extra
 * it builds a new item. With one, it prefills both fields and later writes the new values into
 * that same object, so the item's other fields go back as received. doSubmit checks both fields
 * and turns the price into hundredths. Any failed check shows a toast and leaves the screen open.
 */
package com.car.lanrovia.saas.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.databinding.SaasActivityAddOrModifyCustomProjectItemBinding;
import com.lanrovia.interfaces.saas.struct.CustomProjectItem;
import com.talmedex.base.utils.ToastUtil;

/**
 * Adds a custom item to the work order being edited, or edits one (CreateJobOrderActivity,
 * AddServiceCustomDetailView). Nothing is sent to the server here: the item goes back under
 * "PROJECT_MANAGER_ITEM" with result code 1, and the order is saved with it.
 */
public class AddOrModifyCustomProjectItemActivity extends BaseActivity {

    private SaasActivityAddOrModifyCustomProjectItemBinding mBinding;
    private CustomProjectItem mItem;

    /**
     * Add mode: no item extra is sent, so onCreate reads null.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddOrModifyCustomProjectItemActivity.class), requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode, CustomProjectItem item) {
        Intent intent = new Intent(activity, AddOrModifyCustomProjectItemActivity.class);
        intent.putExtra("PROJECT_MANAGER_ITEM", item);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = SaasActivityAddOrModifyCustomProjectItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Null selects add mode for the title, leaves the form empty, and makes doSubmit create a
        // new item.
        mItem = (CustomProjectItem) getIntent().getSerializableExtra("PROJECT_MANAGER_ITEM");
        mBinding.titleBar.setTitle(mItem == null ? "添加定制项目" : "修改定制项目");
        mBinding.titleBar.setLeftImageListener(v -> onBackPressed());
        if (mItem != null) {
            mBinding.nameView.setText(mItem.name);
            // cost is kept in hundredths, so 1250 shows as 12.5.
            mBinding.priceView.setText(String.valueOf(mItem.cost / 100f));
        }
        mBinding.submit.setOnClickListener(v -> doSubmit());
    }

    private void doSubmit() {
        String name = mBinding.nameView.getText().toString().trim();
        String priceStr = mBinding.priceView.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(priceStr)) {
            ToastUtil.toastText(R.string.text_empty);
            return;
        }
        float price;
        try {
            // Non-numeric text such as "12a" is caught and toasted, and the screen stays open.
            price = Float.parseFloat(priceStr);
        } catch (NumberFormatException e) {
            ToastUtil.toastText("请输入有效价格");
            return;
        }
        CustomProjectItem item = mItem == null ? new CustomProjectItem() : mItem;
        item.name = name;
        // Converts to hundredths: 12.34 entered becomes 1234. Rounding rather than casting keeps
        // float error from dropping a hundredth.
        item.cost = Math.round(price * 100);
        Intent data = new Intent();
        data.putExtra("PROJECT_MANAGER_ITEM", item);
        // Result code 1 (Activity.RESULT_OK is -1) carries the item back.
        setResult(1, data);
        finish();
    }
}
