/*
 * Lets the user pick a car brand, then a platform, then a car type on one screen, and opens the
 * ask-detail screen with the chosen names and ids. mStatus records which level is shown; clicking
 * an item stores the choice and either moves one level down and reloads the same adapter, or, when
 * the level below has nothing to pick, closes this screen and opens the detail. Brand data comes
 * from the CarPlatformManager cache, or from the brand-platform API when the cache is empty, while
 * platform and car type lists come from the clicked brand and platform. The back action walks up
 * one level before it leaves the screen.
 */
package com.car.lanrovia.module.problem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RestApiAccessor;
import app.login.model.CarPlatformManager;
import base.ListItem;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.ItemDecoration;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.problem.adapter.AskAdapter;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.CarBrandPlatformListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

import ui.status.StatusViewConfigurer;

import item.BrandPlatformItem;

public class AskActivity extends BaseActivity {

  private static final String TAG = "AskActivity";
  private TitleBar mTitleBar;
  private NestedScrollView mNestedScrollView;
  private RecyclerView mRecyclerView;
  private AskAdapter mAdapter;

  /**
   * Starts at the brand level; item clicks move it down and onBackPressed moves it up, and each
   * change is followed by a reload so onLoadBrandPlatformData builds the matching level.
   */
  private int mStatus = STATUS_BRAND;
  /**
   * mPlatformList is set by a brand click and mCarTypeList by a platform click; the list loader
   * reads them to build those levels instead of the brand list it is given.
   */
  private List<CarBrandPlatformListResult.Platform> mPlatformList;
  private List<CarBrandPlatformListResult.CarType> mCarTypeList;
  // 选中的品牌，平台，车型
  private String mBrand;
  private String mBrandId;
  private String mPlatform;
  private String mPlatformId;
  private String mCarType;
  private String mCarTypeId;

