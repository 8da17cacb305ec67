/*
 * Lets the user pick service projects of one type and returns the picks to the caller: maintenance
 * items are shown as toggle rows, and extra items as rows with an order value.
 * startActivityForResult passes the type and any earlier picks, and onCreate copies those picks
 * into mSelectItems before the views are built. Typing a keyword refreshes the adapter, whose load
 * listener calls requestData; the server rows are wrapped into mAllList with click handlers that
 * flip a row and mirror the change into mSelectItems. mSelectItems outlives keyword changes while
 * mAllList holds only the current search, and the confirm button merges both into the result.
 */
package com.car.lanrovia.saas.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.ItemListResult;
import com.lanrovia.interfaces.saas.struct.ExtraProjectItem;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.lanrovia.interfaces.saas.struct.ProjectList;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.saas.SaasRestApiAccessor;
import base.ListItem;
import app.workshop.list.ProjectSortItem;
import app.workshop.list.ProjectToggleItem;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the ProjectList of earlier picks handed in by the caller.
     */
    public static final String PROJECT_ITEM_LIST = "PROJECT_ITEM_LIST";
    /**
     * Intent key for the item type; a missing value reads as 0, which sets no title and wraps no
     * rows.
     */
    public static final String SERVICE_TYPE = "SERVICE_TYPE";

    public static final String SELECTED_IDS_KEY = "SELECTED_IDS_KEY";
    protected TitleBar mTitleBar;
    private EditText mSearchEdit;
    private RecyclerView mRecyclerView;
    private SaasAdapter mAdapter;
    /**
     * Rows for the current keyword only; rebuilt from page 1 on each refresh, and row click
     * handlers read it by index.
     */
    private List<ListItem> mAllList = new ArrayList<>();
    /**
     * Trimmed search text sent with each request; empty until the user types.
     */
    private String mKeyword = "";

    // 2: maintenance projects, 3: extra (add) projects
    private int mItemType;

    /**
     * Picks across all searches, matched by id; seeded from the intent and updated on every row
     * click.
     */
    private List<ProjectItem> mSelectItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_select_layout);
        mItemType = getIntent().getIntExtra(SERVICE_TYPE, 0);
        // Only one incoming list is used: if projectItemList has entries, extraItemList is
        // ignored.
        if (getIntent().hasExtra(PROJECT_ITEM_LIST)) {
            ProjectList projectList = (ProjectList) getIntent().getSerializableExtra(PROJECT_ITEM_LIST);
            if (projectList.projectItemList.size() > 0) {
                mSelectItems.addAll(projectList.projectItemList);
            } else if (projectList.extraItemList.size() > 0) {
                mSelectItems.addAll(projectList.extraItemList);
            }
        }
        // initView must run first because initClick registers listeners on mTitleBar and
        // mSearchEdit; mAdapter, used by the text watcher, is created later in initRecyclerView,
        // which works because the watcher only fires on later typing.
        initView();
        initClick();
        initRecyclerView();
    }

    private void initClick() {
        mTitleBar.setLeftImageListener(v -> ProjectSelectActivity.this.onBackPressed());
        findViewById(R.id.tx_confirm).setOnClickListener(this);

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change stores the keyword and asks the adapter to reload, which leads
                // to requestData with the new text.
                mKeyword = s.toString().trim();
                mAdapter.showLoadingAndRefreshData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        if (mItemType == 2) {
            mTitleBar.setTitle(R.string.select_maintain_project);
        } else if (mItemType == 3) {
            mTitleBar.setTitle(R.string.select_add_item);
        }
        mRecyclerView = findViewById(R.id.recyclerview);
        mSearchEdit = findViewById(R.id.search_edit);
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(false);
        // Converts the adapter offset to a 1-based page: with limit 10, offset 0 gives page 1 and
        // offset 20 gives page 3.
        mAdapter.setOnLoadDataListener(((offset, limit, callback) -> requestData(offset / limit + 1, callback)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10f)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void requestData(int page, DataCallback<ListItem> callback) {
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getItemList(page, 2, mItemType, mKeyword, new SaasRestApiAccessor.ResponseCallback<ItemListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int code, String message) {
                // Hides the progress dialog and reports the failed load to the adapter; failed or
                // empty replies from onResponse are routed here too.
                ToastUtil.toastText(message);
                DialogUtils.hideProgress();
                callback.onLoadFailed();
            }

            @Override
            public void onResponse(SsResponse<ItemListResult> ssResponse) {
                if (ssResponse.isSuccess() && ssResponse.result != null) {
                    // Page 1 is a fresh search, so old rows are dropped before appending;
                    // otherwise rows from the previous keyword would stay and the indexes held by
                    // click handlers would not match their rows.
                    if (page == 1) {
                        clearData();
                    }
                    initData(ssResponse.result.list);
                    // The whole accumulated list is handed over, not just the new batch.
                    callback.onDataLoaded(mAllList);
                    DialogUtils.hideProgress();
                } else {
                    onError(ssResponse.errcode, ssResponse.errmsg);
                }
            }
        });
    }

    private void initData(List<ProjectItem> data) {
        // An empty reply leaves mAllList as it is, which for page 1 means already cleared.
        if (data == null || data.size() <= 0) {
            return;
        }
        if (mItemType == 2) {

            // The loop index is taken as the row's position in mAllList, which holds when the
            // batch is appended to a cleared list.
            for (int i = 0; i < data.size(); i++) {
                mAllList.add(packProjectSelectMaintainItemData(data.get(i), i));
            }
        } else if (mItemType == 3) {
            for (int i = 0; i < data.size(); i++) {
                mAllList.add(packProjectSelectAddItemData(data.get(i), i));
            }
        }


    }

    private void clearData() {
        mAllList.clear();
    }

    private ProjectToggleItem packProjectSelectMaintainItemData(ProjectItem project, int index) {

        // The starting checked state comes from mSelectItems by id; a click fetches the row again
        // from mAllList by index, flips it, mirrors the change into mSelectItems and redraws the
        // list.
        return new ProjectToggleItem().setProject(project).setChecked(checkIsSelect(project)).setClickListener(v -> {
            ProjectToggleItem item = (ProjectToggleItem) mAllList.get(index);
            item.setChecked(!item.isChecked());
            setSelectProjectItem(project, item.isChecked());
            mAdapter.replaceData(mAllList);
        });

    }

    private ProjectSortItem packProjectSelectAddItemData(ProjectItem projectItem, int index) {
        // If this project was picked before, its stored count is copied onto the fresh server
        // item; for example, an earlier pick of id 5 with count 3 gives the new id 5 project a
        // count of 3.
        ProjectItem item = getSelectProjectItem(projectItem.id);
        if (item != null) {
            if (projectItem instanceof ExtraProjectItem && item instanceof ExtraProjectItem) {
                ((ExtraProjectItem) projectItem).count = ((ExtraProjectItem) item).count;
            }
        }

        return new ProjectSortItem().setProject(projectItem)
                .setSelected(checkIsSelect(projectItem)).setClickListener(v -> {
                    ProjectSortItem item1 = (ProjectSortItem) mAllList.get(index);
                    item1.setSelected(!item1.isSelected());
                    setSelectProjectItem(projectItem, item1.isSelected());
                    mAdapter.replaceData(mAllList);
                });

    }

    /**
     * Linear scan by id, so a different object with the same id counts as selected.
     */
    private boolean checkIsSelect(ProjectItem projectItem) {
        for (ProjectItem selectProjectItem : mSelectItems) {
            if (selectProjectItem.id == projectItem.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * When deselecting, removes the entry with the same id; when selecting, adds the project only
     * if its id is absent. Selecting a present id or deselecting a missing one changes nothing.
     */
    private void setSelectProjectItem(ProjectItem projectItem, boolean isSelect) {
        boolean exit = false;
        for (ProjectItem item : mSelectItems) {
            if (item.id == projectItem.id) {
                exit = true;
                if (!isSelect) {
                    // The break right after remove ends the for-each before its iterator moves on
                    // over the changed list.
                    mSelectItems.remove(item);
                }
                break;
            }
        }
        if (!exit && isSelect) {
            mSelectItems.add(projectItem);
        }

    }

    /**
     * Returns the stored pick with this id, or null when there is none.
     */
    private ProjectItem getSelectProjectItem(int id) {
        for (ProjectItem selectItem : mSelectItems) {
            if (selectItem.id == id) {
                return selectItem;
            }
        }
        return null;
    }

    /**
     * Builds the result from mSelectItems, using the rows currently in mAllList for the counts of
     * the picks loaded for the current keyword.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        ProjectList projectList = new ProjectList();
        if (mItemType == 2) {
            // Checked rows are mirrored into mSelectItems, which also keeps picks from other
            // keywords.
            projectList.projectItemList.addAll(mSelectItems);
            intent.putExtra("PROJECT_MAINTAIN_ITEM", projectList);
        } else if (mItemType == 3) {
            // Selected rows in the current search are cloned from the rows themselves, each with
            // its count set from the row's order value.
            for (ListItem item : mAllList) {
                ProjectSortItem projectSortItem = (ProjectSortItem) item;
                if (projectSortItem.isSelected()) {
                    ExtraProjectItem extraProjectItem = ExtraProjectItem.cloneProjectItem(projectSortItem.getProject());
                    extraProjectItem.count = projectSortItem.getSortOrder();
                    projectList.extraItemList.add(extraProjectItem);
                }
            }
            // Picks not among the current rows, such as those chosen under an earlier keyword, are
            // added from mSelectItems and keep their stored count when they have one. A row shown
            // but unselected has already been removed from mSelectItems by its click handler, so
            // it is not added back.
            for (ProjectItem selectItem : mSelectItems) {
                boolean inRows = false;
                for (ListItem item : mAllList) {
                    if (((ProjectSortItem) item).getProject().id == selectItem.id) {
                        inRows = true;
                        break;
                    }
                }
                if (!inRows) {
                    ExtraProjectItem extraProjectItem = ExtraProjectItem.cloneProjectItem(selectItem);
                    if (selectItem instanceof ExtraProjectItem) {
                        extraProjectItem.count = ((ExtraProjectItem) selectItem).count;
                    }
                    projectList.extraItemList.add(extraProjectItem);
                }
            }
            intent.putExtra("PROJECT_ADD_ITEM", projectList);
        }
        // With nothing picked the screen stays open and shows a prompt; otherwise it returns
        // result code 1 with the list.
        if (projectList.projectItemList.size() <= 0 && projectList.extraItemList.size() <= 0) {
            ToastUtil.toastText("请选择一个项目");
        } else {
            setResult(1, intent);
            finish();
        }

    }

    /**
     * Opens the screen for an item type with optional earlier picks; the picks come back through
     * the caller's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int serviceType, ProjectList projectList, int requestCode) {
        Intent intent = new Intent(activity, ProjectSelectActivity.class);
        intent.putExtra(SERVICE_TYPE, serviceType);
        if (projectList != null) {
            intent.putExtra(PROJECT_ITEM_LIST, projectList);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
