/*
 * Builds a new job order for a customer car, or edits an existing ticket, and submits it through
 * SaasRestApiAccessor. The launch helpers put either a car ("CUSTOMER_CAR_INFO") or a ticket
 * ("TICKET_INFO") in the intent; initValue fills the form from it, and onNewIntent repeats that
 * for a reused instance. Up to three service group views (maintenance, extra, custom) are created
 * on first use, filled from picker activities through onActivityResult, and report edits back
 * through the AddServiceDetailListener callbacks. Every change ends in updateServiceContainerUI,
 * which rebuilds the container, add entries, required star and totals, and doSubmit reads the
 * group views to build the request.
 */
package com.car.lanrovia.saas.joborder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.car.CustomerCarListActivity;
import com.car.lanrovia.saas.joborder.view.AddServiceCustomDetailView;
import com.car.lanrovia.saas.joborder.view.AddServiceDetailView;
import com.car.lanrovia.saas.joborder.view.AddServiceExtraDetailView;
import com.car.lanrovia.saas.joborder.view.AddServiceMaintainDetailView;
import com.car.lanrovia.saas.project.activity.AddOrModifyCustomProjectItemActivity;
import com.car.lanrovia.saas.project.activity.ProjectSelectActivity;
import com.car.lanrovia.saas.view.CustomCarInfoView;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.TicketAddData;
import com.lanrovia.interfaces.saas.data.TicketUpdateData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.TicketAddResult;
import com.lanrovia.interfaces.saas.result.TicketGetResult;
import com.lanrovia.interfaces.saas.struct.CustomProjectItem;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.lanrovia.interfaces.saas.struct.ExtraProjectItem;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.lanrovia.interfaces.saas.struct.ProjectList;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

/**
 * Listens for clicks on its own views and also acts as listener for each service group view it
 * creates, so group edits and deletions come back to this activity.
 */
