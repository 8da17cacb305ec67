/*
 * Shows the SaaS workspace for one company: the company header, a role picker, and a three-column
 * grid of function tiles below a header that holds either a receive-car panel or an overview
 * panel. onCreate builds the views, reads the Company extra, fills the static header and the role
 * list, then logs in to the company by its cid. A successful login or role switch goes through
 * changeRole, which fetches that role's module list into mFunctionList and refreshes the grid. The
 * grid's load listener then fetches overview figures for roles above 1, and updateOverView picks
 * the header panel from the role id.
 */
package com.car.lanrovia.saas.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.GridSameSpaceDecoration;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.appointment.activity.AppointmentRecordActivity;
import com.car.lanrovia.saas.appointment.activity.AppointmentSettingActivity;
import com.car.lanrovia.saas.appointment.activity.NewAppointmentActivity;
import com.car.lanrovia.saas.car.CustomerCarListActivity;
import com.car.lanrovia.saas.car.NewCustomerCarActivity;
import com.car.lanrovia.saas.employee.EmployeeManagerActivity;
import com.car.lanrovia.saas.joborder.CreateJobOrderActivity;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.project.activity.ProjectManagerActivity;
import com.car.lanrovia.saas.receipt.ReceiptActivity;
import com.car.lanrovia.saas.view.CustomOverView;
import com.car.lanrovia.saas.workshop.ConstructionTaskActivity;
import com.car.lanrovia.saas.workshop.QualityInspectionTaskActivity;
import com.car.lanrovia.saas.workshop.VehicleConditionManagementActivity;
import com.car.lanrovia.saas.workshop.WorkshopManageActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.LoginResult;
import com.lanrovia.interfaces.saas.result.OverviewResult;
import com.lanrovia.interfaces.saas.result.WorkGetStartedResult;
import com.lanrovia.interfaces.saas.struct.Company;
import com.lanrovia.interfaces.saas.struct.Overview;
import com.lanrovia.interfaces.info.CompanyInfo.Role;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.workshop.list.GetStartedListItem;
import app.workshop.list.RoleItem;

import user.CurrentUserInfo;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

import ui.status.StatusViewConfigurer;

import session.SessionManager;

public class SaasMainActivity extends BaseActivity implements View.OnClickListener, GetStartedListItem.GetStartedClickListener {

    protected TitleBar mTitleBar;
    private View mIdentifyLayout;
    private NightTextView mIdentifyName;
    private View mIdentifyRecyclerParentView;
    private NightTextView mCompanyNameView;
    private ImageView mAuthView;
    private TextView mGradeView;

    // function
    private RecyclerView mFunctionRecyclerView;
    /**
     * Header panel used only by role 1; for the other handled roles mOverView takes its place.
     */
    private View mRecieveCarLayout;
    private CustomOverView mOverView;

    // identify
    private RecyclerView mIdentifyRecyclerView;
    private ImageView mIdentifyArrow;
    private View mClickView;

    /**
     * Both adapters are SaasAdapter instances: one feeds the function grid, the other the role
     * picker rows.
     */
    private SaasAdapter mFunctionAdapter;
    private SaasAdapter mIdentifyAdapter;

    /**
     * Overview figures from the last getOverview reply; the store, working and finance panels all
     * draw from this same list, so it must be filled before updateOverView runs to show current
     * numbers.
     */
    private List<Overview> mOverViewList = new ArrayList<>();

    /**
     * Module entries from the last getWorkGetStarted reply; getFunctionData replaces its contents
     * and the grid's load listener turns each entry into a tile.
     */
    private List<WorkGetStartedResult.GetStartedItem> mFunctionList = new ArrayList<>();

    /**
     * Role shown on screen, -1 until the first login reply; with -1, updateOverView matches no
     * case and getHomeData returns early.
     */
    private int mCurrentRoleId = -1;
    private Company mCompany;

    private int mIndex = 0;

