/*
 * Search screen for problems. Before any search, the list holds a placeholder item followed by hot
 * keywords. Submitting from the keyboard or choosing a keyword sent over RxBus moves mStatus to
 * SEARCH_AFTER, and from then on the adapter's load listener fetches paged problem lists for the
 * trimmed input. Load-more starts off; it turns on at the first search, or after scrolling while
 * logged out. The activity registers with RxBus in onCreate and unregisters in onDestroy, and
 * problem-change events reload the list.
 */
package com.car.lanrovia.module.search;

import app.analytics.DataReportManager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.module.search.adpater.SearchAdapter;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemListResult;
import com.lanrovia.interfaces.result.SearchKeywordListResult;
import com.lanrovia.interfaces.result.model.Problem;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.api.RestApiAccessor;
import app.data.DefaultHolder;
import app.data.StringValueBuilder;
import app.login.model.LoginModel;
import app.login.model.LoadingCallback;
import item.ProblemItem;
import search.SearchEmptyItem;
import search.SearchHotWordData;
import base.ListItem;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

/**
 *  搜索页面
 */
public class SearchActivity extends BaseActivity {
    /**
     * Intent extra key for the input hint; if the extra is absent the hint is set to null.
     */
    public static final String SEARCH_HINT = "SEARCH_HINT";

    private static final String TAG = "SearchActivity";

    // 搜索前当前状态
    private static final int SEARCH_BEFORE = 0;
    // 搜索后当前状态
    private static final int SEARCH_AFTER = 1;
    private RecyclerView mRecyclerView;
    private SearchAdapter mAdapter;
    private EditText mEditText;
    private FrameLayout mDeleteIcon;
    private ImageView mSearchBackIcon;


