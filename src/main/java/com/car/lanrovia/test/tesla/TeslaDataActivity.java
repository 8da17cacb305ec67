/*
 * Reads diagnostic values through TelviTixManager on a background HandlerThread and shows them as
 * a grid under a row of group tabs. The adapter's load request sends a message to that thread,
 * which runs readData. Its result callback merges models into mAllDataMap and rebuilds the sorted
 * datas list, then parseData groups them, and updateData and updateUI post list and tab refreshes
 * to the main thread. datas, mGroupNames and mHashData are shared between threads and guarded by
 * the activity's own monitor. Back press aborts the manager before leaving, and onDestroy stops
 * the thread and clears the handlers.
 */
package com.car.lanrovia.test.tesla;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.GridSameSpaceDecoration;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.main.adapter.BaseMainAdapter;
import com.car.lanrovia.utils.DialogUtils;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.SortUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.lua.job.YSTeslaJobModel;

import app.log2.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import itemdata.TeslaDataItemData;

import base.ListItem;

import ui.status.StatusViewConfigurer;

public class TeslaDataActivity extends BaseActivity {

  private RecyclerView mRecyclerView;

  /**
   * Sorted snapshot of every model read so far; replaced wholesale under the activity lock in
   * readData and copied out under the same lock in parseData.
   */
  private List<YSTeslaJobModel.YSTeslaReadDataByIdModel> datas = new ArrayList<>();
  private List<String> mGroupNames = new ArrayList<>();
  private HashMap<String, List<YSTeslaJobModel.YSTeslaReadDataByIdModel>> mHashData = new HashMap<>();
  private LinearLayout mItemLayout;
  private BaseMainAdapter mAdapter;
  private Handler mHandler;
  /**
   * Index into mGroupNames of the tab being shown; getCurrentData resets it to 0 when it falls out
   * of range.
   */
  private int mCurrentIndex = 0;
  /**
   * Tab views kept across updateUI calls and reused by position, so each tab position is inflated
   * only once.
   */
  private List<View> mTextViewList = new ArrayList<>();
  private HandlerThread mHandlerThread;
  private Handler mMainHandler = new Handler(Looper.getMainLooper());
  /**
   * Keyed by model name: a later read replaces a same-named model, and names missing from a later
   * read keep their last value.
   */
  private HashMap<String, YSTeslaJobModel.YSTeslaReadDataByIdModel> mAllDataMap = new HashMap<>();
  /**
   * Set on the first back press so repeated presses are ignored while the abort is pending.
   */
  private boolean mIsPressBack = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tesla_data);
    TitleBar titleBar = findViewById(R.id.titlebar_tesla_data);
    titleBar.setTitle("智能诊断");
    titleBar.setLeftImageListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    setAPINotifyEnable(false);

    mRecyclerView = findViewById(R.id.recyclerView_tesla_data);
    mItemLayout = findViewById(R.id.item_container);
    mHandlerThread = new HandlerThread("tesla_read_thread");
    mHandlerThread.start();
    // Any message sent to this handler runs readData on tesla_read_thread, whatever its what
    // value.
    mHandler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(@NonNull Message msg) {
        readData();
        return true;
      }
    });

    setRecyclerView();
  }

  private void readData() {
    // A false return shows the failure toast; on a true return the data arrives only through the
    // callback, and an unsuccessful or empty result leaves the display unchanged.
    if (!TelviTixManager.getInstance().checkConnection(new OperationCallback() {
      @Override
      public void onResult(boolean success, Object... objs) {
        if (success && objs != null && objs.length != 0) {
          List<YSTeslaJobModel.YSTeslaReadDataByIdModel> list =
              (List<YSTeslaJobModel.YSTeslaReadDataByIdModel>) objs[0];
          for (YSTeslaJobModel.YSTeslaReadDataByIdModel model : list) {
            mAllDataMap.put(model.name, model);
          }

          // The rebuild and sort of datas happen under the activity lock so parseData never copies
          // a half-built list.
          synchronized (TeslaDataActivity.this) {
            datas.clear();
            datas.addAll(mAllDataMap.values());
            SortUtils.sort(datas, new SortUtils.SortCompare<YSTeslaJobModel.YSTeslaReadDataByIdModel>() {
              @Override
              public boolean compare(YSTeslaJobModel.YSTeslaReadDataByIdModel t1,
                                     YSTeslaJobModel.YSTeslaReadDataByIdModel t2) {
                return t1.name.compareTo(t2.name) >= 0;
              }
            });
          }
          parseData();
        }
      }
    })) {
      ToastUtil.toastText("读取数据失败!");
    }
  }

  private void parseData() {
    // These locals shadow the fields of the same name; the fields change only inside updateData.
    List<String> mGroupNames = new ArrayList<>();
    HashMap<String, List<YSTeslaJobModel.YSTeslaReadDataByIdModel>> mHashData =
        new HashMap<>();

    // All models go into one group named 电池, so the tab row holds a single tab.
    String groupName = "电池";
    mGroupNames.add(groupName);

    List<YSTeslaJobModel.YSTeslaReadDataByIdModel> modelList = new ArrayList<>();
    synchronized (this) {
      modelList.addAll(datas);
    }
    mHashData.put(groupName, modelList);

    // updateData posts the list refresh before updateUI is posted, so on the main thread the grid
    // updates before the tabs.
    updateData(mGroupNames, mHashData);
    Handler mainHandler = mMainHandler;
    // mMainHandler is null after onDestroy, so results arriving later post nothing.
    if (mainHandler != null) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          updateUI();
        }
      });
    }
  }

  private void setRecyclerView() {
    mAdapter = new BaseMainAdapter(null);
    StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
    statusViewConfigurer.withContext(this);
    mAdapter.setStatusView(statusViewConfigurer);
    mAdapter.setEnableRefresh(false);
    mAdapter.setEnableLoadMore(false);
    mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
      @Override
      public void onLoadData(int page, int limit, DataCallback<ListItem> callback) {
        if (mHandler != null) {
          // The page and limit are ignored; a load request only triggers a fresh read on the
          // background thread.
          mHandler.sendEmptyMessage(100);
        }
      }
    });
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Items of view type 1013 take one of the two columns, so two sit side by side; every
        // other type spans the full row.
        int type = mAdapter.getItemViewType(position);
        if (type == 1013) {
          return 1;
        } else {
          return 2;
        }
      }
    });
    mRecyclerView.setLayoutManager(gridLayoutManager);
    GridSameSpaceDecoration gridSameSpaceDecoration = new GridSameSpaceDecoration(
        ScreenUtils.dpToPxInt(this, 15f),
        ScreenUtils.dpToPxInt(this, 15f),
        true
    );
    mRecyclerView.addItemDecoration(gridSameSpaceDecoration);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setFocusable(false);
  }

  /**
   * An empty list is reported as an empty page, which shows the no-data status.
   */
  private void setTeslaData(@NonNull DataCallback<ListItem> callback) {
    List<ListItem> items = getCurrentData();
    if (items.isEmpty()) {
      callback.onDataLoaded(new ArrayList<ListItem>());
    } else {
      callback.onDataLoaded(items);
    }
    mAdapter.showLoadingAndRefreshData();
  }

  private synchronized List<ListItem> getCurrentData() {
    List<ListItem> mCurrentData = new ArrayList<>();
    // With one group and mCurrentIndex at 1, the index resets to 0; with no groups it stays 0 and
    // an empty list is returned.
    if (mCurrentIndex >= mGroupNames.size()) {
      mCurrentIndex = 0;
    }
    if (mCurrentIndex < mGroupNames.size()) {
      // updateData fills mGroupNames and mHashData from the same source under one lock, so each
      // name here has a list.
      List<YSTeslaJobModel.YSTeslaReadDataByIdModel> modelList =
          mHashData.get(mGroupNames.get(mCurrentIndex));
      for (int i = 0; i < modelList.size(); i++) {
        YSTeslaJobModel.YSTeslaReadDataByIdModel barMode = modelList.get(i);
        ListItem item = new TeslaDataItemData().withModel(barMode);
        mCurrentData.add(item);
      }
    }
    return mCurrentData;
  }

  private void updateData(List<String> groupNames,
                          HashMap<String, List<YSTeslaJobModel.YSTeslaReadDataByIdModel>> hashData) {
    synchronized (this) {
      // Clearing and refilling inside one lock keeps getCurrentData and updateUI from seeing names
      // without lists.
      mGroupNames.clear();
      mHashData.clear();
      mGroupNames.addAll(groupNames);
      mHashData.putAll(hashData);
    }

    Handler mainHandler = mMainHandler;
    if (mainHandler != null) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          // Items are rebuilt on the main thread from the state at run time, not from the
          // arguments passed in.
          List<ListItem> items = getCurrentData();
          mAdapter.setNewData(items);
        }
      });
    }
  }

  private synchronized void updateUI() {
    mItemLayout.removeAllViews();
    for (int i = 0; i < mGroupNames.size(); i++) {
      String groupName = mGroupNames.get(i);
      View tabView = null;
      final GroupTabHolder clickedHolder;
      // Reuses the cached tab at this position when there is one; otherwise inflates a new one and
      // caches it with its holder as the view tag.
      if (mTextViewList.size() > i) {
        tabView = mTextViewList.get(i);
        clickedHolder = (GroupTabHolder) tabView.getTag();
      } else {
        tabView = LayoutInflater.from(this).inflate(R.layout.item_tesla_group , mItemLayout, false);
        clickedHolder = new GroupTabHolder();
        clickedHolder.indicatorImage = (ImageView) tabView.findViewById(R.id.iv_group_img_indicator);
        clickedHolder.groupTextView = tabView.findViewById(R.id.tv_group_name);
        tabView.setTag(clickedHolder);
        mTextViewList.add(tabView);
      }

      clickedHolder.groupTextView.setText(groupName);
      clickedHolder.indicatorImage.setVisibility(View.GONE);
      // The index is stored on the holder and read at click time, so a reused view's listener
      // follows its current position.
      clickedHolder.groupIndex = i;
      if (i == mCurrentIndex) {
        clickedHolder.indicatorImage.setVisibility(View.VISIBLE);
      }

      tabView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clicking the current tab does nothing; another tab switches the index and rebuilds
          // from datas on the main thread.
          if (mCurrentIndex != clickedHolder.groupIndex) {
            mCurrentIndex = clickedHolder.groupIndex;
            parseData();
          }
        }
      });

      mItemLayout.addView(tabView);
    }
  }

  @Override
  public void onBackPressed() {
    if (mIsPressBack) {
      return;
    }
    mIsPressBack = true;
    DialogUtils.showTextDialogShort("正在结束,请稍等", false);
    // The activity closes only from the abort callback, whether or not abort succeeded, after the
    // waiting dialog is dismissed.
    TelviTixManager.getInstance().abort(new OperationCallback() {
      @Override
      public void onResult(boolean success, Object... result) {
        DialogUtils.dismissMiniDialog();
        TeslaDataActivity.super.onBackPressed();
      }
    });
  }

  @Override
  protected void onDestroy() {
    Log.i("TeslaData", "tesla activity desgroy");
    try {
      // Pending reads and refreshes are dropped first, then the thread quits; nulling the handlers
      // makes later callbacks and load requests skip posting.
      mHandler.removeCallbacksAndMessages(null);
      mMainHandler.removeCallbacksAndMessages(null);
      mHandlerThread.quit();
      mHandler = null;
      mHandlerThread = null;
      mMainHandler = null;
    } catch (Exception e) {
      // Any failure here is only logged, so super.onDestroy still runs.
      LogUtils.error("Error", e);
    }
    super.onDestroy();
  }

  /**
   * Per-tab view references plus the group index the tab currently stands for.
   */
  private static class GroupTabHolder {
    public NightTextView groupTextView;
    public ImageView indicatorImage;
    public int groupIndex;

  }
}