  private static final int STATUS_BRAND = 0;
  private static final int STATUS_PLATFORM = 1;
  private static final int STATUS_CAR_TYPE = 2;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ys_ask_activity);
    mTitleBar = findViewById(R.id.tb_title);
    mNestedScrollView = findViewById(R.id.nested_scroll_view);
    mTitleBar.setTitle(R.string.ys_title_ask);
    mTitleBar.setLeftImageListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    mRecyclerView = findViewById(R.id.rv_ask);
    setRecyclerView();
  }

  @Override
  public void onBackPressed() {
    // Going up leaves the stored selections in place; the next click overwrites them, since a
    // brand click clears platform and car type and a platform click clears the car type.
    switch (mStatus) {
      case STATUS_CAR_TYPE: // 车型
        mStatus = STATUS_PLATFORM;
        mTitleBar.setTitle(mBrand);
        showLoadingAndRefreshData();
        break;
      case STATUS_PLATFORM: // 平台
        mStatus = STATUS_BRAND;
        mTitleBar.setTitle(R.string.ys_title_ask);
        showLoadingAndRefreshData();
        break;
      case STATUS_BRAND:
        super.onBackPressed();
        break;
    }
  }

  private void jumpToAskDetailActivity() {
    // The picker is closed before the detail screen is opened, so going back from the detail does
    // not return here.
    finish();
    //拼接品牌，平台，车型
    StringBuilder tag = new StringBuilder(mBrand);
    // The car type is only appended after a platform: brand A, platform B and no car type give "A
    // B", and brand A alone gives "A".
    if (!TextUtils.isEmpty(mPlatform)) {
      tag.append(" ").append(mPlatform);
      if (!TextUtils.isEmpty(mCarType)) {
        tag.append(" ").append(mCarType);
      }
    }

    ActivityJumper.openAskDetailForCar(tag.toString(), mBrandId, mPlatformId, mCarTypeId);
  }

  private void onLoadBrandPlatformData(List<CarBrandPlatformListResult.Brand> brandList, DataCallback<ListItem> dataCallback) {
    List<ListItem> data = new ArrayList<>();
    // The brandList argument is read only at the brand level; the other levels use the lists
    // stored by the previous click.
    switch (mStatus) {
      case STATUS_CAR_TYPE: // 车型
        for (final CarBrandPlatformListResult.CarType carType : mCarTypeList) {
          data.add(new BrandPlatformItem().setTitle(carType.style_name).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mCarType = carType.style_name;
              mCarTypeId = carType.id;
              jumpToAskDetailActivity();
            }
          }));
        }
        break;
      case STATUS_PLATFORM: // 平台
        for (final CarBrandPlatformListResult.Platform platform : mPlatformList) {
          data.add(new BrandPlatformItem().setTitle(platform.name).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mCarTypeList = platform.car_type_list;
              mPlatform = platform.name;
              mPlatformId = platform.id;
              mCarType = null;
              mCarTypeId = null;
              // A platform id of "-10000" skips the car type level and passes that same value as
              // the car type id.
              if (TextUtils.equals("-10000", mPlatformId)) {
                mCarTypeId = "-10000";
                jumpToAskDetailActivity();
              } else {
                // A platform without car types ends the pick here, with the car type name and id
                // left null.
                if (mCarTypeList == null || mCarTypeList.isEmpty()) {
                  jumpToAskDetailActivity();
                } else {
                  // 跳转到车型
                  mStatus = STATUS_CAR_TYPE;
                  mTitleBar.setTitle(mPlatform);
                  showLoadingAndRefreshData();
                }
              }
            }
          }));
        }
        break;
      case STATUS_BRAND: // 品牌
        for (final CarBrandPlatformListResult.Brand brand : brandList) {
          data.add(new BrandPlatformItem().setTitle(brand.name).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mPlatformList = brand.platform_list;
              mBrand = brand.name;
              mBrandId = brand.id;
              mPlatform = null;
              mPlatformId = null;
              mCarType = null;
              mCarTypeId = null;
              // A brand with no platforms ends the pick at the brand, with the platform and car
              // type fields cleared.
              if (mPlatformList == null || mPlatformList.isEmpty()) {
                jumpToAskDetailActivity();
              } else {
                // 跳转到平台
                mStatus = STATUS_PLATFORM;
                mTitleBar.setTitle(mBrand);
                showLoadingAndRefreshData();
              }
            }
          }));
        }
        // Only the brand level updates the background, choosing it by whether this data and the
        // adapter's current data are both empty.
        setRecyclerViewBackground(data);
        break;
    }

    dataCallback.onDataLoaded(data);
  }

  private void setRecyclerView() {
    mAdapter = new AskAdapter(mNestedScrollView);
    StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
    statusViewConfigurer.withContext(this);
    mAdapter.setStatusView(statusViewConfigurer);
    // Refresh and load-more are off, so each level arrives in one call and pos and size go unused.
    mAdapter.setEnableRefresh(false);
    mAdapter.setEnableLoadMore(false);
    mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
      @Override
      public void onLoadData(int pos, int size, DataCallback<ListItem> dataCallback) {
        // A non-empty brand cache is used without any network request.
        if (CarPlatformManager.getInstance().getBrands() != null && !CarPlatformManager.getInstance().getBrands().isEmpty()) {
          onLoadBrandPlatformData(CarPlatformManager.getInstance().getBrands(), dataCallback);
        } else {
          if (!RestApiAccessor.getCarBrandPlatformList(new RestApiAccessor.ResponseCallback<CarBrandPlatformListResult>() {
            @Override
            public void onSuccess(YSResponse<CarBrandPlatformListResult> response) {
              if (response.isSuccess()) {
                // The response's brands are added to the cache only when the cache exists and is
                // empty; either way the list is then built from the cache, not from the response
                // directly.
                if (CarPlatformManager.getInstance().getBrands() != null && CarPlatformManager.getInstance().getBrands().isEmpty()) {
                  CarPlatformManager.getInstance().addDefaultPlatforms(response.result.brand_list);
                }
                onLoadBrandPlatformData(CarPlatformManager.getInstance().getBrands(), dataCallback);
              } else {
                onFailure(response.errcode, response.message);
              }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
              // Both failure paths mark the load failed and reset the background for empty data;
              // error code 1001 shows no toast.
              dataCallback.onLoadFailed();
              setRecyclerViewBackground(null);
              if (errorCode != 1001) {
                ToastUtil.toastText(errorMessage);
              }
            }

            @Override
            public boolean isCancelled() {
              return false;
            }
          })) {
            // A false return from getCarBrandPlatformList is handled as a request that could not
            // be sent, with a generic network error toast.
            dataCallback.onLoadFailed();
            setRecyclerViewBackground(null);
            ToastUtil.toastText(R.string.ys_network_error_try_again);
          }
        }
      }
    });

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The divider drawable follows the night mode flag as read here, and its height is 0.5 dp
    // converted to pixels.
    mRecyclerView.addItemDecoration(new ItemDecoration().setDivider(NightModeConfig.isNightMode ? getResources().getDrawable(R.drawable.ys_list_divider_night) : getResources().
        getDrawable(R.drawable.ys_list_divider)).setDividerHeight(ScreenUtils.dpToPxInt(this, 0.5f)));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setFocusable(false);
  }

  private void setRecyclerViewBackground(List<ListItem> data) {
    // With no new data and nothing in the adapter, the list gets a plain background color;
    // otherwise it gets the stroked rectangle drawable, each in a night or day variant.
    if ((data == null || data.isEmpty())
        && (mAdapter.getData() == null || mAdapter.getData().isEmpty())) {
      mRecyclerView.setBackgroundColor(NightModeConfig.isNightMode ? getResources().getColor(R.color.ys_base_night_bg_color3) : getResources().getColor(R.color.ys_base_bg_color3));
    } else {
      mRecyclerView.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.ys_white_rectangle_stroke_grey_bg_night : R.drawable.ys_white_rectangle_stroke_grey_bg);
    }
  }

  private void showLoadingAndRefreshData() {
    // The outer scroll view is moved back to the top before the adapter reloads, so a new level is
    // shown from its first item.
    mNestedScrollView.fling(0);
    mNestedScrollView.smoothScrollTo(0, 0);
    mAdapter.showLoadingAndRefreshData();
  }
}