    /**
     * Packs the company under the "COMPANY_INFO" key, which initValue reads back with
     * getSerializableExtra; starting this screen without that extra makes onCreate throw.
     */
    public static void startActivity(Context context, Company company) {
        Intent intent = new Intent(context, SaasMainActivity.class);
        intent.putExtra("COMPANY_INFO", company);
        context.startActivity(intent);
    }

    @Override
    public void onClickAtItem(GetStartedListItem.GetStartedEntry getStartedEntry) {
        switch (getStartedEntry.id) {
            case 1:
                CreateJobOrderActivity.startActivity(this);
                break;
            case 2:
                OrderRecordActivity.startActivity(this);
                break;
            case 3:
                // Opens the car list with a plain Intent and no extras, while the header's
                // to_see_car button goes through CustomerCarListActivity.startActivity with two
                // false flags.
                Intent intent = new Intent(this, CustomerCarListActivity.class);
                startActivity(intent);
                break;
            case 4:
                WorkshopManageActivity.startActivity(this);
                break;
            case 5:
                ReceiptActivity.startActivity(this);
                break;
            case 6:
                ProjectManagerActivity.startActivity(this);
                break;
            case 7:
                EmployeeManagerActivity.startActivity(this);
                break;
            case 10:
                VehicleConditionManagementActivity.startActivity(this);
                break;
            case 11:
                ConstructionTaskActivity.startActivity(this);
                break;
            case 12:
                QualityInspectionTaskActivity.startActivity(this);
                break;
            case 13:
                NewAppointmentActivity.startActivity(this);
                break;
            case 14:
                AppointmentRecordActivity.startActivity(this);
                break;
            case 15:
                AppointmentSettingActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initValue must set mCompany before initSimpleData and requestData read it, while
        // initView needs only the inflated layout.
        setContentView(R.layout.activity_saas_main);
        initView();
        initValue();
        initSimpleData();
        requestData();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.company);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mIdentifyLayout = findViewById(R.id.identify_layout);
        mIdentifyLayout.setOnClickListener(this);
        mIdentifyName = findViewById(R.id.identify_text);
        mIdentifyRecyclerParentView = findViewById(R.id.identify_recycler_view_parent);

        mCompanyNameView = findViewById(R.id.company_name);
        mAuthView = findViewById(R.id.auth_degree);
        mGradeView = findViewById(R.id.vip_grade);

        mFunctionRecyclerView = findViewById(R.id.recycler_view);
        mIdentifyRecyclerView = findViewById(R.id.identify_recycler_view);

        // click_view is shown only while the role picker is open; tapping it closes the picker.
        mClickView = findViewById(R.id.click_view);
        mClickView.setOnClickListener(this);

        initFunctionRecyclerView();
    }

