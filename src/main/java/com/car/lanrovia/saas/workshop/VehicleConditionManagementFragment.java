/*
 * Shows one page of the vehicle condition list for a single type, 1, 2 or 3. The type lives in the
 * fragment arguments and is read in onViewCreated, after which the adapter's load listener pages
 * through getCarConditionList. Each response updates the cached result, decides on page 1 whether
 * to show the no-data layout, and reports counts to the host, which must be a
 * VehicleConditionManagementActivity. Tapping a row opens the detail screen with request code
 * 1000, and the host uses that result to call update.
 */
package com.car.lanrovia.saas.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CarConditionListResult;
import com.lanrovia.interfaces.saas.struct.CarCondition;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;

import app.workshop.list.CarConditionItem;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

import ui.status.StatusViewConfigurer;

import base.ListItem;

public class VehicleConditionManagementFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private LinearLayout mNoDataLayout;
    private SaasAdapter mAdapter;

    private int mType;
    /**
     * Latest response, read by the count and empty-state logic; it starts as an empty result
     * before the first load.
     */
    private CarConditionListResult mCarConditionListResult = new CarConditionListResult();

    /** The system makes the fragment again through this constructor, with the arguments it had. */
    public VehicleConditionManagementFragment() {
    }

    /** The type is kept in the arguments and read from them when the view is made. */
    public VehicleConditionManagementFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view_and_no_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type is read here rather than kept from the constructor, so the value survives
        // re-creation by the system.
        mType = requireArguments().getInt("type");
        initView(view);
        initRecyclerView();
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mNoDataLayout = view.findViewById(R.id.ll_no_data);
    }

    private void initRecyclerView() {
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(getActivity());
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        // Maps the item offset to a 1-based page: headIndex 10 with count 10 gives page 2.
        mAdapter.setOnLoadDataListener((headIndex, count, callback) -> {
            requestData(headIndex / count + 1, callback);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(getActivity(), 10)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void requestData(int page, DataCallback callback) {
        // Progress is shown on each page load and hidden on both the success and the error paths.
        DialogUtils.showProgress(getActivity());
        SaasRestApiAccessor.getCarConditionList(mType, page, new SaasRestApiAccessor.ResponseCallback<CarConditionListResult>() {
            @Override
            public void onResponse(SsResponse<CarConditionListResult> ssResponse) {
                if (ssResponse.isSuccess() && ssResponse.result != null) {
                    List<ListItem> items = new ArrayList<>();
                    mCarConditionListResult = ssResponse.result;
                    // The empty state is decided only on the first page, since later pages cannot
                    // empty a list that already has rows.
                    if (page == 1) {
                        handleNoDataLayoutDisplay();
                    }
                    for (CarCondition carCondition : ssResponse.result.list) {
                        items.add(new CarConditionItem().setCarCondition(carCondition).setClickListener(view -> openDetail(carCondition, view)));
                    }
                    callback.onDataLoaded(items);
                    // Counts are pushed after the items have been handed to the adapter.
                    updateDataNum();
                    DialogUtils.hideProgress();
                } else {
                    onError(ssResponse.errcode, ssResponse.errmsg);
                }
            }

            private void openDetail(CarCondition carCondition, View view) {
                // The detail screen is started from the host activity, so its result goes to the
                // host's onActivityResult, not to this fragment.
                VehicleConditionDetailActivity.startActivityForResult(getActivity(), carCondition.id, 1000);
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                // Also reached when the response is unsuccessful or carries no result.
                callback.onLoadFailed();
                DialogUtils.hideProgress();
                ToastUtil.toastText(errorMessage);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    public void update() {
        // The adapter is created in onViewCreated, so a call made before the view exists does
        // nothing.
        if (mAdapter != null) {
            mAdapter.showLoadingAndRefreshData();
        }
    }

    public void updateDataNum() {
        // Type 3 reports no count; type 1 reports not_check_count to tab 0 and type 2 reports
        // check_count to tab 1.
        if (mType == 3) return;
        if (mType == 1) {
            ((VehicleConditionManagementActivity) getActivity()).updateTabLayout(mType - 1, StringUtils.append(String.valueOf(mCarConditionListResult.not_check_count)));
        } else if (mType == 2) {
            ((VehicleConditionManagementActivity) getActivity()).updateTabLayout(mType - 1, StringUtils.append(String.valueOf(mCarConditionListResult.check_count)));
        }
    }


    private void handleNoDataLayoutDisplay() {
        switch (mType) {
            case 1:
                // Types 1 and 2 judge emptiness by the server's count, type 3 by whether the
                // returned list is empty; any other type leaves visibility as it is.
                _handleNoDataLayoutDisplay(mCarConditionListResult.not_check_count == 0);
                break;
            case 2:
                _handleNoDataLayoutDisplay(mCarConditionListResult.check_count == 0);
                break;
            case 3:
                _handleNoDataLayoutDisplay(mCarConditionListResult.list == null || mCarConditionListResult.list.size() == 0);
                break;
            default:
                break;
        }
    }


    /**
     * Shows exactly one of the no-data layout and the list.
     */
    private void _handleNoDataLayoutDisplay(boolean isNoData) {
        if (isNoData) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
