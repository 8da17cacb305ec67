/*
 * Lists the data streams of one ECU and lets the user filter them by name and tick the ones to
 * watch, then hands the ticked stream infos and the ECU to ShowEcuDataStreamActivity. The ECU
 * arrives as an intent extra, and setRecyclerView routes the adapter's load request into initData.
 * initData fetches the stream list over the REST API, and updateList wraps each entry in a
 * DataStreamHolder inside mList. Search and select-all replace the adapter's data through
 * updateListUI, which also resizes the list and refreshes the bottom bar. Selection counts,
 * select-all and the hand-off read the adapter's current data, not mList, so while a filter is
 * active only the visible rows count.
 */
package com.car.lanrovia.module.operation.dataFlowTest.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.RestApiAccessor;

import com.car.lanrovia.module.operation.dataFlowTest.adapter.DataFlowTestAdapter;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.data.GetCarEcuDataStreamData;
import com.lanrovia.interfaces.info.EcuDataStreamInfo;
import com.lanrovia.interfaces.info.EcuInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.GetCarEcuDataStreamListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

import app.datastream.DataStreamHolder;

import datastream.EcuDataStreamList;

import base.ListItem;

public class SelectEcuDataStreamActivity extends BaseDataFlowTestActivity {
    private TextView mNextTextView, mNumTextView;
    private ImageView mIcon;
    private LinearLayout mIconLayout, mBottomLayout;
    /**
     * Despite its name this is the search input; its text drives filtering of mList.
     */
    private EditText mValueTextView;
    private RelativeLayout mRecyclerLayout;
    /**
     * Read from the intent in initView and stays null when the extra is absent, which initData
     * checks before any request.
     */
    private EcuInfo mEcuInfo;

    @Override
    protected int getLayoutId() {
        return 2131492974;
    }

    @Override
    protected void initView() {
        super.initView();

        mNumTextView = findViewById(2131297815);
        mIcon = findViewById(R.id.icon);
        mIconLayout = findViewById(2131297168);
        mNextTextView = findViewById(2131297771);
        mValueTextView = findViewById(2131299156);
        mBottomLayout = findViewById(2131296513);
        mRecyclerLayout = findViewById(2131298106);

        if (getIntent().hasExtra("SELECT_CONTROL_UNIT_ECU_INFO")) {
            mEcuInfo = (EcuInfo) getIntent().getSerializableExtra("SELECT_CONTROL_UNIT_ECU_INFO");
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        mNextTextView.setOnClickListener(v -> {
            // The count covers only the rows currently shown, so hidden selected rows under a
            // filter do not satisfy this check.
            if (getSelectedNum() <= 0) {
                ToastUtil.toastText("请至少选择一个项目");
                return;
            }

            ShowEcuDataStreamActivity.startActivity(this, new EcuDataStreamList(packEcuDataStreamInfoList()), mEcuInfo);
        });

        // Works as a toggle: when every shown row is selected, all are cleared, otherwise all are
        // selected.
        mIconLayout.setOnClickListener(v -> selectAllItemOrNot(isSelectedAll()));

        mValueTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty and restores the full list; any other
                // input is trimmed before matching.
                if (TextUtils.isEmpty(s.toString().trim()))
                    updateListUI(mList);
                else
                    search(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hides the bottom bar while the soft keyboard is up and restores it when the keyboard
        // closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mBottomLayout.setVisibility(View.VISIBLE);
            }
        }, 2131298216, 2131296513, true);

        // Tapping the list area, the list itself or the view registered with the keyboard listener
        // closes the soft keyboard.
        mRecyclerLayout.setOnClickListener(v -> SoftKeyBoardListener.hideSoftInputFromWindow());

        mRecyclerView.setOnClickListener(v -> SoftKeyBoardListener.hideSoftInputFromWindow());