    /**
     * Only ever moves from SEARCH_BEFORE to SEARCH_AFTER, and it decides which loader onLoadData
     * calls.
     */
    private int mStatus = SEARCH_BEFORE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        RxBus.get().register(this);

        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.search_content);
        mEditText = findViewById(R.id.search_edit);
        mDeleteIcon = findViewById(R.id.delete_icon);
        mSearchBackIcon = findViewById(R.id.search_back_icon);
        mEditText.setHint(getIntent().getStringExtra(SEARCH_HINT));

        setRecyclerView();
        setClickEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(
            tags = {@Tag("ISSUE_SUCCESS"), @Tag("DELETE_SUCCESS"), @Tag("ISSUE_SUCCESS")
                    , @Tag("ISSUE_SUB_SUCCESS")},
            thread = EventThread.MAIN_THREAD
    )
    public void onProblemIssueSuccessEvent(DefaultHolder holder) {
        // 问题变更后刷新
        mAdapter.showLoadingAndRefreshData();
    }

    /** 点击推荐搜索词条，搜索 **/
    @Subscribe(
            tags = {
                    @Tag("SELECT_KEYWORD")
            }, thread = EventThread.MAIN_THREAD
    )
    public void onRxBusSelectKeywordSuccessEvent(StringValueBuilder holder) {
        // A null value leaves the text unchanged, but the search still runs on whatever is already
        // typed. The cursor is placed at the end, and focus then moves to the list.
        String selectKeyword = holder.getValue();
        if (selectKeyword != null) {
            mEditText.setText(selectKeyword);
            mEditText.setSelection(selectKeyword.length());
        }
        DataReportManager.getInstance().newEvent().report(1903);
        onSearch();
        mRecyclerView.requestFocus();
    }

    private void setClickEvent() {
        mDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditText.setText("");
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The delete icon shows only while the field has text; clearing it through the
                // icon hides the icon again.
                if (!TextUtils.isEmpty(charSequence)) {
                    mDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    mDeleteIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSearchBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 当点击搜索按钮时关闭软键盘
                    DataReportManager.getInstance().newEvent().report(1902);
                    onSearch();
                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });
    }

    private void onSearch() {
        // Input that is empty after trimming only shows a toast and loads nothing. Otherwise the
        // keyboard is closed, the first search turns on load-more, and the refresh reloads through
        // onLoadData using the new status.
        String strInput = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(strInput)) {
            ToastUtil.toastText(R.string.search_hint_text);
        } else {
            InputMethodUtil.closeInputMethod(this);
            if (mStatus == SEARCH_BEFORE) {
                mStatus = SEARCH_AFTER;
                mAdapter.setEnableLoadMore(true);
            }
            mAdapter.showLoadingAndRefreshData();
        }
    }

    private void setRecyclerView() {
        mAdapter = new SearchAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        statusViewConfigurer.setNoDataTextRes(R.string.search_no_data_text);
        statusViewConfigurer.setNoDataPadding(0, 0, 0, ScreenUtils.dpToPxInt(this, 60.0F));
        mAdapter.setStatusView(statusViewConfigurer);
        // Pull-to-refresh and load-more both start off, so the hot keyword page loads once with no
        // paging.
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int currentIndex, int pageSize, final DataCallback<ListItem> callback) {
                // Chooses the data source by mStatus: the hot keyword page before any search,
                // paged search results after one.
                if (mStatus == SEARCH_BEFORE) {
                    setOnLoadNonSearchDataListener(callback);
                } else {
                    setOnLoadSearchDataListener(currentIndex, pageSize, callback);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        // 未登录时滚动后开启加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once logged out and scrolling down more than 10 pixels in a single callback,
                // load-more is turned on and stays on.
                if (!LoginModel.getInstance2().isLoggedIn() && dy > 10) {
                    mAdapter.setEnableLoadMore(true);
                }
            }
        });
    }

    private void setOnLoadNonSearchDataListener(final DataCallback<ListItem> callback) {
        // Both a failed call and an unsuccessful response end in onFailure, which fails the load;
        // status 1001 fails it without a toast.
        RestApiAccessor.ResponseCallback<SearchKeywordListResult> responseCallback = new RestApiAccessor.ResponseCallback<SearchKeywordListResult>() {
            @Override
            public void onFailure(int statusCode, String errorMessage) {
                callback.onLoadFailed();
                if(statusCode != 1001){
                    ToastUtil.toastText(errorMessage);
                }
            }

            @Override
            public void onSuccess(YSResponse<SearchKeywordListResult> response) {
                if(response.isSuccess()){
                    // A successful response gives a single page of two items: the placeholder
                    // item, then the hot keyword data.
                    List<ListItem> itemList = new ArrayList<>();
                    SearchEmptyItem emptyItem = new SearchEmptyItem();
                    itemList.add(emptyItem);
                    SearchHotWordData data = new SearchHotWordData().setKeywordList(response.result.search_keyword_list);
                    itemList.add(data);
                    callback.onDataLoaded(itemList);
                }else{
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        // A false return means the request was not sent, so the load fails at once with the
        // no-network toast.
        if(!RestApiAccessor.getSearchKeywordList( responseCallback)){
            callback.onLoadFailed();
            ToastUtil.toastText(R.string.network_not_available);
        }
    }


    private void loadProblemData(ProblemListData postData, List<ListItem> items, DataCallback<ListItem> callback) {

        // Same handling as the keyword request: unsuccessful responses go through onFailure, and
        // status 1001 skips the error toast. The caller's items list is filled and delivered on
        // success.
        boolean requestResult = RestApiAccessor.getProblemList(postData, new RestApiAccessor.ResponseCallback<ProblemListResult>() {
            @Override
            public void onSuccess(YSResponse<ProblemListResult> response) {
                if(response.isSuccess()){
                    addData(response, items, callback);
                }else{
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                callback.onLoadFailed();
                if(statusCode != 1001){
                    ToastUtil.toastText(errorMessage);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        if(!requestResult){
            callback.onLoadFailed();
            ToastUtil.toastText(R.string.network_not_available);
        }
    }

    private void addData(YSResponse<ProblemListResult> response, List<ListItem> items, DataCallback<ListItem> callback){
        // Each problem becomes a ProblemItem of list type 4, and the whole page goes out in one
        // onDataLoaded; an empty problem_list gives an empty page.
        for (Problem problem : response.result.problem_list) {
            ProblemItem problemItem = new ProblemItem()
                    .setProblem(problem).setType(4);
            items.add(problemItem);
        }
        callback.onDataLoaded(items);
    }

    private void setOnLoadSearchDataListener(int currentIndex, int pageSize, final DataCallback<ListItem> callback) {
        final ProblemListData postData = new ProblemListData();
        // The page number is found by integer division; with a page size of 15, index 0 gives page
        // 0 and index 15 gives page 1. The keyword is read from the field at load time, so later
        // pages use the current text.
        postData.pages = currentIndex / pageSize;
        postData.key_word = mEditText.getText().toString().trim();
        final List<ListItem> items = new ArrayList<>();
        // 未登录时先登录，再拉取问题列表数据
        if (15 == currentIndex) {
            if (!LoginModel.getInstance2().isLoggedIn()) {
                LoginModel.getInstance2().ensureLoggedIn(new LoadingCallback() {
                    @Override
                    public void onResult(int result) {
                        // Results 0 and 3 load the data and 2 delivers an empty page; any other
                        // result reports the load as failed.
                        switch (result) {
                            case 0:
                            case 3:
                                loadProblemData(postData, items, callback);
                                break;
                            case 2:
                                callback.onDataLoaded(items);
                                break;
                            default:
                                callback.onLoadFailed();
                                break;
                        }
                    }
                });
            } else {
                loadProblemData(postData, items, callback);
            }
        } else {
            loadProblemData(postData, items, callback);
        }
    }
}