public class CreateJobOrderActivity extends BaseActivity implements View.OnClickListener,
        AddServiceDetailView.AddServiceDetailListener {

    /**
     * Request codes for activities started for a result; onActivityResult switches on them and
     * passes any other code to the superclass.
     */
    private static final int REQUEST_CODE_CARINFO = 1000;
    private static final int REQUEST_CODE_MAINTAIN_PROJECT = 2000;
    private static final int REQUEST_CODE_ADD_PROJECT = 3000;
    /**
     * Public so code outside this class can use them; of these three only
     * REQUEST_CODE_ADD_CUSTOM_PROJECT is used by a launch in this class, while all three are
     * handled in onActivityResult.
     */
    public static final int REQUEST_CODE_MODIFY_PROJECT = 4000;
    public static final int REQUEST_CODE_ADD_CUSTOM_PROJECT = 5000;
    public static final int REQUEST_CODE_MODIFY_CUSTOM_PROJECT = 6000;

    protected TitleBar mTitleBar;
    private CustomCarInfoView mCustomerCarInfoView;
    private LinearLayout mServiceContainerView;
    private LinearLayout mServiceAddRootView;
    private LinearLayout mServiceAddMaintainView;
    private LinearLayout mServiceAddExtraView;
    private LinearLayout mServiceAddCustomView;
    private NightEditText mFaultEditText;
    private NightEditText mServermarkEditText;
    private NightTextView mCostTimeView;
    private NightTextView mPriceView;
    private NightTextView mLeftView;
    private NightTextView mRightView;

    /**
     * Visible only while no service group is in the container; doSubmit refuses to submit while it
     * shows, so at least one group is required.
     */
    private View mStarView;

    /**
     * Each group view is null until its first item is added and is set back to null when the view
     * reports deletion; null means the group is absent from both the container and the request.
     */
    private AddServiceMaintainDetailView mMaintainDetailView;
    private AddServiceExtraDetailView mExtraDetailView;
    private AddServiceCustomDetailView mCustomDetailView;

    /**
     * Selected car whose id and appointment_id go into the request; doSubmit stays blocked while
     * this is null, as it is after the plain startActivity(Context) launch.
     */
    private CustomerCarInfo mCarInfo;
    /**
     * -1 marks a new order sent with addTicket; any other value is the id of the ticket being
     * edited, sent with updateTicket and used to open its detail page.
     */
    private int mTicketId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493474);
        // initView must run before initValue, which writes into the views it looks up, and
        // initClick relies on those same views.
        initView();
        initValue(getIntent());
        initClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initValue(intent);
    }

    /**
     * Picks the mode from the intent extras, checking the car first: a car makes the form a new
     * order, a ticket makes it an edit of that ticket, and neither leaves everything unchanged.
     * The car branch resets mTicketId and shows the second action button but leaves any service
     * groups already present in place.
     */
    private void initValue(Intent intent) {
        if (intent.hasExtra("CUSTOMER_CAR_INFO")) {
            mCarInfo = (CustomerCarInfo) intent.getSerializableExtra("CUSTOMER_CAR_INFO");
            mCustomerCarInfoView.setCustomCarInfo(mCarInfo);
            mTicketId = -1;
            mRightView.setVisibility(View.VISIBLE);
            // With the right button visible, the left button is narrowed to 64dp with no gap; the
            // ticket branch widens it to 74dp with a 5dp margin because it stands alone.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLeftView.getLayoutParams();
            params.rightMargin = 0;
            params.width = ScreenUtils.dpToPxInt(this, 64);
            mLeftView.setBackgroundResource(2131232176);
            mLeftView.setLayoutParams(params);
        } else if (intent.hasExtra("TICKET_INFO")) {
            TicketGetResult ticketGetResult = (TicketGetResult) intent.getSerializableExtra("TICKET_INFO");
            mRightView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLeftView.getLayoutParams();
            params.rightMargin = ScreenUtils.dpToPxInt(this, 5);
            params.width = ScreenUtils.dpToPxInt(this, 74);
            mLeftView.setBackgroundResource(2131232299);
            mLeftView.setLayoutParams(params);
            mCarInfo = ticketGetResult.customer_car;
            mCustomerCarInfoView.setCustomCarInfo(mCarInfo);
            mFaultEditText.setText(ticketGetResult.description);
            mServermarkEditText.setText(ticketGetResult.remark);
            mTitleBar.setTitle(2131755551);
            mTicketId = ticketGetResult.id;
            // Puts the cursor at the end of the restored fault text.
            mFaultEditText.setSelection(mFaultEditText.getText().toString().length());

            // Drops the current groups before rebuilding, so a ticket delivered through
            // onNewIntent does not merge into the previous form; nulling the fields makes the add
            // calls below create fresh views.
            mServiceContainerView.removeAllViews();
            mMaintainDetailView = null;
            mCustomDetailView = null;
            mExtraDetailView = null;
            for (ProjectItem projectItem : ticketGetResult.item_maintenance_list) {
                addMaintainServiceItem(projectItem);
            }

            for (ExtraProjectItem extraProjectItem : ticketGetResult.item_extra_list) {
                addExtraServiceItem(extraProjectItem);
            }

            for (CustomProjectItem customProjectItem : ticketGetResult.item_custom_list) {
                addCustomServiceItem(customProjectItem);
            }

            // Each add call already refreshes the container UI and totals. This call still covers a
            // ticket whose three lists are all empty, where no add runs and the add entries, star
            // view and totals would otherwise keep stale values.
            updateServiceContainerUI();
        }
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_layout);
        // Default title for a new order; the ticket branch of initValue replaces it.
        mTitleBar.setTitle(2131755612);
        mCustomerCarInfoView = findViewById(R.id.activity_create_job_order_car_info_view);
        mServiceContainerView = findViewById(R.id.activity_create_job_order_service_layout);
        mServiceAddRootView = findViewById(R.id.activity_create_job_order_service_add_layout);
        mServiceAddMaintainView = findViewById(R.id.activity_create_job_order_service_maintain_layout);
        mServiceAddExtraView = findViewById(R.id.activity_create_job_order_service_extra_layout);
        mServiceAddCustomView = findViewById(R.id.activity_create_job_order_service_custom_layout);
        mStarView = findViewById(R.id.activity_create_job_order_star_view);
        mFaultEditText = findViewById(R.id.activity_create_job_order_carry_look);
        mServermarkEditText = findViewById(R.id.activity_create_job_order_carry_remark);
        mCostTimeView = findViewById(R.id.activity_create_job_order_service_time);
        mPriceView = findViewById(R.id.activity_create_job_order_service_price);
        mLeftView = findViewById(R.id.action_btn_left);
        mRightView = findViewById(R.id.action_btn_right);
    }

    private void initClick() {
        // The title bar's left image behaves like the system back key.
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        mCustomerCarInfoView.setOnClickListener(this);
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        mServiceAddExtraView.setOnClickListener(this);
        mServiceAddMaintainView.setOnClickListener(this);
        mServiceAddCustomView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped, so one tap cannot open a
        // picker or submit twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        final int viewId = view.getId();
        if (viewId == R.id.activity_create_job_order_car_info_view) {
            CustomerCarListActivity.startActivityForResult(this, REQUEST_CODE_CARINFO, true);
        } else if (viewId == R.id.activity_create_job_order_service_maintain_layout) {
            // Opens the picker with kind 2 and no preselection; addServiceDetailViewContentDidAdd
            // reopens the same picker preloaded with the group's current items.
            ProjectSelectActivity.startActivityForResult(this, 2, null, REQUEST_CODE_MAINTAIN_PROJECT);
        } else if (viewId == R.id.activity_create_job_order_service_extra_layout) {
            ProjectSelectActivity.startActivityForResult(this, 3, null, REQUEST_CODE_ADD_PROJECT);
        } else if (viewId == R.id.activity_create_job_order_service_custom_layout) {
            AddOrModifyCustomProjectItemActivity.startActivityForResult(this, REQUEST_CODE_ADD_CUSTOM_PROJECT);
        } else if (viewId == R.id.action_btn_left) {
            // The left button submits with action 1 at once; the right button first asks in a
            // dialog whether to confirm the quote, noting work can be scheduled only afterwards,
            // and submits with action 2 only when not cancelled.
            doSubmit(1);
        } else if (viewId == R.id.action_btn_right) {
            DialogUtils.showCustomTextDialog("是否确定报价？\n注，确定后方可安排施工。", "确认", "取消", (dialog, cancel) -> {
                if (!cancel) {
                    doSubmit(2);
                }
            });
        }
    }

    /**
     * Validates, shows a progress dialog, then sends an add or an update built from the same form
     * fields and the items of each non-null group view. On success it hides progress, opens
     * OrderRecordDetailActivity for the ticket and finishes; on failure onError hides progress and
     * toasts the message.
     */
    private void doSubmit(int action) {
        if (mCarInfo == null) {
            ToastUtil.toastText(2131755718);
            return;
        }
        // The star is visible exactly when the container holds no group, so this stops an order
        // with no service items; both checks show the same toast.
        if (mStarView.getVisibility() == View.VISIBLE) {
            ToastUtil.toastText(2131755718);
            return;
        }

        // Progress is hidden only in onError or on success, so each callback path must reach one
        // of those to release the dialog.
        DialogUtils.showProgress(this);
        // Both texts are trimmed, so input made only of whitespace is sent as an empty string.
        String faultText = mFaultEditText.getText().toString().trim();
        String remarkText = mServermarkEditText.getText().toString().trim();

        if (mTicketId == -1) {
            TicketAddData param = new TicketAddData();
            param.appointment_id = mCarInfo.appointment_id;
            param.action = action;
            param.customer_car_id = mCarInfo.id;
            param.description = faultText;
            param.remark = remarkText;
            if (mMaintainDetailView != null) {
                param.item_maintenance_list.addAll(mMaintainDetailView.getItems());
            }

            if (mExtraDetailView != null) {
                param.item_extra_list.addAll(mExtraDetailView.getItems());
            }

            if (mCustomDetailView != null) {
                param.item_custom_list.addAll(mCustomDetailView.getItems());
            }
            SaasRestApiAccessor.addTicket(param, new SaasRestApiAccessor.ResponseCallback<TicketAddResult>() {
                @Override
                public boolean isValid() {
                    return false;
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogUtils.hideProgress();
                    ToastUtil.toastText(errorMsg);
                }

                @Override
                public void onResponse(SsResponse<TicketAddResult> response) {
                    // A success status with a null result counts as an error, since the new
                    // ticket's id is needed to open its details.
                    if (response.isSuccess() && response.result != null) {
                        DialogUtils.hideProgress();
                        OrderRecordDetailActivity.startActivity(CreateJobOrderActivity.this, response.result.id, 0);
                        finish();
                    } else {
                        // Routes failure through onError so the progress dialog is hidden and
                        // errmsg is toasted the same way as a transport error.
                        onError(response.errcode, response.errmsg);
                    }
                }
            });

        } else {
            TicketUpdateData param = new TicketUpdateData();
            param.appointment_id = mCarInfo.appointment_id;
            param.customer_car_id = mCarInfo.id;
            param.description = faultText;
            param.remark = remarkText;
            param.action = action;
            param.id = mTicketId;

            if (mMaintainDetailView != null) {
                param.item_maintenance_list.addAll(mMaintainDetailView.getItems());
            }

            if (mExtraDetailView != null) {
                param.item_extra_list.addAll(mExtraDetailView.getItems());
            }

            if (mCustomDetailView != null) {
                param.item_custom_list.addAll(mCustomDetailView.getItems());
            }

            SaasRestApiAccessor.updateTicket(param, new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public boolean isValid() {
                    return false;
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogUtils.hideProgress();
                    ToastUtil.toastText(errorMsg);
                }

                @Override
                public void onResponse(SsResponse<Object> response) {
                    // The update response body is not read; the known mTicketId is what opens the
                    // details.
                    if (response.isSuccess()) {
                        DialogUtils.hideProgress();
                        OrderRecordDetailActivity.startActivity(CreateJobOrderActivity.this, mTicketId, 0);
                        finish();
                    } else {
                        onError(response.errcode, response.errmsg);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 1 is processed; any other code, cancellation included, leaves the form
        // unchanged.
        if (resultCode != 1) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CARINFO:
                if (data.hasExtra("CUSTOMER_CAR_INFO")) {
                    // Replacing the car keeps the service groups and mTicketId as they are.
                    mCarInfo = (CustomerCarInfo) data.getSerializableExtra("CUSTOMER_CAR_INFO");
                    mCustomerCarInfoView.setCustomCarInfo(mCarInfo);
                }
                break;
            case REQUEST_CODE_MAINTAIN_PROJECT:
                if (data.hasExtra("PROJECT_MAINTAIN_ITEM")) {
                    // The picker returns the whole new selection, so the group is rebuilt in
                    // selection order and items not selected are dropped. For example, with view
                    // items of item_id 7 and 9 and a selection of ids 9 and 12, the result is the
                    // view's item 9 then the selection's item 12, and 7 is gone. A view item's
                    // item_id is matched against a selection item's id.
                    ProjectList projectList = (ProjectList) data.getSerializableExtra("PROJECT_MAINTAIN_ITEM");
                    List<ProjectItem> items = new ArrayList<>();
                    if (mMaintainDetailView != null) {
                        // keep the already configured item when the selection still contains it
                        for (ProjectItem projectItem : projectList.projectItemList) {
                            boolean added = false;
                            for (ProjectItem viewProjectItem : mMaintainDetailView.getItems()) {
                                if (viewProjectItem.item_id == projectItem.id) {
                                    items.add(viewProjectItem);
                                    added = true;
                                    break;
                                }
                            }

                            if (!added) {
                                items.add(projectItem);
                            }
                        }
                        // Empties the view's items but keeps the view object, so the add calls
                        // below refill the same group.
                        mMaintainDetailView.clearContainer();
                    } else {
                        items.addAll(projectList.projectItemList);
                    }

                    // Each add call rebuilds the container and totals, so n items trigger n UI
                    // updates.
                    for (ProjectItem projectItem : items) {
                        addMaintainServiceItem(projectItem);
                    }
                }
                break;
            case REQUEST_CODE_ADD_PROJECT:
                // Same merge as the maintenance case, applied to extra items and the extra group
                // view.
                if (data.hasExtra("PROJECT_ADD_ITEM")) {
                    ProjectList projectList = (ProjectList) data.getSerializableExtra("PROJECT_ADD_ITEM");
                    List<ExtraProjectItem> items = new ArrayList<>();
                    if (mExtraDetailView != null) {
                        for (ExtraProjectItem agProjectItem : projectList.extraItemList) {
                            boolean added = false;
                            for (ExtraProjectItem projectItem : mExtraDetailView.getItems()) {
                                if (projectItem.item_id == agProjectItem.id) {
                                    items.add(projectItem);
                                    added = true;
                                    break;
                                }
                            }
                            if (!added) {
                                items.add(agProjectItem);
                            }
                        }
                        mExtraDetailView.clearContainer();
                    } else {
                        items.addAll(projectList.extraItemList);
                    }
                    for (ExtraProjectItem item : items) {
                        addExtraServiceItem(item);
                    }
                }
                break;
            case REQUEST_CODE_MODIFY_PROJECT:
                if (data.hasExtra("PROJECT_MANAGER_ITEM")) {
                    ProjectItem item = (ProjectItem) data.getSerializableExtra("PROJECT_MANAGER_ITEM");
                    // Type 2 updates the maintenance group; any other value, including the default
                    // 0 when the extra is missing, is treated as an extra item and cast to
                    // ExtraProjectItem.
                    int type = data.getIntExtra("PROJECT_MANAGER_ITEM_TYPE", 0);
                    if (type == 2) {
                        updateMaintainServiceItem(item);
                    } else {
                        updateExtraServiceItem((ExtraProjectItem) item);
                    }
                }
                break;
            case REQUEST_CODE_ADD_CUSTOM_PROJECT:
                if (data.hasExtra("PROJECT_MANAGER_ITEM")) {
                    CustomProjectItem item = (CustomProjectItem) data.getSerializableExtra("PROJECT_MANAGER_ITEM");
                    // Appends a new custom item, creating the custom group first if it is absent.
                    addCustomServiceItem(item);
                }
                break;
            case REQUEST_CODE_MODIFY_CUSTOM_PROJECT:
                if (data.hasExtra("PROJECT_MANAGER_ITEM")) {
                    CustomProjectItem item = (CustomProjectItem) data.getSerializableExtra("PROJECT_MANAGER_ITEM");
                    // Calls into mCustomDetailView directly, so the custom group must exist when
                    // this result arrives.
                    updateCustomServiceItem(item);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void addServiceDetailViewContentDidAdd(AddServiceDetailView view, int type) {
        if (type == 4) {
            AddOrModifyCustomProjectItemActivity.startActivityForResult(this, REQUEST_CODE_ADD_CUSTOM_PROJECT);
        } else if (type == 2) {
            ProjectList projectList = new ProjectList();
            projectList.projectItemList.addAll(mMaintainDetailView.getItems());
            ProjectSelectActivity.startActivityForResult(this, 2, projectList, REQUEST_CODE_MAINTAIN_PROJECT);
        } else if (type == 3) {
            ProjectList projectList = new ProjectList();
            projectList.extraItemList.addAll(mExtraDetailView.getItems());
            ProjectSelectActivity.startActivityForResult(this, 3, projectList, REQUEST_CODE_ADD_PROJECT);
        }
    }

    @Override
    public void addServiceDetailViewContentDidChange(AddServiceDetailView view, boolean delete) {
        if (delete) {
            mServiceContainerView.removeView(view);
            if (view == mMaintainDetailView) {
                mMaintainDetailView = null;
            }

            if (view == mCustomDetailView) {
                mCustomDetailView = null;
            }

            if (view == mExtraDetailView) {
                mExtraDetailView = null;
            }
        }

        updateServiceContainerUI();
    }

    /**
     * Creates the group view on first use and registers this activity as its listener before
     * adding; updateServiceContainerUI then places the view in the container.
     */
    private void addMaintainServiceItem(ProjectItem item) {
        if (mMaintainDetailView == null) {
            mMaintainDetailView = new AddServiceMaintainDetailView(this);
            mMaintainDetailView.setListener(this);
        }
        mMaintainDetailView.addMainServiceItem(item);
        updateServiceContainerUI();
    }


    /**
     * Requires an existing maintenance group; the view updates its matching item and totals are
     * recomputed.
     */
    private void updateMaintainServiceItem(ProjectItem maintainItem) {
        mMaintainDetailView.updateMainServiceItem(maintainItem);
        updateServiceContainerUI();
    }

    private void addExtraServiceItem(ExtraProjectItem item) {
        if (mExtraDetailView == null) {
            mExtraDetailView = new AddServiceExtraDetailView(this);
            mExtraDetailView.setListener(this);
        }
        mExtraDetailView.addExtraServiceItem(item);
        updateServiceContainerUI();
    }

    /**
     * Requires an existing extra group, as with the maintenance update.
     */
    private void updateExtraServiceItem(ExtraProjectItem item) {
        mExtraDetailView.updateExtraServiceItem(item);
        updateServiceContainerUI();
    }

    private void addCustomServiceItem(CustomProjectItem item) {
        if (mCustomDetailView == null) {
            mCustomDetailView = new AddServiceCustomDetailView(this);
            mCustomDetailView.setListener(this);
        }
        mCustomDetailView.addCustomServiceItem(item);

        updateServiceContainerUI();
    }

    private void updateCustomServiceItem(CustomProjectItem item) {
        mCustomDetailView.updateCustomServiceItem(item);
        updateServiceContainerUI();
    }

    /**
     * Rebuilds from the three fields rather than tracking changes: the container is emptied and
     * refilled in the fixed order maintenance, extra, custom, and each group's add entry shows
     * only while that group is absent. The container stays hidden while it has no children.
     */
    private void updateServiceContainerUI() {
        mServiceContainerView.removeAllViews();
        mServiceContainerView.setVisibility(View.GONE);
        if (mMaintainDetailView != null) {
            mServiceContainerView.addView(mMaintainDetailView);
            mServiceAddMaintainView.setVisibility(View.GONE);
        } else {
            mServiceAddMaintainView.setVisibility(View.VISIBLE);
        }

        if (mExtraDetailView != null) {
            mServiceContainerView.addView(mExtraDetailView);
            mServiceAddExtraView.setVisibility(View.GONE);
        } else {
            mServiceAddExtraView.setVisibility(View.VISIBLE);
        }

        if (mCustomDetailView != null) {
            mServiceContainerView.addView(mCustomDetailView);
            mServiceAddCustomView.setVisibility(View.GONE);
        } else {
            mServiceAddCustomView.setVisibility(View.VISIBLE);
        }

        if (mServiceContainerView.getChildCount() > 0) {
            mServiceContainerView.setVisibility(View.VISIBLE);
        }

        updateTimeAndPriceData();

        // With all three groups present there is nothing left to add, so the add row is hidden;
        // with none, the required star appears, which also blocks doSubmit.
        mServiceAddRootView.setVisibility(mServiceContainerView.getChildCount() == 3 ? View.GONE : View.VISIBLE);
        mStarView.setVisibility(mServiceContainerView.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Time comes only from the maintenance group, while price sums all three groups. For example,
     * a maintenance group with time 2.5 and price 12000 plus an extra group priced 550 shows
     * "工时合计：2.5" and 12550 / 100 = "125.50".
     */
    private void updateTimeAndPriceData() {
        float timeCost = 0;
        float priceCost = 0;
        if (mMaintainDetailView != null) {
            timeCost += mMaintainDetailView.getTimeCost();
            priceCost += mMaintainDetailView.getPriceCost();
        }
        if (mExtraDetailView != null) {
            priceCost += mExtraDetailView.getPriceCost();
        }

        if (mCustomDetailView != null) {
            priceCost += mCustomDetailView.getPriceCost();
        }
        mCostTimeView.setText(String.format("工时合计：%1$.1f", timeCost));
        // prices are kept in cents
        priceCost /= 100;
        mPriceView.setText(String.format("%1$.2f", priceCost));
    }

    /**
     * Opens the form in edit mode for an existing ticket.
     */
    public static void startActivity(Context context, TicketGetResult result) {
        Intent intent = new Intent(context, CreateJobOrderActivity.class);
        intent.putExtra("TICKET_INFO", result);
        context.startActivity(intent);
    }

    /**
     * Opens a new order preset with the given car.
     */
    public static void startActivity(Context context, CustomerCarInfo info) {
        Intent intent = new Intent(context, CreateJobOrderActivity.class);
        intent.putExtra("CUSTOMER_CAR_INFO", info);
        context.startActivity(intent);
    }

    /**
     * Opens an empty new order; a car must be chosen through the car info view before doSubmit
     * sends anything.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateJobOrderActivity.class);
        context.startActivity(intent);
    }
}
