/*
 * Shows a searchable, paged list of project items of one type, with a button to create an item, a
 * tap to edit one and a long press to switch its state. onViewCreated reads the type from the
 * arguments, then runs initView, initClick and initRecyclerView in that order, because the
 * listeners need the found views. The adapter asks for pages through its load listener, and
 * requestData fetches each page with the current type and keyword and builds one row per item.
 * Typing, update and a successful state switch each reload the list from the first page.
 */
package com.car.lanrovia.saas.project.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.saas.project.activity.ModifyProjectItemActivity;
import com.car.lanrovia.saas.project.activity.NewProjectItemActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.ItemListResult;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;

import base.ListItem;
import app.workshop.list.ProjectDetailItem;
import app.saas.SaasRestApiAccessor;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

public class ProjectManagerFragment extends Fragment {

  private LinearLayout mSearchLayout;
  private EditText mSearchEdit;
  private RecyclerView mRecyclerView;
  private SaasAdapter mAdapter;
  /**
   * Items received so far: a page-1 response clears it first and later pages append to it.
   */
  private List<ProjectItem> mData = new ArrayList<>();
  private TextView mNewBuilt;
  private int mItemType;
  /**
   * Trimmed search text sent with every request; it starts empty and is replaced on each
   * keystroke.
   */
  private String mKeyword = "";

  /** The system makes the fragment again through this constructor, with the arguments it had. */
  public ProjectManagerFragment() {
  }

  /**
   * The type is kept in the arguments and read from them when the view is made. It is sent with
   * every list request, passed to the create and modify screens, and used as each row's span count.
   */
  public ProjectManagerFragment(int type) {
    Bundle arguments = new Bundle();
    arguments.putInt("type", type);
    setArguments(arguments);
  }

  @Override
  public void onViewCreated(
      @NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // requireArguments throws when no arguments were set, so the fragment must come from the type
    // constructor or be restored by the system with its arguments.
    mItemType = requireArguments().getInt("type");
    // Views must be found before initClick attaches listeners to them.
    initView(view);
    initClick();
    initRecyclerView();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_project_manager, container, false);
  }

  private void initView(View root) {
    mSearchLayout = root.findViewById(R.id.search_layout);
    mSearchEdit = root.findViewById(R.id.search_edit);
    mRecyclerView = root.findViewById(R.id.recycler_view);
    mNewBuilt = root.findViewById(R.id.new_built);
  }

  private void initClick() {
    mNewBuilt.setOnClickListener(
        v -> {
          // Uses the same request code, 1000, as the modify screen opened from a row tap.
          NewProjectItemActivity.startActivityForResult(ProjectManagerFragment.this.getActivity(), 1000, mItemType);
        });
    mSearchEdit.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change, including the clearing done in update, stores the trimmed text and
            // reloads the list from the first page.
            mKeyword = s.toString().trim();
            mAdapter.showLoadingAndRefreshData();
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  private void initRecyclerView() {
    mAdapter = new SaasAdapter();
    StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
    statusViewConfigurer.withContext(getActivity());
    mAdapter.setStatusView(statusViewConfigurer);
    mAdapter.setEnableRefresh(true);
    mAdapter.setEnableLoadMore(true);
    mAdapter.setOnLoadDataListener((offset, limit, callback) -> {
      // Turns the adapter's offset into a 1-based page: with limit 10, offset 0 gives page 1 and
      // offset 20 gives page 3. Integer division drops any remainder, so an offset inside a page
      // maps to that page.
      int page = offset / limit + 1;
      requestData(page, callback);
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(getActivity(), 10.0f)));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setFocusable(false);
  }

  private void requestData(int page, DataCallback<ListItem> callback) {
    // The dialog is shown once per request and hidden again in both onResponse and onError.
    DialogUtils.showProgress(getActivity());
    SaasRestApiAccessor.getItemList(
        page,
        1,
        mItemType,
        mKeyword,
        new SaasRestApiAccessor.ResponseCallback<ItemListResult>() {
          @Override
          public void onResponse(SsResponse<ItemListResult> response) {
            // A failed response or a missing result goes to onError, which shows the message,
            // hides the progress dialog and reports the failed load.
            if (!response.isSuccess() || response.result == null) {
              onError(response.errcode, response.errmsg);
              return;
            }
            // A first-page response replaces the held items instead of adding to them, so a
            // refresh or a new search does not keep earlier results.
            if (page == 1) {
              mData.clear();
            }
            mData.addAll(response.result.list);
            List<ListItem> items = new ArrayList<>();
            for (ProjectItem item : response.result.list) {
              items.add(
                  new ProjectDetailItem()
                      .setProject(item)
                      .setSpanCount(mItemType)
                      .setLongClickListener(v -> onSwitchClick(item, v))
                      .setClickListener(v -> onEditClick(item, v)));
            }
            // Hands the built rows back through the callback the adapter supplied for this load.
            callback.onDataLoaded(items);
            DialogUtils.hideProgress();
          }

          @Override
          public void onError(int errorCode, String msg) {
            ToastUtil.toastText(msg);
            DialogUtils.hideProgress();
            callback.onLoadFailed();
          }

          @Override
          public boolean isValid() {
            return false;
          }

          private void onSwitchClick(ProjectItem item, View view) {
            sendSwitchRequest(item);
          }

          private void onEditClick(ProjectItem item, View view) {
            ModifyProjectItemActivity.startActivityForResult(getActivity(), 1000, mItemType, item);
          }
        });
  }

  /**
   * Clears the search, hides the keyboard and reloads. It does nothing before the adapter exists,
   * that is, before the view has been created. Clearing the text also fires the search watcher,
   * which starts its own reload before the one below.
   */
  public void update() {
    if (null != mAdapter) {
      mSearchEdit.setText("");
      SoftKeyBoardListener.hideSoftInputFromWindow();
      mAdapter.showLoadingAndRefreshData();
    }
  }

  private void sendSwitchRequest(ProjectItem item) {
    // Toggle the state between 0 and 1
    item.state = (item.state + 1) % 2;
    SaasRestApiAccessor.switchItem(item.id, item.state, new SaasRestApiAccessor.ResponseCallback<Object>() {
      @Override
      public void onResponse(SsResponse<Object> response) {
        // A failed switch, or no adapter to refresh, takes the error path.
        if (!response.isSuccess() || mAdapter == null) {
          onError(response.errcode, response.errmsg);
          return;
        }
        // On success the whole list reloads from the first page so the rows show the server's
        // state.
        mAdapter.showLoadingAndRefreshData();
      }

      @Override
      public void onError(int errorCode, String msg) {
        // Applying the same flip again restores the state held before the press: 1 was sent as 0,
        // and here it returns to 1.
        item.state = (item.state + 1) % 2;
        ToastUtil.toastText(msg);
      }

      @Override
      public boolean isValid() {
        return false;
      }
    });
  }
}
