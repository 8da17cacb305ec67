/*
 * Shows a paged list of problems in a RecyclerView whose adapter asks for each page through
 * onLoadData. A request goes from setOnLoadSearchDataListener, which may first require login, to
 * loadProblemData, which calls the problem-list API, and on success to addData, which turns each
 * problem into a list item and hands the page to the adapter's DataCallback. Tagged RxBus events
 * about issued, deleted or sub-issued problems make the list reload with its loading view shown.
 */
package com.car.lanrovia.module.problem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RestApiAccessor;
import app.login.model.LoadingCallback;
import app.login.model.LoginModel;
import app.data.DefaultHolder;
import base.ListItem;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.main.adapter.BaseMainAdapter;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemListResult;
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

import item.ProblemItem;

public class AllProblemActivity extends BaseActivity {

  private static final String TAG = "AllProblemActivity";
  private TitleBar mTitleBar;
  private RecyclerView mRecyclerView;
  private BaseMainAdapter mAdapter;

  /**
   * Runs only for a successful response, and the list it fills is the empty one made in
   * setOnLoadSearchDataListener, so each call delivers just the current page and not the items
   * already shown.
   */
  private void addData(YSResponse<ProblemListResult> response, List<ListItem> data, DataCallback<ListItem> dataCallback){
    for(Problem problem : response.result.problem_list){
      // Every problem in the page becomes one item of view type 5, appended to the list that is
      // passed to onDataLoaded.
      data.add(new ProblemItem().setProblem(problem).setType(5));
    }
    dataCallback.onDataLoaded(data);
  }

  private void setOnLoadSearchDataListener(int pos, int size, DataCallback<ListItem> dataCallback) {
    ProblemListData listData = new ProblemListData();
    // Integer division turns pos into a page index: with pos 30 and size 15 the request asks for
    // page 2, and pos 0 gives page 0.
    listData.pages = pos / size;
    listData.key_word = "";
    final List<ListItem> data = new ArrayList<>();
    // Only a request at pos exactly 15 from a logged-out user goes through the login check; every
    // other request loads directly.
    if(15 == pos && !LoginModel.getInstance().isLoggedIn()) {
      LoginModel.getInstance().ensureLoggedIn(new LoadingCallback() {
        @Override
        public void onResult(int status) {
          // Status 3 or 0 goes on with the load, status 2 ends the request with the still empty
          // list, and any other status calls neither callback.
          if(status == 3 || status == 0) {
            loadProblemData(listData, data, dataCallback);
          } else if(status == 2) {
            dataCallback.onDataLoaded(data);
          }
        }
      });
    }else {
      loadProblemData(listData, data, dataCallback);
    }
  }

  private void loadProblemData(ProblemListData listData, final List<ListItem> data, final DataCallback<ListItem> dataCallback){
    // A false return from getProblemList is handled as a request that could not be sent: the load
    // fails and a generic network error toast is shown.
    if (!RestApiAccessor.getProblemList(listData, new RestApiAccessor.ResponseCallback<ProblemListResult>() {
      @Override
      public void onSuccess(YSResponse<ProblemListResult> response) {
        if(response.isSuccess()) {
          addData(response, data, dataCallback);
        }else {
          // A response that is not successful takes the same failure path, with its own error code
          // and message.
          onFailure(response.errcode, response.message);
        }
      }

      @Override
      public void onFailure(int errorCode, String errorMessage) {
        dataCallback.onLoadFailed();
        // The load is always marked failed, but error code 1001 shows no toast.
        if(errorCode != 1001) {
          ToastUtil.toastText(errorMessage);
        }
      }

      @Override
      public boolean isCancelled() {
        return false;
      }
    })) {
      dataCallback.onLoadFailed();
      ToastUtil.toastText(R.string.ys_network_error_try_again);
    }
  }

  private void setRecyclerView() {
    // Created without initial data; with refresh and load-more both on, onLoadData is called for
    // the first page and for each following page.
    mAdapter = new BaseMainAdapter(null);
    StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
    statusViewConfigurer.withContext(this);
    statusViewConfigurer.setNoDataTextRes(R.string.ys_nodata_myanswer);
    mAdapter.setStatusView(statusViewConfigurer);
    mAdapter.setEnableRefresh(true);
    mAdapter.setEnableLoadMore(true);
    mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
      @Override
      public void onLoadData(int pos, int size, DataCallback<ListItem> dataCallback) {
        setOnLoadSearchDataListener(pos, size, dataCallback);
      }
    });

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setFocusable(false);

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // While logged out, a scroll with dy above 10 pixels turns load-more back on, so the
        // adapter may ask again for the next page.
        if(!LoginModel.getInstance().isLoggedIn() && dy > 10){
          mAdapter.setEnableLoadMore(true);
        }
      }
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ys_activity_all_problem);
    // Registration here is paired with the unregister call in onDestroy.
    RxBus.get().register(this);
    mTitleBar = findViewById(R.id.ys_title_bar);
    mTitleBar.setTitle(R.string.ys_all_questions);
    mTitleBar.setLeftImageListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    mRecyclerView = findViewById(R.id.rv_problem);
    setRecyclerView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxBus.get().unregister(this);
  }

  @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("ISSUE_SUCCESS"),
      @Tag("DELETE_SUCCESS"), @Tag("ISSUE_SUCCESS"),
      @Tag("ISSUE_SUB_SUCCESS")})
  public void onProblemIssueSuccessEvent(DefaultHolder holder) {
    // The event holder is ignored; any of the subscribed tags reloads the list with the loading
    // view shown.
    mAdapter.showLoadingAndRefreshData();
  }
}
