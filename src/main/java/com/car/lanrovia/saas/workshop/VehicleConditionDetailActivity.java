/*
 * Shows one vehicle condition inspection record fetched by id and lets the user edit its VIN,
 * mileage, suggestions and check-item states, then submit them either as a save or as finishing
 * the inspection. requestData loads the record into mData, and initData copies it into the views.
 * Depending on isFinishState, initData either locks the editors and shows the share entry or
 * re-enables editing; when the record has no template name, the template list is fetched and the
 * first template is applied. mData is the shared state: template changes replace its item_list,
 * check item views report edits back through updateCheckSubItem, and packCarConditionSubmitData
 * reads it together with the editors for both submit paths. Screenshots render mData into a
 * separate scroll view that is swapped in briefly, captured, saved to external storage and
 * optionally shared.
 */
package com.car.lanrovia.saas.workshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.car.CustomerCarDetailActivity;
import com.car.lanrovia.saas.workshop.view.VehicleConditionDetailCheckItemView;
import com.car.lanrovia.saas.workshop.view.VehicleConditionDetailScreenShotView;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.PermissionUtils;
import com.car.lanrovia.utils.ScanPermissionHelper;
import com.car.lanrovia.utils.WeChatShareHelper;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.data.CarConditionSubmitData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CarConditionDetailResult;
import com.lanrovia.interfaces.saas.result.CarConditionTemplateListResult;
import com.lanrovia.interfaces.saas.struct.CarCondition;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailListItem;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;
import com.lanrovia.interfaces.saas.struct.CarConditionTemplateFirstItemInfo;
import com.lanrovia.interfaces.saas.struct.CarConditionTemplateInfo;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.BitmapUtil;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenShotUtil;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.log2.LogUtils;
import app.order.OrderStatusMapper;
import app.popup.PopupHelper;
import app.saas.SaasRestApiAccessor;
import carcondition.ActionPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import carcondition.CarConditionPopupItem;

import option.OptionItem;

import pub.devrel.easypermissions.EasyPermissions;

// 车况检测单详情页
public class VehicleConditionDetailActivity extends BaseActivity {

    private static final String TAG = "VehicleConditionDetailActivity";

    /**
     * Intent extra key for the record id. startActivityForResult writes it and onCreate reads it,
     * falling back to -1 when it is absent, as it is for startActivity(Activity), which puts no
     * id.
     */
    private static final String VEHICLE_CONDITION_ID = "VEHICLE_CONDITION_ID";

    private TitleBar mTitleBar;     // 详情页的标题
    private NestedScrollView mScrollLayout;        // 正常情况下的滚动布局
    private VehicleConditionDetailScreenShotView mScreenShotScrollView;        // 截图的滚动布局

    private ConstraintLayout mTopLayout;    // 这个是顶部的布局，用来筛选车况记录
    private LinearLayout mBottomLayout;     // 这个是底部的布局，用来保存/完成检测

    private ImageView mScan; // 扫码
    private TextView mLicenseView; // 车牌号
    private TextView mItemNameView;    // 车型信息
    private TextView mUserInfoView;    // 用户信息
    private TextView mTimeAndMileageView; // 上次记录的时间与里程
    private EditText mVinText; // VIN码
    private EditText mMileage;    // 里程
    private TextView mCheckName;   // 检查人
    private TextView mExplanation;   // 说明
    private EditText mRepairsSuggestion;    // 问题及维修建议
    private EditText mIngredientSuggestion;    // 成分建议
    private TextView mSave;   // 保存
    private TextView mFinishChecked;  // 完成检测

    /**
     * Option items built by packTemplateList from mTemplateListResult, one per template in the
     * same order. The template matching mData's id and name is marked selected, or the first one
     * if none matches.
     */
    private List<OptionItem> mTemplateList = new ArrayList<>();
    private CarConditionTemplateListResult mTemplateListResult; // 检查项模板列表

    private LinearLayout mCheckLayout;
    private LinearLayout mCheckTemplateLayout;

    private LinearLayout mStateLayout;
    private ImageView mStateIcon;
    private TextView mStateText;
    private TextView mAbnormalNum;

    private LinearLayout mShareLayout;

    private TextView mTemplateName;
    private ImageView mTemplateIcon;

    /**
     * Main-looper handler used by both capture methods to wait 100 ms after the screenshot view
     * has been bound and made visible.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Id of the record currently shown. showCarConditionList changes it before refetching,
     * packCarConditionSubmitData sends it as submitData.id, and initTimeAndMileageView compares
     * history ids against it.
     */
    private int mId;
    /**
     * Output file path, rebuilt at the start of every capture and read later inside the capture
     * callback.
     */
    private String PATH_SAVE_PICTURE;