        findViewById(2131298216).setOnClickListener(v -> SoftKeyBoardListener.hideSoftInputFromWindow());
    }

    @Override
    protected void setRecyclerView() {
        mDataFlowTestAdapter = new DataFlowTestAdapter();
        mDataFlowTestAdapter.setEnableRefresh(false);
        mDataFlowTestAdapter.setEnableLoadMore(false);
        // Refresh and load-more are off, so this listener serves as the single path to initData
        // for the first load.
        mDataFlowTestAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int offset, int count, DataCallback<ListItem> callback) {
                initData(callback);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mDataFlowTestAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void initData(DataCallback<ListItem> callback) {
        // Without an ECU there is nothing to request; this returns before showing progress and
        // without notifying the callback.
        if (mEcuInfo == null) {
            ToastUtil.toastText(2131755993);
            return;
        }

        DialogUtils.showProgress(this);

        GetCarEcuDataStreamData get = new GetCarEcuDataStreamData();
        get.ecu_id = mEcuInfo.id;
        // The returned flag says whether the request was issued; false is handled below as a
        // failure.
        boolean result = RestApiAccessor.getCarEcuDataStreamList(get, new RestApiAccessor.ResponseCallback<GetCarEcuDataStreamListResult>() {
            @Override
            public void onSuccess(YSResponse<GetCarEcuDataStreamListResult> response) {
                // Order matters: mList is rebuilt first, so the callback, the height calculation
                // and the empty-text check all see the new rows.
                if (response.isSuccess()) {
                    updateList(response.result.list);

                    callback.onDataLoaded(mList);

                    handleRecyclerViewHeight(mList);
                    handleStatusNoDataTextDisplay(mList);

                    DialogUtils.hideProgress();

                } else {
                    // A reply that arrives but is marked unsuccessful is reported through the same
                    // failure path as a transport error.
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onLoadFailed();

                ToastUtil.toastText(msg);

                DialogUtils.hideProgress();
            }

            // The request is never treated as cancelled, so its callbacks run even after the
            // screen is closed.
            @Override
            public boolean isCancelled() {
                return false;
            }
        });

        // When the request could not be issued, the loader is told it failed, a fixed message is
        // shown and the progress dialog is closed.
        if (!result) {
            callback.onLoadFailed();
            ToastUtil.toastText(2131755993);
            DialogUtils.hideProgress();
        }
    }

    private void search(CharSequence search) {
        List<ListItem> searchList = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            // Matching is a case-sensitive substring test against the full mList, not the rows
            // currently shown, so narrowing or widening a query always starts from every stream.
            if (((DataStreamHolder) mList.get(i)).getStreamName().contains(search)) {
                searchList.add(mList.get(i));
            }
        }

        updateListUI(searchList);
    }

    /**
     * Returns true for an empty list, since no row can fail the test.
     */
    private boolean isSelectedAll() {
        for (int i = 0; i < mDataFlowTestAdapter.getData().size(); i++)
            if (!((DataStreamHolder) mDataFlowTestAdapter.getData().get(i)).isSelected())
                return false;

        return true;
    }

    private int getSelectedNum() {
        int num = 0;
        for (int i = 0; i < mDataFlowTestAdapter.getData().size(); i++) {
            if (((DataStreamHolder) mDataFlowTestAdapter.getData().get(i)).isSelected())
                ++num;
        }

        return num;
    }

    /**
     * Collects the stream infos of the selected rows in display order for the hand-off to
     * ShowEcuDataStreamActivity.
     */
    private ArrayList packEcuDataStreamInfoList() {
        ArrayList list = new ArrayList();
        for (int i = 0; i < mDataFlowTestAdapter.getData().size(); i++) {
            DataStreamHolder holder = (DataStreamHolder) mDataFlowTestAdapter.getData().get(i);
            if (holder.isSelected())
                list.add(holder.getStreamInfo());
        }

        return list;
    }

    /**
     * Each row gets the opposite of the passed flag; with nothing to show the method does nothing.
     */
    private void selectAllItemOrNot(boolean selected) {
        if (mDataFlowTestAdapter != null && mDataFlowTestAdapter.getData() != null && mDataFlowTestAdapter.getData().size() != 0) {
            for (ListItem streamItem : mDataFlowTestAdapter.getData()) {
                ((DataStreamHolder) streamItem).setSelected(!selected);
            }

            updateListUI(mDataFlowTestAdapter.getData());
        }
    }

    private void updateListUI(List<ListItem> data) {
        List<ListItem> list = new ArrayList<>();
        // The adapter always gets a fresh list, never the mList instance or the list it already
        // holds, which selectAllItemOrNot passes in.
        list.addAll(data);

        mDataFlowTestAdapter.setNewData(list);

        handleRecyclerViewHeight(list);
        handleStatusNoDataTextDisplay();
        handleBottomUI();
    }

    /**
     * The counter text is formatted from the selected-row count, and the icon is picked from
     * whether all shown rows are selected and whether night mode is on.
     */
    private void handleBottomUI() {
        mNumTextView.setText(getString(2131755953, getSelectedNum()));

        if (isSelectedAll())
            mIcon.setImageResource(NightModeConfig.isNightMode ? 2131231249 :
                    2131231248);
        else
            mIcon.setImageResource(
                    NightModeConfig.isNightMode ? 2131231247 :
                            2131231246
            );
    }

    /**
     * mList is cleared first, so a null or empty reply leaves the screen with no rows.
     */
    private void updateList(List<EcuDataStreamInfo> list) {
        mList.clear();

        if (list == null || list.size() <= 0)
            return;

        for (int i = 0; i < list.size(); i++) {
            EcuDataStreamInfo info = list.get(i);

            DataStreamHolder holder = new DataStreamHolder(info);
            // Every selection change in a row refreshes the empty-text state and the bottom bar's
            // count and icon.
            holder.setBridge(new DataStreamHolder.ResultCallback() {
                @Override
                public void onResult(boolean selected) {
                    handleStatusNoDataTextDisplay();
                    handleBottomUI();
                }
            });

            mList.add(holder);
        }
    }

    private void handleRecyclerViewHeight(List<ListItem> list) {
        if (mRecyclerView == null || mDataFlowTestAdapter == null)
            return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Each row is counted as a fixed 50 dp, so for example 4 rows give a height of 200 dp
        // converted to pixels. With nested scrolling off, the list is sized to show every row. The
        // layout params must be RelativeLayout params for the cast to succeed.
        params.height = list.size() * ScreenUtils.dpToPxInt(this, 50.0F);
        mRecyclerView.setLayoutParams(params);
        mRecyclerView.requestLayout();
    }

    public static void startActivity(Activity activity, EcuInfo info) {
        Intent intent = new Intent(activity, SelectEcuDataStreamActivity.class);
        intent.putExtra("SELECT_CONTROL_UNIT_ECU_INFO", info);
        // Opened with request code 1, carrying the ECU under the same key initView reads.
        activity.startActivityForResult(intent, 1);
    }
}
