/*
 * Shows the system message list in a paged RecyclerView and drives a separate error info view from
 * each load's outcome. The load listener requests one page, maps each message with
 * SystemMessageMapper and returns the rows to the adapter. On a failure it also puts the error
 * view in status 0 with a tap-to-reload listener. On success it sets status 1 with no-data text or
 * status -1. Unlike the interactive tab, it does not subscribe to RxBus events.
 */
package com.car.lanrovia.module.problem.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.car.lanrovia.module.problem.adapter.ProblemAdapter;
import com.lanrovia.interfaces.data.SystemMessageListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.SystemMessageListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ToastUtil;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

import message.SystemMessageMapper;

public class SystemMessageFragment extends BaseProblemFragment {
    private static final String TAG = "SystemMessageFragment";

    private ProblemAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private YSErrorInfoView mErrorInfoView;

    private void setRecyclerView() {
        mAdapter = new ProblemAdapter();
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int index, int pages, DataCallback<ListItem> callback) {
                SystemMessageListData data = new SystemMessageListData();
                // Same page arithmetic as the interactive list: index 40 with pages 20 requests
                // page 2.
                data.pages = index / pages;

                if (!RestApiAccessor.getSystemMessageList(data, new RestApiAccessor.ResponseCallback<SystemMessageListResult>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Failure handling runs in this order: the adapter is told, a toast is
                        // shown unless the code is 1001, and then the error view offers a retry.
                        callback.onLoadFailed();
                        if (errorCode != 1001)
                            ToastUtil.toastText(message);

                        // Tapping the error view calls showLoadingAndRefreshData, the same reload
                        // the adapter uses, so a retry restarts loading through this listener.
                        mErrorInfoView.setErrorStatusAndListener(0, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAdapter.showLoadingAndRefreshData();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(YSResponse<SystemMessageListResult> response) {
                        if (response.isSuccess()) {
                            List<ListItem> itemList = new ArrayList<>();
                            for (SystemMessageListResult.SystemMessage message : response.result.message_list) {
                                itemList.add(new SystemMessageMapper().map(message));
                            }
                            // The rows reach the adapter before the error view is updated, so the
                            // adapter has its data whichever status follows.
                            callback.onDataLoaded(itemList);

                            // The no-data text is shown only when the first page is empty. An empty
                            // later page keeps the already listed messages visible.
                            if (itemList.isEmpty() && index == 0) {
                                mErrorInfoView.setErrorStatusAndText(1, R.string.no_data);
                            } else {
                                // For example, 20 rows on the first page, or no rows at index 40,
                                // both land here with status -1.
                                mErrorInfoView.setErrorStatus(-1);
                            }
                        } else {
                            // A reply marked unsuccessful goes through onFailure, so it also gets
                            // the retry error view.
                            onFailure(response.errcode, response.message);
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                })) {
                    // When the accessor returns false, the same three steps run, but with a
                    // generic network-error toast that is always shown in place of the server's
                    // message.
                    callback.onLoadFailed();
                    ToastUtil.toastText(R.string.network_error_for_request);

                    mErrorInfoView.setErrorStatusAndListener(0, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapter.showLoadingAndRefreshData();
                        }
                    });
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public BaseProblemFragment.TabInfo getTab() {
        return new TabInfo(R.string.system_information);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.system_message_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views are looked up before setRecyclerView, since the adapter is attached to the
        // recycler view and every load result writes to the error view.
        mRecyclerView = view.findViewById(2131298512);
        mErrorInfoView = view.findViewById(R.id.errorInfoView);
        setRecyclerView();
    }

    @Override
    public int getFragmentId() {
        return FRAGMENT_SYSTEM_MESSAGE;
    }
}
