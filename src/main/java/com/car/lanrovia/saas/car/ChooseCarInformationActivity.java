/*
 * Lets the user narrow a car down in two steps and returns the result to the caller: a list
 * fetched by the incoming brandId, then a list fetched by the chosen item's id, then a final pick.
 * Both levels share one item list, mBaseDataList, which the adapter displays; mType says which
 * level is showing, and mCarBrand and mCarPlatform cache the raw results of each request. Tapping
 * a first-level item writes modelId/modelName into mCarModelData and loads the second level.
 * Tapping a second-level item writes styleId/styleName and finishes with RESULT_OK. Back from the
 * second level rebuilds the first level from the cache instead of asking the server again.
 */
package com.car.lanrovia.saas.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.customchad.library.adapter.base.DataCallback;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CarInfoListResult;
import com.lanrovia.interfaces.saas.struct.CarInfo;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.workshop.list.CarInfoButtonItem;

import java.util.ArrayList;
import java.util.List;

import carmodel.CarModelData2;

import base.ListItem;

import app.saas.SaasRestApiAccessor;

public class ChooseCarInformationActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    private TextView mCarDataTextView; //已选：
    private RecyclerView mRecyclerView;
    private TextView mStatusNoDataText;
    /**
     * Extra key for the result; the input object is read from the separate key
     * "CHOOSE_CAR_INFORMATION_DATA".
     */
    public static final String CHOOSE_CAR_INFORMATION = "CHOOSE_CAR_INFORMATION";

    private CarModelData2 mCarModelData;

    private SaasAdapter mChooseCarInformationAdapter;

    /**
     * Values for mType: PLATFORM is the list loaded by brandId, CAR_TYPE the list loaded by
     * modelId.
     */
    public static final int PLATFORM = 0; // 汽车品牌
    public static final int CAR_TYPE = 1; //汽车车型
    private int mType = PLATFORM; // 默认显示汽车品牌
    /**
     * The one list instance given to the adapter; every rebuild clears and refills it in place
     * rather than replacing it.
     */
    private List<ListItem> mBaseDataList = new ArrayList<>();
    /**
     * Result of getCarPlatforms, kept so onBackPressed can rebuild the first level without a new
     * request.
     */
    private List<CarInfo> mCarBrand = new ArrayList<>();
    /**
     * Result of getCarStyles; together with mCarBrand it decides whether the "no data" label
     * shows.
     */
    private List<CarInfo> mCarPlatform = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default object for when the extra is absent; the cast below could still give null, which
        // is why the loaders and updateTitle check for null.
        mCarModelData = new CarModelData2();
        setContentView(R.layout.activity_choose_car_information);
        if(getIntent().hasExtra("CHOOSE_CAR_INFORMATION_DATA")){
            mCarModelData = (CarModelData2) getIntent().getSerializableExtra("CHOOSE_CAR_INFORMATION_DATA");
        }
        // Views must be bound before updateUI writes the title, and the adapter is attached last,
        // so its load listener only runs once every view exists.
        initView();
        updateUI();
        registerListener();
        setRecyclerView();
    }

    private void setRecyclerView(){
        mChooseCarInformationAdapter = new SaasAdapter();
        mChooseCarInformationAdapter.setEnableRefresh(false);
        mChooseCarInformationAdapter.setEnableLoadMore(false);
        // Page and record counts are ignored, because refresh and load-more are off and each load
        // fetches the whole first-level list.
        mChooseCarInformationAdapter.setOnLoadDataListener((page, records, callback) -> {
            initPlatformListData(callback);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mChooseCarInformationAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);

    }


    private void initCarStyleListData(){
        if(mCarModelData == null){
            return;
        }
        SaasRestApiAccessor.getCarStyles(mCarModelData.modelId, new SaasRestApiAccessor.ResponseCallback<CarInfoListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // By now the item click has cleared mBaseDataList, so a failed request shows an
                // empty list rather than the old first-level items.
                mChooseCarInformationAdapter.setNewData(mBaseDataList);
                handleRecyclerViewHeight();
                handleStatusNoDataTextDisplay();
                ToastUtil.toastText(errorMessage);
            }

            @Override
            public void onResponse(SsResponse<CarInfoListResult> result) {
                // Drops a reply that arrives after the user has gone back to the first level;
                // otherwise style items would overwrite the rebuilt brand list.
                if(mType != CAR_TYPE){
                    return;
                }
                if(result.isSuccess() && result.result != null){
                    mCarPlatform.clear();
                    mCarPlatform.addAll(result.result.list);
                    for (CarInfo carInfo : mCarPlatform) {
                        ListItem baseFormItem = new CarInfoButtonItem(carInfo).setClickListener(view -> {
                            selectCarInfo(carInfo, view);
                        });
                        // Appends without clearing; this relies on the click in
                        // packBrandBaseDataList having emptied the list before the request was
                        // sent.
                        mBaseDataList.add(baseFormItem);
                    }
                }
                mChooseCarInformationAdapter.setNewData(mBaseDataList);
                handleStatusNoDataTextDisplay();
                handleRecyclerViewHeight();

            }
        });


    }

    private void selectCarInfo(CarInfo carInfo, View view) {
        // Brand and model fields set earlier stay on the object, so the caller gets all three
        // levels back together.
        mCarModelData.styleId = carInfo.id;
        mCarModelData.styleName = carInfo.name;
        Intent intent = new Intent();
        intent.putExtra(CHOOSE_CAR_INFORMATION,mCarModelData);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initPlatformListData(DataCallback<ListItem> dataCallback) {
        if(mCarModelData == null){
            return;
        }
        SaasRestApiAccessor.getCarPlatforms(mCarModelData.brandId, new SaasRestApiAccessor.ResponseCallback<CarInfoListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dataCallback.onLoadFailed();
                ToastUtil.toastText(errorMessage);
            }

            @Override
            public void onResponse(SsResponse<CarInfoListResult> result) {
                if(result.isSuccess() && result.result != null){
                    mCarBrand.clear();
                    mCarBrand.addAll(result.result.list);
                    mBaseDataList.clear();
                    // On success the list is rebuilt from mCarBrand; on failure the adapter still
                    // gets the previous contents of mBaseDataList.
                    packBrandBaseDataList();
                }
                handleStatusNoDataTextDisplay();
                dataCallback.onDataLoaded(mBaseDataList);
                handleRecyclerViewHeight();
            }
        });


    }

    private void packBrandBaseDataList(){
        mBaseDataList.clear();
        for (CarInfo carInfo : mCarBrand) {
            ListItem baseFormItem = new CarInfoButtonItem(carInfo).setClickListener(view -> {
                // Picking a first-level item stores it as the model, switches to CAR_TYPE and
                // empties both second-level lists before the request, so the old rows are gone
                // while it loads.
                mCarModelData.modelId = carInfo.id;
                mCarModelData.modelName = carInfo.name;
                mType = CAR_TYPE;
                mBaseDataList.clear();
                mCarPlatform.clear();
                initCarStyleListData();
                updateTitle();
            });
            mBaseDataList.add(baseFormItem);
        }
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(v -> {
            onBackPressed();
        });
    }

    private void updateUI() {
        updateTitle();
    }

    private void updateTitle() {
        if (mCarModelData == null) {
            return;
        }
        if(mType == PLATFORM) {
            mTitleBar.setTitle("选择车型");
            mCarDataTextView.setText("已选：" + mCarModelData.brandName);
        }else if(mType == CAR_TYPE){
            mTitleBar.setTitle("选择车款");
            mCarDataTextView.setText("已选：" + mCarModelData.brandName + " > " + mCarModelData.modelName);
        }
    }

    private void initView(){
        mTitleBar = findViewById(R.id.title_bar);
        mRecyclerView = findViewById(R.id.recyclerView);
        mCarDataTextView = findViewById(R.id.carDataTextView);
        mStatusNoDataText = findViewById(R.id.statusNoDataText);
    }

    @Override
    public void onBackPressed() {
        // On the second level, back only returns to the first level; the activity closes only when
        // back is pressed on the first level.
        if(mType == CAR_TYPE){
            mType = PLATFORM;
            updateTitle();
            // Rebuilds from the cached mCarBrand, so no network call is made and the rows show at
            // once.
            packBrandBaseDataList();
            mChooseCarInformationAdapter.setNewData(mBaseDataList);
            handleStatusNoDataTextDisplay();
            handleRecyclerViewHeight();
        }else{
            super.onBackPressed();
        }
    }

    private void handleRecyclerViewHeight(){
        if(mRecyclerView != null && mChooseCarInformationAdapter != null){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            // The height is set to fit every row with no scrolling, for example 5 rows at a screen
            // density of 2 give 5 × 72 = 360 px; the cast requires the RecyclerView's parent to be
            // a RelativeLayout.
            lp.height = mBaseDataList.size() * ScreenUtils.dpToPxInt(this,36);
            mRecyclerView.setLayoutParams(lp);
            mRecyclerView.requestLayout();
        }
    }


    private void handleStatusNoDataTextDisplay() {
        if(mType == CAR_TYPE){
            // The emptiness check uses the raw list for the current level, not mBaseDataList, so
            // it matches what the last request returned.
            if(mCarPlatform != null && mCarPlatform != null && mCarPlatform.size() != 0){
                mStatusNoDataText.setVisibility(View.GONE);
            }else {
                mStatusNoDataText.setVisibility(View.VISIBLE);
            }
        }else{
            if(mCarBrand != null && mCarBrand != null && mCarBrand.size() != 0){
                mStatusNoDataText.setVisibility(View.GONE);
            }else {
                mStatusNoDataText.setVisibility(View.VISIBLE);
            }
        }
    }

}