    private void initFunctionRecyclerView() {
        mFunctionAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mFunctionAdapter.setStatusView(statusViewConfigurer);
        mFunctionAdapter.setEnableRefresh(true);
        mFunctionAdapter.setEnableLoadMore(false);
        // Rebuilds every tile from mFunctionList on each load, with this activity as the click
        // target so taps reach onClickAtItem; pageIndex and pageSize are not used because
        // load-more is off.
        mFunctionAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int pageIndex, int pageSize, DataCallback<ListItem> callback) {
                List<ListItem> itemList = new ArrayList<>();
                for (WorkGetStartedResult.GetStartedItem item : mFunctionList) {
                    itemList.add(new GetStartedListItem()
                            .setItem(item)
                            .setListener(SaasMainActivity.this)
                    );
                }
                callback.onDataLoaded(itemList);
                // After the tiles are delivered, every role but 1 asks for overview figures;
                // getHomeData also skips ids of 1 or below, so -1 before login fetches nothing.
                if (mCurrentRoleId != 1) {
                    getHomeData();
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        //根据位置在使用多少格子
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every position, whatever its index, spans one of the three columns set above.
                return 1;
            }
        });

        mFunctionRecyclerView.setLayoutManager(gridLayoutManager);
        // Both spacing values are 15dp, converted to pixels for the screen density.
        mFunctionRecyclerView.addItemDecoration(new GridSameSpaceDecoration(
                ScreenUtils.dpToPxInt(this, 15),
                ScreenUtils.dpToPxInt(this, 15),
                false
                ));
        mFunctionRecyclerView.setAdapter(mFunctionAdapter);

        mFunctionRecyclerView.setNestedScrollingEnabled(false);
        mFunctionRecyclerView.setFocusable(false);

        // The grid is passed as parent only to resolve layout params; the adapter then places the
        // header before the tiles, and mRecieveCarLayout and mOverView are its two alternative
        // panels.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_saas_main_functions, mFunctionRecyclerView, false);
        mRecieveCarLayout = headerView.findViewById(R.id.car_layout);
        mOverView = headerView.findViewById(R.id.over_view);

        mFunctionAdapter.addHeaderView(headerView);

        mRecieveCarLayout.findViewById(R.id.to_see_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerCarListActivity.startActivity(SaasMainActivity.this, false, false);
            }
        });
        headerView.findViewById(R.id.add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCustomerCarActivity.startActivity(SaasMainActivity.this);
            }
        });
        // Runs updateOverView once on a later UI loop pass; if no role has arrived yet
        // (mCurrentRoleId is -1) it changes nothing, otherwise it shows the panel for the current
        // role.
        mFunctionRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateOverView();
            }
        });
    }

    private void initIdentifyRecyclerView() {
        mIdentifyAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mIdentifyAdapter.setStatusView(statusViewConfigurer);
        mIdentifyAdapter.setEnableRefresh(false);
        mIdentifyAdapter.setEnableLoadMore(false);
        // Builds one row per company role: a row is editable when it is the current role and
        // checked only when it is last in role_list, and tapping it asks the server to switch to
        // that role. role_list must be non-null here because size() is called on it directly.
        mIdentifyAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int pageIndex, int pageSize, DataCallback<ListItem> callback) {
                List<ListItem> itemList = new ArrayList<>();
                for (int i = 0; i < mCompany.role_list.size(); ++i) {
                    final Role role = mCompany.role_list.get(i);
                    itemList.add(new RoleItem()
                            .setRole(role)
                            .setEditable(role.id == mCurrentRoleId)
                            .setChecked(i == mCompany.role_list.size() - 1)
                            .setClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switchRole(role.id);
                                }
                            })
                    );
                }
                callback.onDataLoaded(itemList);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mIdentifyRecyclerView.setLayoutManager(linearLayoutManager);
        mIdentifyRecyclerView.setAdapter(mIdentifyAdapter);

        mIdentifyRecyclerView.setNestedScrollingEnabled(false);
        mIdentifyRecyclerView.setFocusable(false);

        // one 48dp row per role
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mIdentifyRecyclerView.getLayoutParams();
        // Example: a company with 3 roles gets 3 × 48 = 144dp, converted to pixels; the cast above
        // needs the RecyclerView's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        layoutParams.height = (int)  ScreenUtils.dpToPx(this, mCompany.role_list.size() * 48);
        mIdentifyRecyclerView.setLayoutParams(layoutParams);
        mIdentifyRecyclerView.requestLayout();
        mIdentifyRecyclerView.invalidate();
    }

    private void initSimpleData() {
        mCompanyNameView.setText(mCompany.name);
        mGradeView.setText(mCompany.vip_grade_name);
        // auth_type 1 and 2 each pick their own badge; any other value, including 0, gets the
        // self-auth badge.
        switch (mCompany.auth_type) {
            case 1:
                mAuthView.setImageResource(R.drawable.icon_small_paid_auth);
                break;
            case 2:
                mAuthView.setImageResource(R.drawable.icon_small_cartech_auth);
                break;
            default:
                mAuthView.setImageResource(R.drawable.icon_small_self_auth);
                break;
        }

        // Built here rather than in initView because the row count and the list height both come
        // from mCompany.
        initIdentifyRecyclerView();
    }

    private void initValue() {
        // Fails at once when the extra is missing, since later steps dereference mCompany without
        // checks.
        if (!getIntent().hasExtra("COMPANY_INFO")) {
            throw new IllegalArgumentException("SaasMainActivity need Company argument");
        }

        mCompany = (Company) getIntent().getSerializableExtra("COMPANY_INFO");
        CurrentUserInfo.setCompany(mCompany);
    }

    private void requestData() {
        loginApp(mCompany.cid);
    }

    private void loginApp(int cid) {
        //获取应用授权token
        //登录应用
        SaasRestApiAccessor.login(cid, new SaasRestApiAccessor.ResponseCallback<LoginResult>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(errMsg);
            }

            @Override
            public void onResponse(SsResponse<LoginResult> rsp) {
                if (rsp.isSuccess() && rsp.result != null) {
                    CurrentUserInfo.setLoginResult(rsp.result);
                    SessionManager.getInstance().updateSaasUserInfo(rsp.result.login_token, rsp.result.user_id, rsp.result.role_id);

                    changeRole(getRoleWithId(rsp.result.role_id));
                } else {
                    onError(rsp.errcode, rsp.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    private void changeRole(Role role) {
        // A null role comes from getRoleWithId finding no match; the toast is shown and the screen
        // keeps its current state.
        if (role == null) {
            ToastUtil.toastText("数据异常，请退出重试");
            return;
        }
        // The picker and click_view close on every non-null role, even when the role is unchanged
        // and the method returns just below.
        mIdentifyRecyclerParentView.setVisibility(View.GONE);
        mClickView.setVisibility(View.GONE);
        if (mCurrentRoleId == role.id) {
            return;
        }
        mCurrentRoleId = role.id;
        mIdentifyName.setText(role.name);
        // Role 1 shows its receive-car panel right away because it fetches no overview; roles 2 to
        // 4 get their panel from updateOverView once the overview reply arrives.
        if (role.id == 1) {
            changeRecieveCarRole();
        }
        getFunctionData();
    }

    private void getFunctionData() {
        // The progress dialog stays up until the reply; it is hidden on success and on failure,
        // since a failed reply is routed to onError.
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getWorkGetStarted(new SaasRestApiAccessor.ResponseCallback<WorkGetStartedResult>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(errMsg);
            }

            @Override
            public void onResponse(SsResponse<WorkGetStartedResult> rsp) {
                if (rsp.isSuccess() && rsp.result != null) {
                    DialogUtils.hideProgress();
                    mFunctionList.clear();
                    // mFunctionList is refilled before the adapter refresh so the load listener
                    // builds tiles from the new modules.
                    mFunctionList.addAll(rsp.result.module_list);
                    mFunctionAdapter.showLoadingAndRefreshData();
                } else {
                    onError(rsp.errcode, rsp.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    private void getHomeData() {
        // Covers -1 before login and receive-car role 1, neither of which shows overview figures.
        if (mCurrentRoleId <= 1) {
            return;
        }
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getOverview(new SaasRestApiAccessor.ResponseCallback<OverviewResult>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(errMsg);
            }

            @Override
            public void onResponse(SsResponse<OverviewResult> rsp) {
                if (rsp.isSuccess() && rsp.result != null) {
                    mOverViewList.clear();
                    // The list is refilled before updateOverView so the current role's panel is
                    // drawn from these figures, and progress is hidden only after that.
                    mOverViewList.addAll(rsp.result.overview);
                    updateOverView();
                    DialogUtils.hideProgress();
                } else {
                    onError(rsp.errcode, rsp.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * 通过角色id获取角色
     *
     * @param roleId 在公司中的角色id
     * @return 找到的角色
     */
    private Role getRoleWithId(int roleId) {
        // Returns null when the company, its role list or a matching id is missing; changeRole
        // treats null as bad data.
        if (mCompany != null && mCompany.role_list != null) {
            for (Role role : mCompany.role_list) {
                if (role.id == roleId) {
                    return role;
                }
            }
        }
        return null;
    }

    private void changeRecieveCarRole() {
        if (mRecieveCarLayout != null) {
            mRecieveCarLayout.setVisibility(View.VISIBLE);
        }
        if (mOverView != null) {
            mOverView.setVisibility(View.GONE);
        }
    }

    /**
     * Store, working and finance differ only in the second argument to setOverviewData: 2 here and
     * for finance, 3 for working.
     */
    private void changeStoreRole() {
        if (mRecieveCarLayout != null) {
            mRecieveCarLayout.setVisibility(View.GONE);
        }
        if (mOverView != null) {
            mOverView.setVisibility(View.VISIBLE);
            mOverView.setOverviewData(mOverViewList, 2);
        }
    }

    private void changeWorkingRole() {
        if (mRecieveCarLayout != null) {
            mRecieveCarLayout.setVisibility(View.GONE);
        }
        if (mOverView != null) {
            mOverView.setVisibility(View.VISIBLE);
            mOverView.setOverviewData(mOverViewList, 3);
        }
    }

    private void changeFinanceRole() {
        if (mRecieveCarLayout != null) {
            mRecieveCarLayout.setVisibility(View.GONE);
        }
        if (mOverView != null) {
            mOverView.setVisibility(View.VISIBLE);
            mOverView.setOverviewData(mOverViewList, 2);
        }
    }

    private void switchRole(int roleId) {
        // Tapping the current role's row sends no request.
        if (roleId == mCurrentRoleId) {
            return;
        }

        DialogUtils.showProgress(this);
        SaasRestApiAccessor.switchRole(roleId, new SaasRestApiAccessor.ResponseCallback<LoginResult>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(errMsg);
            }

            @Override
            public void onResponse(SsResponse<LoginResult> rsp) {
                if (rsp.isSuccess() && rsp.result != null) {
                    DialogUtils.hideProgress();
                    // The new token, user id and role id go to SessionManager before changeRole
                    // rebuilds the name, panel and tiles for that role.
                    SessionManager.getInstance().updateSaasUserInfo(rsp.result.login_token, rsp.result.user_id, rsp.result.role_id);

                    changeRole(getRoleWithId(rsp.result.role_id));
                } else {
                    onError(rsp.errcode, rsp.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    // role 1: receive car, 2: working, 3: finance, 4: store
    private void updateOverView() {
        // Ids outside 1 to 4, including -1, match no case and leave both panels as they are.
        switch (mCurrentRoleId) {
            case 1:
                changeRecieveCarRole();
                break;
            case 2:
                changeWorkingRole();
                break;
            case 3:
                changeFinanceRole();
                break;
            case 4:
                changeStoreRole();
                break;
        }
    }

    /**
     * Rebuilds the role rows with the same rules as the loader in initIdentifyRecyclerView, so the
     * editable flag follows the current role each time the picker opens; setNewData replaces the
     * adapter's rows.
     */
    private void updateRole() {
        List<ListItem> itemList = new ArrayList<>();
        for (int i = 0; i < mCompany.role_list.size(); ++i) {
            final Role role = mCompany.role_list.get(i);
            itemList.add(new RoleItem()
                    .setRole(role)
                    .setEditable(role.id == mCurrentRoleId)
                    .setChecked(i == mCompany.role_list.size() - 1)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switchRole(role.id);
                        }
                    })
            );
        }
        mIdentifyAdapter.setNewData(itemList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.identify_layout:
                // Toggles the role picker; opening it refreshes the rows and shows click_view,
                // whose own tap closes the picker again.
                if (mIdentifyRecyclerParentView.getVisibility() == View.VISIBLE) {
                    mIdentifyRecyclerParentView.setVisibility(View.GONE);
                } else {
                    mIdentifyRecyclerParentView.setVisibility(View.VISIBLE);
                    updateRole();
                    mClickView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.click_view:
                mClickView.setVisibility(View.GONE);
                mIdentifyRecyclerParentView.setVisibility(View.GONE);
                break;
        }
    }
}
