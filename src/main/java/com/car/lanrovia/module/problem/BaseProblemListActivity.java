/*
 * Shows a paged list of the user's issued, answered or collected problems, chosen by the
 * TYPE_PROBLEM_LIST int extra, which sets the title, the request type and each item's type. Each
 * adapter load request becomes a getMyProblemList call whose problems are wrapped as ProblemItem
 * entries. The screen registers with RxBus in onCreate and unregisters in onDestroy. Issue, delete
 * and collection events reload the list, and delete or cancel-collection events that carry an
 * index remove that row.
 */
package com.car.lanrovia.module.problem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RestApiAccessor;
import app.data.DefaultHolder;
import app.data.IntValueBuilder;
import item.ProblemItem;
import base.ListItem;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.main.adapter.BaseMainAdapter;
import com.lanrovia.interfaces.data.MyProblemListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.MyProblemListResult;
import com.lanrovia.interfaces.result.model.Problem;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ui.status.StatusViewConfigurer;

public class BaseProblemListActivity extends BaseActivity {
    private static final String TAG = "BaseProblemListActivity";
    public static final String TYPE_PROBLEM_LIST = "TYPE_PROBLEM_LIST";
    /**
     * Values of the TYPE_PROBLEM_LIST extra; they are also sent as the request type and set on
     * each item.
     */
    public static final int TYPE_PROBLEM = 1;
    public static final int TYPE_ANSWER = 2;
    public static final int TYPE_COLLECTION = 3;
    private RecyclerView mRecyclerView;
    private TitleBar mTitleBar;
    private BaseMainAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_problem_list);
        RxBus.get().register(this);
        mTitleBar = findViewById(R.id.title_bar);
        mRecyclerView = findViewById(R.id.recycler_view);

        // A missing extra counts as TYPE_PROBLEM for the title; any other value leaves the title
        // unset.
        if (TYPE_COLLECTION == getIntent().getIntExtra(TYPE_PROBLEM_LIST, TYPE_PROBLEM)) {
            mTitleBar.setTitle(R.string.collection);
        } else if (TYPE_ANSWER == getIntent().getIntExtra(TYPE_PROBLEM_LIST, TYPE_PROBLEM)) {
            mTitleBar.setTitle(R.string.issued_and_answer);
        } else if (TYPE_PROBLEM == getIntent().getIntExtra(TYPE_PROBLEM_LIST, TYPE_PROBLEM)) {
            mTitleBar.setTitle(R.string.issued_problem);
        }

        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRecyclerView();
    }

    private void setRecyclerView() {
        mAdapter = new BaseMainAdapter(null);
        StatusViewConfigurer mCommonStatusView = new StatusViewConfigurer();
        mCommonStatusView.withContext(this);
        mAdapter.setStatusView(mCommonStatusView);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int index, int pageSize, final DataCallback<ListItem> callback) {
                onRequestProblemData(index, pageSize, callback);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void onRequestProblemData(int offset, int length, final DataCallback<ListItem> dataCallback) {
        MyProblemListData myProblemListData = new MyProblemListData();
        // The adapter gives an item offset, turned into a page number by integer division: offset
        // 20 with length 10 asks for page 2; a length of 0 would throw ArithmeticException.
        myProblemListData.pages = offset / length;
        // Defaults differ when the extra is missing: -1 for the request, TYPE_PROBLEM for the
        // title and 0 for the items.
        myProblemListData.type = getIntent().getIntExtra(TYPE_PROBLEM_LIST, -1);
        if (!RestApiAccessor.getMyProblemList(myProblemListData, new RestApiAccessor.ResponseCallback<MyProblemListResult>() {
            @Override
            public void onFailure(int errorCode, String reason) {
                dataCallback.onLoadFailed();

                // Every failure except errorCode 1001 is shown as a toast of the reason.
                if (errorCode != 1001) {
                    ToastUtil.toastText(reason);
                }
            }

            @Override
            public void onSuccess(YSResponse<MyProblemListResult> dataYsResponse) {
                if (dataYsResponse.isSuccess()) {
                    List<ListItem> listItems = new ArrayList<>();
                    // Expects problem_list to be non-null; an empty list reports an empty page.
                    List<Problem> problems = dataYsResponse.result.problem_list;
                    for (Problem problem : problems) {
                        listItems.add(new ProblemItem().setProblem(problem)
                                .setType(getIntent().getIntExtra(TYPE_PROBLEM_LIST, 0)));
                    }
                    dataCallback.onDataLoaded(listItems);
                } else {
                    // A reply that is not successful goes through onFailure with the server's
                    // errcode and message.
                    onFailure(dataYsResponse.errcode, dataYsResponse.message);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        })) {
            // A false return means the request was not sent, so the page fails at once with a
            // no-network toast.
            dataCallback.onLoadFailed();
            ToastUtil.toastText(R.string.no_network_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void onRxBusProblemIssueSuccessEvent(DefaultHolder event) {
        // Any issue, delete or sub-issue event reloads the whole list behind the loading view.
        mAdapter.showLoadingAndRefreshData();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("CANCEL_COLLECTION_SUCCESS"),
                    @Tag("COLLECTION_SUCCESS")
            }
    )
    public void onRxBusCollectionProblemSuccessEvent(DefaultHolder event) {
        // Collection changes reload only the collection list.
        if (TYPE_COLLECTION == getIntent().getIntExtra(TYPE_PROBLEM_LIST, TYPE_PROBLEM)) {
            mAdapter.showLoadingAndRefreshData();
        }
    }

    /**
     * These tags are shared with the handlers above, but RxBus matches on tag and event type, so
     * an IntValueBuilder post reaches only this handler and a DefaultHolder post only the reload
     * handlers.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("CANCEL_COLLECTION_SUCCESS"),
                    @Tag("DELETE_SUCCESS")
            }
    )
    public void onProblemIssueSuccessEvent(IntValueBuilder event) {
        // The row is removed only when the index is below the data size: with 5 rows, index 5 is
        // ignored.
        if (mAdapter.getData().size() > event.getValue()) {
            mAdapter.remove(event.getValue());
        }
    }
}
