/*
 * Shows the chosen data streams of one ECU as a header row followed by one value row per stream. A
 * button starts or stops a live data-stream job for that ECU through YSLuaManager. Incoming values
 * are written into the EcuDataStreamInfo objects, and the adapter is refreshed no more than once
 * per second. mIsStart records whether the job should be running; onStop ends it and onStart
 * re-enters it, so the job only runs while the screen is visible.
 */
package com.car.lanrovia.module.operation.dataFlowTest.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.car.lanrovia.base.view.ItemDecoration;
import com.car.lanrovia.module.operation.dataFlowTest.adapter.DataFlowTestAdapter;
import com.lanrovia.interfaces.info.EcuDataStreamInfo;
import com.lanrovia.interfaces.info.EcuInfo;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import base.ListItem;

import app.datastream.DataStreamValueItem;
import app.datastream.DataStreamHeaderItem;

import datastream.EcuDataStreamList;

public class ShowEcuDataStreamActivity extends BaseDataFlowTestActivity {
    private TextView mButton;
    /**
     * Starts empty, so a launch without the list extra shows no stream rows.
     */
    private List<EcuDataStreamInfo> mEcuDataStreamInfoList = new ArrayList<>();
    /**
     * Starts as a default EcuInfo, so only an extra that is present but null trips the check
     * below.
     */
    private EcuInfo ECU = new EcuInfo();

    /**
     * Time in milliseconds of the last accepted update; zero lets the first batch through.
     */
    private long interval = 0;
    /**
     * Flipped only by the button, so it survives onStop and onStart.
     */
    private boolean mIsStart = false;

    @Override
    protected int getLayoutId() {
        return 2131492981;
    }

    @Override
    protected void initView() {
        super.initView();

        mButton = findViewById(2131296550);

        if (getIntent().hasExtra("SHOW_ECU_DATA_STREAM_LIST")) {
            // The extra must be an EcuDataStreamList; any other Serializable type makes the cast
            // throw.
            mEcuDataStreamInfoList = ((EcuDataStreamList) Objects.requireNonNull(getIntent().getSerializableExtra("SHOW_ECU_DATA_STREAM_LIST"))).ecuDataStreams;
        }

        if (getIntent().hasExtra("SELECT_CONTROL_UNIT_ECU_INFO")) {
            ECU = (EcuInfo) getIntent().getSerializableExtra("SELECT_CONTROL_UNIT_ECU_INFO");
        }

        // The screen refuses to open with a null ECU or a null stream list rather than failing
        // later in enterDataSteam.
        if (ECU == null || mEcuDataStreamInfoList == null) {
            throw new NullPointerException("param is empty");
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        mButton.setOnClickListener(v -> handleButtonClick());
    }

    @Override
    protected void setRecyclerView() {
        mDataFlowTestAdapter = new DataFlowTestAdapter();
        mDataFlowTestAdapter.setEnableRefresh(false);
        mDataFlowTestAdapter.setEnableLoadMore(false);
        // Refresh and load-more are off, so the adapter asks for data once and initData rebuilds
        // the rows from the intent's streams.
        mDataFlowTestAdapter.setOnLoadDataListener((offset, count, callback) -> initData(callback));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ItemDecoration());
        mRecyclerView.setAdapter(mDataFlowTestAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A stream that was running when the screen stopped is started again.
        if (mIsStart)
            enterDataSteam();
    }

    /**
     * Ends the job while the screen is stopped but leaves mIsStart set, so onStart can resume it.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (mIsStart)
            exitDataStream();
    }

    @Override
    protected void initData(DataCallback<ListItem> callback) {
        // Cleared first so a repeated load does not duplicate rows; index 0 is always the header.
        mList.clear();

        mList.add(new DataStreamHeaderItem());
        for (EcuDataStreamInfo info : mEcuDataStreamInfoList) {
            mList.add(new DataStreamValueItem(info));
        }

        ((DataStreamValueItem) mList.get(mList.size() - 1)).highlighted = true;

        callback.onDataLoaded(mList);
    }

    /**
     * A click that ClickUtils.isFastClick reports as a fast repeat is ignored, which keeps a quick
     * double tap from starting and stopping the job at once.
     */
    private void handleButtonClick() {
        if (ClickUtils.isFastClick(1000))
            return;

        if (mIsStart) {
            exitDataStream();
            mButton.setText(2131755985);
        } else {
            enterDataSteam();
            mButton.setText(2131755997);
        }

        // Flipped after the job call so the flag matches the label just set.
        mIsStart = !mIsStart;
    }

    private void enterDataSteam() {
        YSBaseFunctionJobModel.YSCommonDataStreamECUInfo param = new YSBaseFunctionJobModel.YSCommonDataStreamECUInfo();
        // The id and sort strings must be decimal integers, or parseInt throws before any job
        // starts.
        param.id = Integer.parseInt(ECU.id);
        param.sendAddr = ECU.send_address;
        param.recievedAddr = ECU.receive_address;
        param.customParam = ECU.parameters;
        param.sort = Integer.parseInt(ECU.sort);
        for (EcuDataStreamInfo streamInfo : mEcuDataStreamInfoList) {
            param.addDataStream(streamInfo);
        }

        // Batches that arrive after the activity has begun finishing are dropped.
        YSLuaManager.getInstance().enterDataStreamFunctionJob(param, result -> {
            if (isFinishing())
                return;

            updateDataStream(result.dataList);
        });
    }

    private void exitDataStream() {
        // Ends the job without a completion callback.
        YSLuaManager.getInstance().exitDataStreamFunctionJob(null);
    }

    private void updateDataStream(List<YSBaseFunctionJobModel.YSCommonDataStreamDetail> dataStreamDetailList) {
        if (dataStreamDetailList == null || dataStreamDetailList.isEmpty())
            return;

        long timeInMillis = System.currentTimeMillis();
        // Batches within 1000 ms of the last accepted one are discarded, not queued. For example,
        // after one is accepted at 10,000 ms, one at 10,800 ms is skipped (800 ≤ 1000) and one at
        // 11,001 ms is applied.
        if (timeInMillis - interval <= 1000) { // 控制1000毫秒设置数据、避免数据更新过于频繁
            return;
        }

        interval = timeInMillis;

        for (EcuDataStreamInfo info : mEcuDataStreamInfoList) {
            for (YSBaseFunctionJobModel.YSCommonDataStreamDetail detail : dataStreamDetailList) {
                // Each stream takes the first detail whose id equals its id parsed as an integer;
                // streams without a match keep their old value.
                if (Integer.parseInt(info.id) == detail.id) {
                    // Called before the value is overwritten, so it still sees the previous
                    // reading.
                    info.updateLastValue();
                    info.value = detail.value;

                    break;
                }
            }
        }

        // One refresh covers all values changed in this batch.
        mDataFlowTestAdapter.showLoadingAndRefreshData();
    }

    /**
     * Launches without extras, so the stream list stays empty and the ECU keeps its default
     * instance.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShowEcuDataStreamActivity.class));
    }

    /**
     * infoList must be an EcuDataStreamList, matching the cast in initView.
     */
    public static void startActivity(Activity activity, Serializable infoList, EcuInfo ecuInfo) {
        Intent intent = new Intent(activity, ShowEcuDataStreamActivity.class);
        intent.putExtra("SHOW_ECU_DATA_STREAM_LIST", infoList);
        intent.putExtra("SELECT_CONTROL_UNIT_ECU_INFO", ecuInfo);
        activity.startActivity(intent);
    }
}
