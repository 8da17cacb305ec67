/*
 * Shows the interactive message list as a paged RecyclerView. Once the view exists, a
 * ProblemAdapter is set up whose load listener requests one page from the REST accessor. It maps
 * each returned message to an InteractiveMessageItem and hands the rows to the adapter, or reports
 * the failure. While its view exists the fragment is registered on RxBus, and the issue, delete
 * and sub-issue success events make the adapter show loading and reload.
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
import com.car.lanrovia.module.problem.adapter.ProblemAdapter;
import com.lanrovia.interfaces.data.InteractiveMessageListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.InteractiveMessageListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ToastUtil;

import app.data.DefaultHolder;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

import ui.status.StatusViewConfigurer;

import message.InteractiveMessageItem;

public class InteractiveMessageFragment extends BaseProblemFragment {
    private static final String TAG = "InteractiveInformation";

    private ProblemAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private void setRecyclerView() {
        mAdapter = new ProblemAdapter();

        // The empty state comes from the adapter's own status view here, not from a separate error
        // view as in the system message tab.
        StatusViewConfigurer configurer = new StatusViewConfigurer();
        configurer.withContext(getActivity());
        configurer.setNoDataTextRes(2131755365);
        mAdapter.setStatusView(configurer);

        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int index, int pages, DataCallback<ListItem> callback) {
                InteractiveMessageListData data = new InteractiveMessageListData();
                // The requested page is index / pages in integer division: index 40 with pages 20
                // gives 2, and index 45 gives 2 as well.
                data.pages = index / pages;

                // A false return from the accessor counts as a failed request: the adapter is told
                // the load failed and a generic network-error toast is shown in place of a server
                // message.
                if (!RestApiAccessor.getInteractiveMessageList(data, new RestApiAccessor.ResponseCallback<InteractiveMessageListResult>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // The adapter hears of every failure; only code 1001 skips the toast of
                        // the server's message.
                        callback.onLoadFailed();
                        if (errorCode != 1001)
                            ToastUtil.toastText(message);
                    }

                    @Override
                    public void onSuccess(YSResponse<InteractiveMessageListResult> response) {
                        if (response.isSuccess()) {
                            List<ListItem> itemList = new ArrayList<>();
                            for (InteractiveMessageListResult.InteractiveMessage message : response.result.message_list) {
                                itemList.add(new InteractiveMessageItem().fromMessage(message));
                            }
                            callback.onDataLoaded(itemList);
                        } else {
                            // A reply that arrives but is not marked successful takes the same
                            // path as a transport failure, using the reply's own code and message.
                            onFailure(response.errcode, response.message);
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                })) {
                    callback.onLoadFailed();
                    ToastUtil.toastText(R.string.network_error_for_request);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public BaseProblemFragment.TabInfo getTab() {
        return new TabInfo(R.string.problems);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregistration in onDestroyView, so events reach the fragment only while it
        // has a view.
        RxBus.get().register(this);

        return inflater.inflate(R.layout.interactive_message_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("ISSUE_SUCCESS"),
                    @Tag("DELETE_SUCCESS"),
                    @Tag("ISSUE_SUCCESS"),
                    @Tag("ISSUE_SUB_SUCCESS")
            }
    )
    public void onProblemIssueSuccessEvent(DefaultHolder holder) {
        mAdapter.showLoadingAndRefreshData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        // The recycler view has to be looked up first, because setRecyclerView attaches the layout
        // manager and adapter to it.
        setRecyclerView();
    }

    @Override
    public int getFragmentId() {
        return FRAGMENT_INTERACTIVE_MESSAGE;
    }
}
