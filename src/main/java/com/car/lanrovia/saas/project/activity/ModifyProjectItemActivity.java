/*
 * Edits an existing project item passed in through the launching intent and sends the changes to
 * the server. startActivityForResult packs the item type and the serializable item as extras.
 * onCreate reads them back, inflates the layout and then runs initView, initData and initClick in
 * that order, because each step relies on the views or fields set by the step before. The item
 * type decides whether the time row is shown, and doSubmit later reads that row's visibility to
 * decide whether a time is required. A successful update shows a confirmation dialog, then sets
 * result 1 and finishes.
 */
package com.car.lanrovia.saas.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.ItemUpdateData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.editView.TextDecimalUtils;
import com.talmedex.base.widget.nightmode.NightEditText;

import app.saas.SaasRestApiAccessor;

/*
* 修改项目管理的项目
* */
public class ModifyProjectItemActivity extends BaseActivity
{
    private TitleBar mTitleBar;

    private NightEditText mNameEditText;
    private NightEditText mTimeEditText;
    private NightEditText mPriceEditText;
    private View          mLineTime;
    private RelativeLayout mLayoutTime;
    private EditText      mBusinessTypeEditText;


    // 需要编辑的项目的类型
    private int mItemType;
    // 需要编辑的项目
    private ProjectItem mProjectItem;

    /**
     * Both extras use the same keys that onCreate looks up. The item must be Serializable because
     * it is read back with getSerializableExtra.
     */
    public static void startActivityForResult(Activity activity, int requestCode, int itemType, ProjectItem item) {
        Intent intent = new Intent(activity, ModifyProjectItemActivity.class);
        intent.putExtra("PROJECT_MANAGER_ITEM_TYPE", itemType);
        intent.putExtra("PROJECT_MANAGER_ITEM", item);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this extra, mItemType keeps its field default of 0, which initView and doSubmit
        // handle like any value other than 2, so the screen acts as a goods item.
        if (getIntent().hasExtra("PROJECT_MANAGER_ITEM_TYPE")) {
            mItemType = getIntent().getIntExtra("PROJECT_MANAGER_ITEM_TYPE", 2);
        }
        if (getIntent().hasExtra("PROJECT_MANAGER_ITEM")) {
            // Stays null when the extra is absent, and initData then leaves the form blank.
            mProjectItem = (ProjectItem) getIntent().getSerializableExtra("PROJECT_MANAGER_ITEM");
        }

        // Must run before initView, because its findViewById calls search this layout.
        setContentView(R.layout.cartech_activity_mofidy_project_item);

        initView();
        initData();
        initClick();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mNameEditText = findViewById(R.id.edit_name);
        mTimeEditText = findViewById(R.id.tv_time);
        mPriceEditText = findViewById(R.id.tv_price);
        mLineTime = findViewById(R.id.line_time);
        mLayoutTime = findViewById(R.id.layout_time);
        mBusinessTypeEditText = findViewById(R.id.tv_business_type);

        // Type 2 gets the service title and a visible time row. Every other type hides the row, so
        // no time is asked for.
        if(mItemType == 2) {
            mTitleBar.setTitle(R.string.project_modify_service_item_title);
            mLineTime.setVisibility(View.VISIBLE);
            mLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setTitle(R.string.project_modify_goods_item_title);
            mLineTime.setVisibility(View.GONE);
            mLayoutTime.setVisibility(View.GONE);
        }
    }

    private void initData() {
        if(mProjectItem == null) {
            return;
        }

        mNameEditText.setText(mProjectItem.name);
        // Places the cursor after the last character of the prefilled name.
        mNameEditText.setSelection(mProjectItem.name.length());
        mBusinessTypeEditText.setText(mProjectItem.business_type_name);
        mTimeEditText.setText(String.valueOf(mProjectItem.time_cost));
        // cost is kept in hundredths, so 1250 is shown as 12.5. doSubmit applies the same factor
        // in reverse.
        mPriceEditText.setText(String.valueOf(mProjectItem.cost/100f));
    }

    private void initClick() {
        mTitleBar.setLeftImageListener(view -> {
            onBackPressed();
        });

        findViewById(R.id.btn_save).setOnClickListener(view -> {
            // 保存数据
            doSubmit();
        });
        // Only afterTextChanged does any work. The other two callbacks exist because the interface
        // requires them.
        mPriceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 限制整数位数和最多2位小数
                TextDecimalUtils.trimDecimal(s, mPriceEditText, 7, 2);
            }
        });
    }

    // 保存数据
    private void doSubmit() {
        // Checks run in this order: name, business type, time, price. The first one that fails
        // shows a toast and returns without sending anything.
        String name = mNameEditText.getText().toString().trim();
        String timeStr = mTimeEditText.getText().toString().trim();
        String priceStr = mPriceEditText.getText().toString().trim();
        String businessTypeStr = mBusinessTypeEditText.getText().toString().trim();

        if(TextUtils.isEmpty(name)) {
            ToastUtil.toastText(R.string.text_empty);
            return;
        }

        if(TextUtils.isEmpty(businessTypeStr)){
            ToastUtil.toastText(R.string.text_empty);
            return;
        }

        float time = 0;
        // The visibility set in initView from the item type decides whether a time is required.
        // When the row is hidden, time stays 0.
        if(mLayoutTime.getVisibility() == View.VISIBLE) {
            if(TextUtils.isEmpty(timeStr)) {
                ToastUtil.toastText(R.string.text_empty);
                return;
            }
            try {
                // Text that is not a number, such as "abc", throws here and is reported as an
                // invalid time.
                time = Float.parseFloat(timeStr);
            } catch (Exception e) {
                ToastUtil.toastText("请输入有效工时");
                return;
            }
        }

        if(TextUtils.isEmpty(priceStr)) {
            ToastUtil.toastText(R.string.text_empty);
            return;
        }

        float price = 0f;
        try {
            price = Float.parseFloat(priceStr);
        } catch (Exception e) {
            ToastUtil.toastText("请输入有效价格");
            return;
        }

        ItemUpdateData data = new ItemUpdateData();
        // Sends the id of the item passed in, so the server updates that record rather than
        // creating a new one.
        data.id = mProjectItem.id;
        data.name = name;
        // The screen's type 2 is sent as 1, and any other type is sent as 2.
        data.type = (mItemType == 2) ? 1 : 2;
        data.business_type_name = businessTypeStr;
        data.time_cost = time;
        // Converts to hundredths by rounding to the nearest whole number, e.g. 12.5 becomes 1250.
        data.cost = Math.round(price*100);

        // The progress dialog stays up until onResponse or onError hides it.
        DialogUtils.showProgress(this);

        SaasRestApiAccessor.updateItem(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                // A failed response is routed to onError, so both failure paths show the server
                // message and hide the progress dialog.
                if (response.isSuccess()) {
                    DialogUtils.hideProgress();
                    DialogUtils.showCustomButtonDialog(
                            getString(R.string.modify_record),
                            getString(R.string.i_get_it),
                            this::finishWithSuccess
                    );
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                ToastUtil.toastText(errmsg);
                DialogUtils.hideProgress();
            }

            // Runs when the dialog's button is pressed. Result 1 is the code that
            // ProjectManagerActivity checks for in onActivityResult.
            private void finishWithSuccess(AlertDialog dialog, boolean check) {
                setResult(1);

                // This method belongs to the callback, so the outer activity is named explicitly
                // to be sure the activity itself is finished.
                ModifyProjectItemActivity.this.finish();
            }
        });
    }
}
