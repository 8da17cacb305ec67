/*
 * Loads the vehicle's control units from the server and lists them one per row. The adapter asks
 * for data through its OnLoadDataListener, which calls initData with the adapter's callback.
 * initData builds the request from the selected car model or, without one, from the stored car
 * info. It turns each returned EcuInfo into a ControlUnitItem in mList before handing mList to the
 * callback.
 */
package com.car.lanrovia.module.operation.dataFlowTest.activity;

import app.telvitix.TelviTixManager;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.dataFlowTest.adapter.DataFlowTestAdapter;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.GetCarEcuListData;
import com.lanrovia.interfaces.info.EcuInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.GetCarEcuListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ToastUtil;

import app.login.model.CarBrandManager;

import java.util.List;

import base.ListItem;

import app.datastream.ControlUnitItem;

public class SelectControlUnitActivity extends BaseDataFlowTestActivity {

    /**
     * Launches with no extras; the screen reads what it needs from TelviTixManager and
     * CarBrandManager.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SelectControlUnitActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
    }

    @Override
    protected void setRecyclerView() {
        mDataFlowTestAdapter = new DataFlowTestAdapter();
        mDataFlowTestAdapter.setEnableRefresh(false);
        // onLoadData ignores page and pageSize, so each load fetches the whole list.
        mDataFlowTestAdapter.setEnableLoadMore(false);
        mDataFlowTestAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int page, int pageSize, DataCallback<ListItem> callback) {
                initData(callback);
            }
        });
        // A one-column grid, laid out like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mDataFlowTestAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_control_unit;
    }

    @Override
    protected void initData(DataCallback<ListItem> callback) {
        // Shows a progress dialog that each outcome below hides again.
        DialogUtils.showProgress(this);
        GetCarEcuListData data = new GetCarEcuListData();
        // The brand id is held as a string; parseInt throws NumberFormatException if it is not a
        // plain integer.
        data.brand_id = Integer.parseInt(CarBrandManager.getInstance().getBrandId());
        CarModelData carModelData = TelviTixManager.getInstance().getCarModel();
        // A car model chosen in the app takes priority; otherwise platform, year and chassis code
        // come from the car info and the name held by TelviTixManager.
        if (carModelData != null) {
            data.car_platform_name = carModelData.mCarPlatform;
            data.car_platform_style = carModelData.mCaModelYear;
            data.chassis_code = carModelData.mChassisCode;
        } else {
            data.car_platform_name = TelviTixManager.getInstance().getCarInfo().series_name;
            data.car_platform_style = TelviTixManager.getInstance().getCarInfo().model_year;
            data.chassis_code = TelviTixManager.getInstance().getName();
        }
        // getCarEcuList returns false when the request was not made, and that case fails the load
        // at once with a generic error message.
        if (!RestApiAccessor.getCarEcuList(data, new RestApiAccessor.ResponseCallback<GetCarEcuListResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onFailure(int errorCode, String message) {
                callback.onLoadFailed();
                ToastUtil.toastText(message);
                DialogUtils.hideProgress();
            }

            @Override
            public void onSuccess(YSResponse<GetCarEcuListResult> response) {
                // An unsuccessful response takes the same path as a network failure, with the
                // server's code and message.
                if (response.isSuccess()) {
                    updateList(response.result.list);
                    // Hands mList itself to the adapter callback after it has been rebuilt.
                    callback.onDataLoaded(mList);
                    handleStatusNoDataTextDisplay(mList);
                    DialogUtils.hideProgress();
                } else {
                    onFailure(response.errcode, response.message);
                }
            }
        })) {
            callback.onLoadFailed();
            ToastUtil.toastText(R.string.api_empty_error);
            DialogUtils.hideProgress();
        }
    }

    /**
     * Clears first, so a null or empty server list leaves mList empty and the empty-state text
     * shows.
     */
    private void updateList(List<EcuInfo> list) {
        mList.clear();
        if (list != null && list.size() > 0) {
            for (EcuInfo item : list) {
                ControlUnitItem listItem = new ControlUnitItem(item);
                mList.add(listItem);
            }
        }
    }
}
