/*
 * Creates a new project item from a blank form and sends it to the server. The launcher passes
 * only an item type. onCreate reads that type and then builds the views before wiring the clicks.
 * The type sets the title and decides whether the time row is visible, and doSubmit reads that
 * visibility to decide whether a time is required. A successful add shows a confirmation dialog,
 * then sets result 1 and finishes.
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

import java.math.BigDecimal;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.ItemAddData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.editView.TextDecimalUtils;
import com.talmedex.base.widget.nightmode.NightEditText;

import app.saas.SaasRestApiAccessor;

/*
* 新建项目管理项
* */
public class NewProjectItemActivity extends BaseActivity
{
    protected TitleBar mTitleBar;

    // 输入框 项目名称
    private NightEditText mNameEditText;
    // 输入框 标准工时
    private NightEditText mTimeEditText;
    // 输入框 标准售价
    private NightEditText mPriceEditText;
    // 时间
    private View mLineTime;
    private RelativeLayout mLayoutTime;
    // 业务类型
    private EditText mBusinessTypeEditText;

    // 新建的项目的类型
    private int mItemType;

    /**
     * Only the type is passed, because a new item has no existing data to prefill.
     */
    public static void startActivityForResult(Activity activity, int requestCode, int itemType) {
        Intent intent = new Intent(activity, NewProjectItemActivity.class);
        intent.putExtra("PROJECT_MANAGER_ITEM_TYPE", itemType);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this extra, mItemType keeps 0 and the screen follows the non-service (goods)
        // branch.
        if (getIntent().hasExtra("PROJECT_MANAGER_ITEM_TYPE")) {
            mItemType = getIntent().getIntExtra("PROJECT_MANAGER_ITEM_TYPE", 2);
        }

        // Must run before initView, because the views are looked up in this layout.
        setContentView(R.layout.cartech_activity_new_project_item);

        initView();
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

        // Type 2 gets the service title and a visible time row. Any other type hides the row.
        if(mItemType == 2) {
            mTitleBar.setTitle(R.string.project_manager_new_service_item_title);
            mLineTime.setVisibility(View.VISIBLE);
            mLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setTitle(R.string.project_manager_new_goods_item_title);
            mLineTime.setVisibility(View.GONE);
            mLayoutTime.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        mTitleBar.setLeftImageListener(view -> {
            onBackPressed();
        });

        findViewById(R.id.btn_save).setOnClickListener(view -> {
            // 保存数据
            doSubmit();
        });
        // Only afterTextChanged does any work. The other callbacks are required by the interface.
        mPriceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 限制整数位数和最多2位小数
                TextDecimalUtils.trimDecimal(editable, mPriceEditText, 7, 2);
            }
        });
    }

    // 保存数据
    private void doSubmit() {
        // Checks run in this order: name, business type, time, price. The first empty or
        // unparsable value shows a toast and stops the submit.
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

        float time = 0f;
        // A hidden time row leaves time at 0, so goods items are sent without a time.
        if(mLayoutTime.getVisibility() == View.VISIBLE) {
            if(TextUtils.isEmpty(timeStr)) {
                ToastUtil.toastText(R.string.text_empty);
                return;
            }
            try {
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

        BigDecimal price = BigDecimal.ZERO;
        try {
            // BigDecimal parses the exact decimal text. Input such as "1.2.3" throws and is
            // reported as an invalid price.
            price = new BigDecimal(priceStr);
        } catch (Exception e) {
            ToastUtil.toastText("请输入有效价格");
            return;
        }

        ItemAddData data = new ItemAddData();
        data.name = name;
        // The screen's type 2 is sent as 1, and any other type is sent as 2.
        data.type = (mItemType == 2) ? 1 : 2;
        data.business_type_name = businessTypeStr;
        data.time_cost = time;
        // movePointRight(2) turns the price into hundredths without float error, so "12.5" becomes
        // 1250. intValue drops any fraction left over, so "12.345" would give 1234.
        data.cost = price.movePointRight(2).intValue();

        // The progress dialog stays up until onResponse or onError hides it.
        DialogUtils.showProgress(this);

        SaasRestApiAccessor.addItem(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                // A failed response is passed on to onError, so every failure shows the server
                // message and hides the progress dialog.
                if (response.isSuccess()) {
                    DialogUtils.hideProgress();
                    DialogUtils.showCustomButtonDialog(
                            getString(R.string.append_record),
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

            // Runs when the dialog's button is pressed. Result 1 is the value
            // ProjectManagerActivity tests for.
            private void finishWithSuccess(AlertDialog dialog, boolean check) {
                setResult(1);

                // The callback has its own this, so the activity instance is named explicitly.
                NewProjectItemActivity.this.finish();
            }
        });
    }
}