    /**
     * Starts as an empty result so code that reads it before the first response still has an
     * object; each successful requestData replaces it as a whole.
     */
    private CarConditionDetailResult mData = new CarConditionDetailResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vehicle_condition_detail);
        Intent intent = getIntent();
        mId = intent.getIntExtra(VEHICLE_CONDITION_ID, -1);
        initView();
        initClick();
        requestData();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.vehicle_condition_check_list);

        mLicenseView = findViewById(R.id.id_text_license);
        mItemNameView = findViewById(R.id.id_vehicle_name);
        mUserInfoView = findViewById(R.id.id_user_info);
        mTimeAndMileageView = findViewById(R.id.id_time_and_mileage);
        mVinText = findViewById(R.id.id_vin_text);        // VIN码
        mMileage = findViewById(R.id.id_mileage);    // 里程
        mCheckName = findViewById(R.id.id_check_name);    //检查人
        mExplanation = findViewById(R.id.id_explanation);
        mRepairsSuggestion = findViewById(R.id.id_repairs_suggestion);    // 问题及维修建议
        mIngredientSuggestion = findViewById(R.id.id_ingredient_suggestion);    // 成分建议
        mSave = findViewById(R.id.id_text_save);
        mFinishChecked = findViewById(R.id.id_text_finish_checked);
        mScan = findViewById(R.id.id_scan);

        mBottomLayout = findViewById(R.id.id_layout_bottom);
        mTopLayout = findViewById(R.id.id_layout_vehicle_condition_detail_top);
        mScrollLayout = findViewById(R.id.id_scrollview_vehicle_condition);
        mScreenShotScrollView = findViewById(R.id.id_scrollview_screen_shot_vehicle_condition);
        // The screenshot layout stays hidden until handleScreenShotLayoutDisplay(true) swaps it in
        // for a capture.
        mScreenShotScrollView.setVisibility(View.GONE);

        mCheckTemplateLayout = findViewById(R.id.id_layout_select_check_template);
        mCheckLayout = findViewById(R.id.id_layout_check);

        mStateLayout = findViewById(R.id.id_layout_check_state);
        mStateIcon = findViewById(R.id.id_check_state_icon);
        mStateText = findViewById(R.id.id_check_state_text);
        mAbnormalNum = findViewById(R.id.id_state_abnormal_num);

        mShareLayout = findViewById(R.id.id_layout_share);
        mTemplateName = findViewById(R.id.id_text_template_name);
        mTemplateIcon = findViewById(R.id.id_icon_select_check_template);
    }

    /**
     * Also called again from initData for unfinished records, which reattaches the scan listener
     * that clearClickListener replaced with a no-op. Each view keeps only one click listener, so
     * repeated calls replace rather than stack.
     */
    private void initClick() {
        mTitleBar.setLeftImageListener((v) -> {
            onBackPressed();
        });

        mScan.setOnClickListener(v -> {
            // The fast-click guard keeps rapid repeated taps from starting more than one scan.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // If permission is granted later through the permission flow, onPermissionsGranted
            // repeats this same call for request code 2100.
            ScanPermissionHelper.getInstance().startScanWithPermission(1);
        });

        mSave.setOnClickListener(v -> {
            save();
        });

        mFinishChecked.setOnClickListener(v -> {
            showFinishCheckedDialog();
        });

        // 选择车况记录
        findViewById(R.id.id_vehicle_condition_icon).setOnClickListener(v -> {
            showCarConditionList();
        });

        // 点击“点击查看更多”来到车辆详情
        findViewById(R.id.id_text_view_customer_car_info).setOnClickListener(v -> {
            CustomerCarDetailActivity.startActivity(this, mData.customer_car, false);
        });

        mCheckTemplateLayout.setOnClickListener(v -> {
            /* 当检查项模板没有内容时中止操作，避免初始值出问题 */
            if (!TextUtils.isEmpty(mTemplateName.getText().toString()) &&
                    mShareLayout.getVisibility() == View.GONE) {
                getCarConditionTemplateList(false);
            }
        });

        // 点击分享
        mShareLayout.setOnClickListener(v -> {
            // The first popup action only saves a screenshot; the second saves one and then shares
            // the saved file.
            ActionPopupWindow.show(VehicleConditionDetailActivity.this, mShareLayout, new ActionPopupWindow.PopupActionListener() {
                @Override
                public void onFirstAction() {
                    doScreenShot();
                }

                @Override
                public void onSecondAction() {
                    doShareAfterScreenShot();
                }
            });
        });
    }

    /**
     * With true, the title bar, the normal scroll view and the bottom bar are hidden so only the
     * screenshot view is on screen to be captured; with false, that layout is restored. Both
     * capture methods switch to true before capturing and back to false inside the capture
     * callback.
     */
    private void handleScreenShotLayoutDisplay(boolean screenShot) {
        if (screenShot) {
            mScreenShotScrollView.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.GONE);
            mScrollLayout.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mScreenShotScrollView.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            mScrollLayout.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void doScreenShot() {
        // The file name carries the calling thread's running time in milliseconds, read from
        // SystemClock.currentThreadTimeMillis, and the file sits under the external storage root.
        PATH_SAVE_PICTURE = Environment.getExternalStorageDirectory().getPath() + "/examplecorp/jietu" + SystemClock.currentThreadTimeMillis() + ".png";
        handleScreenShotLayoutDisplay(true);
        DialogUtils.showDefaultLoading();
        mScreenShotScrollView.bindResult(mData);
        // The 100 ms delay lets the view that was just bound and made visible be laid out before
        // ScreenShotUtil measures and draws its scroll view.
        mHandler.postDelayed(() -> {
            ScreenShotUtil.shotScrollView(mScreenShotScrollView.getScrollView(), bitmap -> {
                // Saving, the toast, restoring the normal layout and dismissing the loading dialog
                // all happen in the callback, so the screenshot layout stays on screen until the
                // bitmap is ready.
                BitmapUtil.saveBitmapToFile(bitmap, PATH_SAVE_PICTURE);
                ToastUtil.toastText("保存成功：" + PATH_SAVE_PICTURE);
                handleScreenShotLayoutDisplay(false);
                DialogUtils.dismissOnlyLoadingDialog();
            });
        }, 100);
    }

    /**
     * Follows the same steps as doScreenShot without the toast, and passes the saved path to
     * WeChatShareHelper after the normal layout is restored.
     */
    private void doShareAfterScreenShot() {
        PATH_SAVE_PICTURE = Environment.getExternalStorageDirectory().getPath() + "/examplecorp/jietu" + SystemClock.currentThreadTimeMillis() + ".png";
        handleScreenShotLayoutDisplay(true);
        DialogUtils.showDefaultLoading();
        mScreenShotScrollView.bindResult(mData);
        mHandler.postDelayed(() -> {
            ScreenShotUtil.shotScrollView(mScreenShotScrollView.getScrollView(), bitmap -> {
                BitmapUtil.saveBitmapToFile(bitmap, PATH_SAVE_PICTURE);
                handleScreenShotLayoutDisplay(false);

                DialogUtils.dismissOnlyLoadingDialog();
                WeChatShareHelper.shareImageFileToWeChat(PATH_SAVE_PICTURE);
            });
        }, 100);
    }

    /**
     * Bottom bar for a finished record: only the share entry is visible, and save and finish are
     * hidden.
     */
    private void updateBottomLayout() {
        mShareLayout.setVisibility(View.VISIBLE);
        mSave.setVisibility(View.GONE);
        mFinishChecked.setVisibility(View.GONE);
    }


    /**
     * Puts no id extra, so onCreate falls back to -1 for mId and requestData asks for that id.
     */
    public static void startActivity(Activity activity) {
        Intent startIntent = new Intent(activity, VehicleConditionDetailActivity.class);
        activity.startActivity(startIntent);
    }

    /**
     * After a successful save or finish the caller receives result code 1 through setResult when
     * this screen closes.
     */
    public static void startActivityForResult(Activity activity, int id, int requestCode) {
        Intent startIntent = new Intent(activity, VehicleConditionDetailActivity.class);
        startIntent.putExtra(VEHICLE_CONDITION_ID, id);
        activity.startActivityForResult(startIntent, requestCode);
    }


    /**
     * Requires a non-blank mileage, then submits through submitCarCondition. On success it stays
     * on the screen and only records result code 1. Transport errors and non-success responses
     * both go through onError, which hides the progress dialog and toasts the message.
     */
    private void save() {
        // 里程为空时无法解析，先提示输入
        if (TextUtils.isEmpty(mMileage.getText().toString().trim())) {
            ToastUtil.toastText(R.string.input_mileage);
            return;
        }
        DialogUtils.showProgress(this);
        // packCarConditionSubmitData parses the mileage text, and the emptiness check above keeps
        // an empty string out of Integer.parseInt.
        SaasRestApiAccessor.submitCarCondition(packCarConditionSubmitData(), new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int code, String msg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(msg);
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    ToastUtil.toastText(R.string.save_success);
                    DialogUtils.hideProgress();
                    // setResult does not close the screen; the code is delivered when the user
                    // leaves.
                    setResult(1);
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }
        });
    }

    /**
     * Reached only from the confirmation dialog, after showFinishCheckedDialog has checked VIN and
     * mileage, and submits through updateCarCondition instead of submitCarCondition. On success
     * the UI is locked at once, and the record is then refetched so the state, text and items
     * shown come from the server.
     */
    private void finishChecked() {
        SaasRestApiAccessor.updateCarCondition(packCarConditionSubmitData(), new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int code, String msg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(msg);
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    // Locking first makes the screen read-only immediately; requestData then runs
                    // initData again with the server's copy, which takes the finished branch when
                    // isFinishState holds.
                    UpdateUiAfterFinishChecked();
                    requestData();
                    DialogUtils.hideProgress();
                    setResult(1);
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }
        });
    }

    /**
     * 完成检测后更新UI
     */
    private void UpdateUiAfterFinishChecked() {
        mTemplateIcon.setVisibility(View.GONE);
        mTemplateName.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? R.color.smart_0_darkmode_dark : R.color.smart_0));
        initStateLayout(2);
        setEditTextNoData(mRepairsSuggestion, mIngredientSuggestion);
        clearClickListener(mRepairsSuggestion, mIngredientSuggestion, mVinText, mMileage, mScan);
        updateBottomLayout();
    }

    /**
     * 清除点击事件
     */
    private void clearClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                if (view instanceof EditText) {
                    ((EditText) view).setClickable(false);
                    ((EditText) view).setFocusable(false);
                    ((EditText) view).setFocusableInTouchMode(false);
                }
                view.setOnClickListener(v -> {

                });
            }
        }
    }

    /**
     * Reverses only the clickable and focus flags set by clearClickListener; click listeners are
     * left as they are.
     */
    private void restoreEditable(EditText... views) {
        for (EditText view : views) {
            if (view != null) {
                view.setClickable(true);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * 模板列表打包
     */
    private void packTemplateList(CarConditionTemplateListResult result) {
        mTemplateListResult = result;
        if (mTemplateList == null) {
            mTemplateList = new ArrayList<>();
        } else {
            mTemplateList.clear();
        }

        boolean isSelect = false;

        for (int i = 0; i < result.list.size(); i++) {
            CarConditionTemplateFirstItemInfo firstItemInfo = result.list.get(i);
            // A template counts as the current one only when both its id and its name equal
            // mData's.
            boolean selected = firstItemInfo.id == mData.check_template_id && firstItemInfo.name.equals(mData.check_template_name);
            if (selected) {
                isSelect = true;
            }
            mTemplateList.add(new OptionItem(firstItemInfo.name, firstItemInfo.id, selected));
        }

        if (!isSelect) {
            mTemplateList.get(0).selected = true;
        }
    }

    /**
     * 请求检查模板列表
     *
     * @param updating true 时自动选用第一个模板，false 时弹出模板选择
     */
    private void getCarConditionTemplateList(boolean updating) {
        if (mTemplateListResult != null && mTemplateList != null && mTemplateList.size() > 0 && !updating) {
            PopupHelper.showTitledPopup(this, mCheckTemplateLayout, mTemplateList, "更换检查模版", option -> {
                //选择后更新检查项
                updateCheckLayout(option.id);
            });
        } else {
            if (mTemplateListResult != null && mTemplateList != null && mTemplateList.size() > 0 && updating) {
                // The name check keeps a template the record already has from being replaced by
                // the first one.
                if (mTemplateList.get(0) != null && TextUtils.isEmpty(mData.check_template_name)) {
                    mData.check_template_id = mTemplateList.get(0).id;
                    mData.check_template_name = mTemplateList.get(0).title;
                    initTemplateListName(mTemplateList.get(0).title);
                    // updateWithFirstCheckLayout sets the same id and name again from
                    // mTemplateListResult.list.get(0), the entry that mTemplateList.get(0) was
                    // built from.
                    updateWithFirstCheckLayout();
                }
            } else {
                // Nothing is cached yet, so the list is fetched and the same updating decision is
                // made with the fresh result.
                SaasRestApiAccessor.getCarConditionTemplates(1, new SaasRestApiAccessor.ResponseCallback<CarConditionTemplateListResult>() {
                    @Override
                    public boolean isValid() {
                        return false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.toastText(msg);
                    }

                    @Override
                    public void onResponse(SsResponse<CarConditionTemplateListResult> response) {
                        if (response.isSuccess() && response.result != null && response.result.list != null && response.result.list.size() > 0) {
                            // 打包模板列表
                            packTemplateList(response.result);
                            if (updating) {
                                // Only the name label is guarded by the empty-name check;
                                // updateWithFirstCheckLayout runs either way. requestData uses
                                // this path only when the record's template name is empty.
                                if (mTemplateList.get(0) != null && TextUtils.isEmpty(mData.check_template_name)) {
                                    initTemplateListName(mTemplateList.get(0).title);
                                }
                                updateWithFirstCheckLayout();
                            } else {
                                // The picker is anchored from the application's top activity, and
                                // its choice goes through applyTemplate to updateCheckLayout.
                                PopupHelper.showTitledPopup(ApplicationUtils.getInstance().getTopActivity(), mCheckTemplateLayout, mTemplateList, "更换检查模版", this::applyTemplate);
                            }
                        } else {
                            onError(response.errcode, response.errmsg);
                        }
                    }

                    private void applyTemplate(OptionItem option) {
                        updateCheckLayout(option.id);
                    }
                });
            }
        }
    }

    /**
     * 选中检查模板后更新检查项、模板名称和异常项数量
     */
    private void updateCheckLayout(int itemId) {
        if (mTemplateListResult != null && mTemplateListResult.list != null && mTemplateListResult.list.size() != 0) {
            for (CarConditionTemplateFirstItemInfo firstItemInfo : mTemplateListResult.list) {
                if (firstItemInfo.id == itemId) {
                    mData.check_template_id = firstItemInfo.id;
                    mData.check_template_name = firstItemInfo.name;
                    mData.item_list.clear();
                    // Rows are cleared here because initCheckLayout returns early on an empty
                    // item_list and would otherwise leave the old template's rows on screen.
                    mCheckLayout.removeAllViews();
                    if (firstItemInfo.item_list != null && firstItemInfo.item_list.size() > 0) {
                        for (CarConditionTemplateInfo subItem : firstItemInfo.item_list) {
                            mData.item_list.add(CarConditionDetailListItem.carConditionTemplateAdapter(subItem));
                        }
                        initCheckLayout();
                    }
                    mTemplateName.setText(firstItemInfo.name);
                    mTemplateName.setVisibility(View.VISIBLE);
                    mTemplateIcon.setVisibility(View.VISIBLE);
                    break;
                }
            }
            LogUtils.info(TAG, "子项数量：" + mCheckLayout.getChildCount());
            mAbnormalNum.setText("0项异常");
            mAbnormalNum.setTextColor(getResources().getColor(NightModeConfig.isNightMode ?
                    R.color.rd_6_darkmode_dark : R.color.smart_0));
        }
    }

    /**
     * Applies the first cached template the way updateCheckLayout applies a chosen one. It does
     * not clear mCheckLayout itself; rows are replaced only through initCheckLayout, when the
     * first template has items.
     */
    private void updateWithFirstCheckLayout() {
        if (mTemplateListResult != null && mTemplateListResult.list != null && mTemplateListResult.list.size() != 0) {
            CarConditionTemplateFirstItemInfo firstItemInfo = mTemplateListResult.list.get(0);
            mData.check_template_id = firstItemInfo.id;
            mData.check_template_name = firstItemInfo.name;
            mData.item_list.clear();
            if (firstItemInfo.item_list != null && firstItemInfo.item_list.size() > 0) {
                for (CarConditionTemplateInfo subItem : firstItemInfo.item_list) {
                    mData.item_list.add(CarConditionDetailListItem.carConditionTemplateAdapter(subItem));
                }
                initCheckLayout();
            }
            mTemplateName.setText(firstItemInfo.name);
            mTemplateName.setVisibility(View.VISIBLE);
            mTemplateIcon.setVisibility(View.VISIBLE);
            LogUtils.info(TAG, "子项数量：" + mCheckLayout.getChildCount());
            mAbnormalNum.setText("0项异常");
            mAbnormalNum.setTextColor(getResources().getColor(NightModeConfig.isNightMode ?
                    R.color.rd_6_darkmode_dark : R.color.smart_0));
        }
    }

    /**
     * Returns without touching the rows when there are no items. Otherwise tags are numbered
     * before any row exists, because updateCheckSubItem finds edited sub-items by tag. Each group
     * gets one row that is editable only while the record is not finished and that reports edits
     * to updateCheckSubItem.
     */
    private void initCheckLayout() {
        if (mData == null || mData.item_list == null || mData.item_list.size() == 0) {
            return;
        }
        mCheckLayout.removeAllViews();
        initCheckConditionDetailItemTag();
        for (CarConditionDetailListItem item : mData.item_list) {
            VehicleConditionDetailCheckItemView checkItemView = new VehicleConditionDetailCheckItemView(this);
            mCheckLayout.addView(checkItemView.setData(item, !mData.isFinishState())
                    .setListener(checkItemIndex -> updateCheckSubItem(checkItemIndex)));
        }
    }

    /**
     * 将检查子项的修改同步到mData，供保存或完成检测时提交
     */
    private void updateCheckSubItem(CarConditionDetailSubListItem checkItem) {
        Iterator<CarConditionDetailListItem> iterator = mData.item_list.iterator();
        while (iterator.hasNext()) {
            CarConditionDetailListItem item = iterator.next();
            Iterator<CarConditionDetailSubListItem> subIterator = item.sub_item_list.iterator();
            while (subIterator.hasNext()) {
                CarConditionDetailSubListItem subItem = subIterator.next();
                if (subItem.tag == checkItem.tag) {
                    subItem.abnormal_remark = checkItem.abnormal_remark;
                    subItem.state = checkItem.state;
                    break;
                }
            }
        }

        initAbnormalNum();
        LogUtils.info(TAG, "此时的mData：" + mData.check_template_name);
    }

    /**
     * 更新异常项个数
     */
    private void initAbnormalNum() {
        if (mData == null || mData.item_list == null || mData.item_list.size() == 0) {
            mAbnormalNum.setText("0项异常");
            mAbnormalNum.setTextColor(getResources().getColor(NightModeConfig.isNightMode ?
                    R.color.rd_6_darkmode_dark : R.color.smart_0));
            return;
        }
        int abnormalNum = 0;
        Iterator<CarConditionDetailListItem> iterator = mData.item_list.iterator();
        while (iterator.hasNext()) {
            CarConditionDetailListItem item = iterator.next();
            Iterator<CarConditionDetailSubListItem> subIterator = item.sub_item_list.iterator();
            while (subIterator.hasNext()) {
                CarConditionDetailSubListItem subItem = subIterator.next();
                if (subItem.isAbnormal()) {
                    abnormalNum++;
                }
            }
        }
        mAbnormalNum.setText(StringUtils.append(String.valueOf(abnormalNum), "项异常"));
        if (abnormalNum == 0) {
            mAbnormalNum.setTextColor(getResources().getColor(NightModeConfig.isNightMode ?
                    R.color.rd_6_darkmode_dark : R.color.smart_0));
        } else {
            mAbnormalNum.setTextColor(getResources().getColor(R.color.rd_4));
        }
    }

    /**
     * Copies mData into the views; initAbnormalNum does not depend on tags, so it may run before
     * initCheckLayout numbers them. The unfinished branch brings back the listeners and focus a
     * finished record may have removed, since showCarConditionList can switch records within this
     * same screen.
     */
    private void initData() {
        if (mData == null) {
            return;
        }

        if (mData.customer_car != null) {
            mLicenseView.setText(mData.customer_car.car_number);
            mUserInfoView.setText(mData.customer_car.getUserInfoDescription());
            if (TextUtils.isEmpty(mData.customer_car.car_string)) {
                mItemNameView.setText("暂无车型信息");
            } else {
                mItemNameView.setText(mData.customer_car.car_string);
            }
            // The VIN is set only when customer_car is present; otherwise the field keeps its
            // previous text.
            mVinText.setText(mData.car_vin);
        }
        initTimeAndMileageView();
        mCheckName.setText(mData.check_name);
        if (TextUtils.isEmpty(mData.description)) {
            mExplanation.setText("无");
        } else {
            mExplanation.setText(mData.description);
        }
        mMileage.setText(String.valueOf(mData.mileage));
        mRepairsSuggestion.setText(mData.repairs_suggestion);
        mIngredientSuggestion.setText(mData.ingredient_suggestion);
        mTemplateName.setText(mData.check_template_name);
        if (TextUtils.isEmpty(mData.check_template_name)) {
            mTemplateName.setVisibility(View.GONE);
            mTemplateIcon.setVisibility(View.GONE);
        } else {
            mTemplateName.setVisibility(View.VISIBLE);
            mTemplateIcon.setVisibility(View.VISIBLE);
        }
        initAbnormalNum();
        initCheckLayout();
        initStateLayout(mData.state);
        if (mData.isFinishState()) {
            UpdateUiAfterFinishChecked();
        } else {
            initClick();
            restoreEditable(mRepairsSuggestion, mIngredientSuggestion, mVinText, mMileage);
            mShareLayout.setVisibility(View.GONE);
            mSave.setVisibility(View.VISIBLE);
            mFinishChecked.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据检测状态更新状态栏，2为已完成检测
     */
    private void initStateLayout(int state) {
        mStateText.setText(OrderStatusMapper.getInspectionText(state));
        if (NightModeConfig.isNightMode) {
            initStateLayoutDark(state);
        } else {
            initStateLayoutNormal(state);
        }
    }

    /**
     * States 1 and 2 share the same background and text color and differ only in their icon.
     */
    private void initStateLayoutNormal(int state) {
        switch (state) {
            case 0:
                mStateLayout.setBackgroundResource(2131232288);
                mStateIcon.setImageResource(R.drawable.icon_item_nonexistent_30dp);
                mStateText.setTextColor(getResources().getColor(2131099884));
                break;
            case 1:
                mStateLayout.setBackgroundResource(2131232286);
                mStateIcon.setImageResource(R.drawable.icon_three_dots_in_circle_30dp);
                mStateText.setTextColor(getResources().getColor(2131099785));
                break;
            case 2:
                mStateLayout.setBackgroundResource(2131232286);
                mStateIcon.setImageResource(R.drawable.icon_check_circle_30dp);
                mStateText.setTextColor(getResources().getColor(2131099785));
                break;
        }
    }

    /**
     * Mirrors initStateLayoutNormal with night icons and backgrounds; the text colors are the same
     * as in day mode.
     */
    private void initStateLayoutDark(int state) {
        switch (state) {
            case 0:
                mStateLayout.setBackgroundResource(2131232334);
                mStateIcon.setImageResource(R.drawable.icon_item_nonexistent_30dp_night);
                mStateText.setTextColor(getResources().getColor(2131099884));
                break;
            case 1:
                mStateLayout.setBackgroundResource(2131232333);
                mStateIcon.setImageResource(R.drawable.icon_three_dots_in_circle_30dp_night);
                mStateText.setTextColor(getResources().getColor(2131099785));
                break;
            case 2:
                mStateLayout.setBackgroundResource(2131232333);
                mStateIcon.setImageResource(R.drawable.icon_check_circle_30dp_night);
                mStateText.setTextColor(getResources().getColor(2131099785));
                break;
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getCarConditionDetail(mId, new SaasRestApiAccessor.ResponseCallback<CarConditionDetailResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int code, String msg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(msg);
            }

            @Override
            public void onResponse(SsResponse<CarConditionDetailResult> response) {
                if (response.isSuccess() && response.result != null) {
                    mData = response.result;
                    initData();
                    DialogUtils.hideProgress();
                    if (TextUtils.isEmpty(mData.check_template_name)) {
                        getCarConditionTemplateList(true);
                    }
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }
        });
    }

    /**
     * Combines editor text with mData's template id and item list. The item_list reference itself
     * is handed over, so the sub-item states written by updateCheckSubItem are the ones submitted.
     * The same package is used for both save and finish.
     */
    private CarConditionSubmitData packCarConditionSubmitData() {
        CarConditionSubmitData submitData = new CarConditionSubmitData();
        submitData.id = mId;
        submitData.car_vin = mVinText.getText().toString().trim();
        submitData.mileage = Integer.parseInt(mMileage.getText().toString());
        submitData.ingredient_suggestion = mIngredientSuggestion.getText().toString();
        submitData.repairs_suggestion = mRepairsSuggestion.getText().toString();
        submitData.check_template_id = mData.check_template_id;

        submitData.item_list = mData.item_list;
        return submitData;
    }

    /**
     * Both VIN and mileage must be non-blank, and finishChecked runs only when the dialog is
     * confirmed, that is when isCancel is false.
     */
    private void showFinishCheckedDialog() {
        if (TextUtils.isEmpty(mVinText.getText().toString().trim())) {
            ToastUtil.toastText(R.string.input_vin);
            return;
        }
        if (TextUtils.isEmpty(mMileage.getText().toString().trim())) {
            ToastUtil.toastText(R.string.input_mileage);
            return;
        }
        DialogUtils.showCustomTextDialog(ApplicationUtils.getInstance().getApplication().getString(R.string.finish_checked_dialog_title),
                getString(R.string.check_again), getString(R.string.cancel), (dialog, isCancel) -> {
                    if (!isCancel) {
                        finishChecked();
                    }
                });
    }

    /**
     * With no history, a tip popup is shown instead. Otherwise each history entry becomes a popup
     * item, with the current mId marked. Picking a different record changes mId and reloads;
     * picking the current one sends no request.
     */
    private void showCarConditionList() {
        if (mData == null || mData.car_condition_list == null || mData.car_condition_list.size() == 0) {
            PopupHelper.showLayoutPopup(this, mTopLayout, R.layout.popup_vehicle_condition_detail_tip, R.id.id_textview_know);
            return;
        }

        List<CarConditionPopupItem> itemList = new ArrayList<>();
        for (CarCondition item : mData.car_condition_list) {
            itemList.add(new CarConditionPopupItem(item.create_time, item.mileage, item.id, item.id == mId));
        }
        PopupHelper.showPopup(this, mTopLayout, itemList, selectedItem -> {
            if (mId != selectedItem.id) {
                mId = selectedItem.id;
                requestData();
            }
        });
    }

    /**
     * Shows the template name and the switch icon without changing mData or the check rows.
     */
    private void initTemplateListName(String templateName) {
        mTemplateName.setText(templateName);
        mTemplateName.setVisibility(View.VISIBLE);
        mTemplateIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first history entry, in list order, whose id is lower than mId, so the order of
     * the list decides which entry counts as the last record. Example: with mId 10 and ids [12, 9,
     * 7], entry 9 is shown as "上次记录：<time>（<mileage>公里，<n>项异常)". An empty list and a list with no
     * lower id both end with R.string.nothing.
     */
    private void initTimeAndMileageView() {
        boolean haveFound = false;
        if (mData.car_condition_list != null && mData.car_condition_list.size() > 0) {
            for (int i = 0; i < mData.car_condition_list.size(); i++) {
                if (mData.car_condition_list.get(i).id < mId) {
                    mTimeAndMileageView.setText(StringUtils.append("上次记录：", CommonUtils.formatTime(mData.car_condition_list.get(i).create_time),
                            "（", String.valueOf(mData.car_condition_list.get(i).mileage), "公里，", String.valueOf(mData.car_condition_list.get(i).check_abnormal_count), "项异常)"));
                    haveFound = true;
                    break;
                }
            }
        } else {
            mTimeAndMileageView.setText(R.string.nothing);
        }
        if (!haveFound) {
            mTimeAndMileageView.setText(R.string.nothing);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PermissionUtils.hasPermanentlyDenied(permissions, grantResults)) {
            PermissionUtils.showDeniedDialog(VehicleConditionDetailActivity.this, R.string.call_phone_permission, () -> {

            });
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Blank or whitespace-only fields get the "无" placeholder; fields with text are left
     * unchanged.
     */
    private void setEditTextNoData(final EditText... views) {
        for (EditText view : views) {
            if (view != null) {
                if (TextUtils.isEmpty(view.getText().toString().trim())) {
                    view.setText("无");
                }
            }
        }
    }

    /**
     * Rewrites every tag on each call, so rebuilding the rows after a template change numbers the
     * new items from 1 again.
     */
    public void initCheckConditionDetailItemTag() {
        if (mData != null && mData.item_list != null && mData.item_list.size() != 0) {
            int tag = 0;
            for (int i = 0; i < mData.item_list.size(); i++) {
                for (int j = 0; j < mData.item_list.get(i).sub_item_list.size(); j++) {
                    // Tags are numbered 1, 2, 3... across all groups, so every sub-item gets a
                    // distinct tag whatever the group sizes, and none gets 0 (no tag).
                    mData.item_list.get(i).sub_item_list.get(j).tag = ++tag;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 1) {
            switch (requestCode) {
                // 相机扫码结果
                case 12345:
                    if (data.hasExtra("CAMERA_SCAN_RESULT")) {
                        mVinText.setText(data.getStringExtra("CAMERA_SCAN_RESULT"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.showDeniedDialog(VehicleConditionDetailActivity.this, R.string.call_phone_permission, () -> {
            ToastUtil.toastText(getString(R.string.permission_open_camera_reject));
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.info(TAG, "onPermissionsGranted");
        if (2100 == requestCode) {
            ScanPermissionHelper.getInstance().startScanWithPermission(1);
        }
    }
}
