/*
 * A two-level list screen. Once the gRPC bridge reports a connection, it asks for a list of names
 * and shows each one with a ".prg" suffix. Tapping a name asks for that name's detail, whose hops
 * then replace the list, and tapping a hop opens the info screen with that entry. The flag
 * isDetail picks the level, and dataSource feeds the adapter at both levels. Bridge callbacks
 * change state and views only inside runnables posted to the main-looper handler. Back steps from
 * the hop level to the name level before leaving, and an OBD_DISCONNECT bus event closes the
 * screen.
 */
package com.car.lanrovia.module.maintain.tool_three_two;

import app.proto.RouteEntry;
import app.proto.RouteMessage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.maintain.tool_three_two.adapter.ToolThreeTwoAdapter;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.core.remote.GRPCDelegate;
import com.talmedex.core.remote.GRPCManagerBridge;

import app.data.DefaultHolder;

import java.util.ArrayList;
import java.util.List;

import ui.status.StatusViewConfigurer;

import toolitem.ToolItem;
import base.ListItem;

public class ToolThreeTwoSelectFileActivity extends BaseActivity {

    private TitleBar mTitleBar;

    private EditText mSearchEdit;

    private AppCompatImageView mSearchIcon;

    private RecyclerView mRecyclerView;

    private ToolThreeTwoAdapter mAdapter;

    /**
     * Rows currently handed to the adapter; setData replaces its contents, and the load listener
     * builds one row per element by index.
     */
    private List<String> dataSource = new ArrayList<>();

    private LinearLayout mRoot;


    /**
     * Static, so every instance of this screen shares it; removing all callbacks in onDestroy
     * therefore drops pending posts from any instance.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private GRPCManagerBridge grpcManagerBridge;
    /**
     * Unfiltered names from the last onGetTool32NameList; the name level is rebuilt from it on
     * search and on back.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Hops matching the rows shown at the hop level, in the same order, so a row's position is
     * also its index here.
     */
    private List<RouteEntry> jobsList = new ArrayList<>();

    /**
     * Name tapped at the name level, stored without the ".prg" suffix; reset to empty when
     * returning to names.
     */
    private String jobName = "";
    /**
     * Set only in onGetTool32Detail, before isDetail becomes true, so onSearch can read its hops
     * whenever isDetail is true.
     */
    private RouteMessage jobDetail;

    private boolean isDetail = false;

    /**
     * Read from the intent in onCreate and passed unchanged to openToolThreeTwoInfo;
     * getStringExtra gives null for an absent key.
     */
    protected String mFunctionName = "";
    protected String mFunctionId = "";
    protected String mFunctionLogicId = "";
    protected String mFunctionGroupId = "";
    protected String mFromWhere = "";

    private static final String TAG = "ToolThreeTwoSelectFileActivity";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAPIEndNotifyEnable(true);
        mFunctionName = getIntent().getStringExtra("TYPE_FUNCTION_NAME");
        mFunctionGroupId = getIntent().getStringExtra("TYPE_FUNCTION_GROUP_ID");
        mFunctionId = getIntent().getStringExtra("TYPE_FUNCTION_ID");
        mFunctionLogicId = getIntent().getStringExtra("TYPE_FUNCTION_LOGIC_ID");
        mFromWhere = getIntent().getStringExtra("TYPE_FROM_WHERE");
        setContentView(R.layout.activity_specification_list);
        mTitleBar = findViewById(R.id.title_bar_specification_list);
        mSearchEdit = findViewById(R.id.et_specification_list_search);
        mSearchIcon = findViewById(R.id.iv_specification_list_search);
        mRecyclerView = findViewById(R.id.rv_specification_list);
        mRoot = findViewById(R.id.root);

        // nameList is still empty here, so the title first shows a count of 0 until the name list
        // arrives.
        mTitleBar.setTitle(getString(R.string.tool_3_2_file_list_title, nameList.size()));
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as onBackPressed: the title arrow leaves the hop level rather than
                // the screen.
                if (isDetail) {
                    isDetail = false;
                    mSearchEdit.setText("");
                    jobsList.clear();
                    jobName = "";
                    setData(nameList);
                    mTitleBar.setTitle(getString(R.string.tool_3_2_file_list_title, nameList.size()));
                } else {
                    onBackPressed();
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering already runs on every keystroke, so the search key only hides the
                // keyboard; returning false keeps default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtil.closeInputMethod(ToolThreeTwoSelectFileActivity.this);

                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when code calls setText(""), so clearing the field reloads the full
                // list of whichever level isDetail names.
                onSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Must run before anything reaches setData or onSearch, since both dereference mAdapter.
        setRecyclerView();

        //避免进来就抢占焦点
        mRoot.setFocusable(true);
        mRoot.setFocusableInTouchMode(true);
        mRoot.requestFocus();

        // The delegate requests the name list in onConnectClientSuccess, so nothing loads until
        // the bridge reports a connection.
        grpcManagerBridge = GRPCManagerBridge.createBridge(grpcDelegate);
        grpcManagerBridge.prepareBMWOBD();

        // Registration for the OBD_DISCONNECT subscriber; undone in onDestroy.
        RxBus.get().register(this);
    }

    /**
     * Nulling the field makes later calls no-ops.
     */
    private void destroyBrigde() {
        if (grpcManagerBridge != null) {
            grpcManagerBridge.destory();
            grpcManagerBridge = null;
        }
    }

    @Override
    protected void onDestroy() {
        destroyBrigde();

        RxBus.get().unregister(this);
        // Stops queued runnables from touching views or lists after this screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private GRPCDelegate grpcDelegate = new GRPCDelegate() {
        @Override
        public void onConnectClientSuccess() {
            super.onConnectClientSuccess();
            // Called directly in the callback rather than posted, as it only issues the request
            // and touches no views.
            grpcManagerBridge.getTool32NameList();
        }

        @Override
        public void onDisconnect() {
            super.onDisconnect();
            //连接失败回调 关闭Loading
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
        }

        @Override
        public void onLog(String log) {
            super.onLog(log);
        }

        @Override
        public void onGetTool32Detail(RouteMessage routeMessage) {
            super.onGetTool32Detail(routeMessage);
            // All state changes happen in this runnable so they are serialized with the click and
            // text handlers on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    isDetail = true;
                    jobDetail = routeMessage;
                    // Keys and entries are added in one loop so row i and jobsList index i always
                    // refer to the same hop.
                    List<String> jobs = new ArrayList<>();
                    jobsList.clear();
                    for (RouteEntry hop : routeMessage.getHops()) {
                        jobs.add(hop.getKey());
                        jobsList.add(hop);
                    }
                    InputMethodManager imm = (InputMethodManager) ToolThreeTwoSelectFileActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
                    setData(jobs);
                    // This triggers onSearch; isDetail and jobDetail are already set, so it
                    // rebuilds the same unfiltered hop list.
                    mSearchEdit.setText("");
                    // For a tapped name "ABC" the title receives "ABC.prg".
                    mTitleBar.setTitle(getString(R.string.tool_3_2_job_list_title, jobName + ".prg"));
                }
            });
        }

        @Override
        public void onGetTool32NameList(List<String> names) {
            super.onGetTool32NameList(nameList);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    isDetail = false;
                    // Clearing first means a repeated callback replaces the names rather than
                    // appending duplicates.
                    nameList.clear();
                    nameList.addAll(names);
                    setData(nameList);
                    mTitleBar.setTitle(getString(R.string.tool_3_2_file_list_title, nameList.size()));
                }
            });
        }
    };

    /**
     * Filtering is a case-sensitive prefix match on the trimmed text: for "AB", "ABC" stays while
     * "abc" and "xAB" are dropped.
     */
    private void onSearch() {
        String search = mSearchEdit.getText().toString().trim();
        List<String> list = new ArrayList<>();
        if (isDetail) {
            // Rebuilt alongside list so clicks on filtered rows still index the right hop.
            jobsList.clear();
            for (RouteEntry entry : jobDetail.getHops()) {
                if (TextUtils.isEmpty(search)) {
                    list.add(entry.getKey());
                    jobsList.add(entry);
                } else {
                    if (entry.getKey().startsWith(search)) {
                        list.add(entry.getKey());
                        jobsList.add(entry);
                    }
                }
            }
            setData(list);
        } else {
            if (TextUtils.isEmpty(search)) {
                // Aliasing nameList is harmless because setData copies the elements into
                // dataSource.
                list = nameList;
            } else {

                for (String name : nameList) {
                    if (name.startsWith(search)) {
                        list.add(name);
                    }
                }
            }
            setData(list);
        }
        mAdapter.showLoadingAndRefreshData();
    }

    private void setData(List<String> list) {

        // Clearing before adding replaces the previous level's rows instead of mixing them.
        dataSource.clear();
        dataSource.addAll(list);

        mAdapter.showLoadingAndRefreshData();
    }

    private void setRecyclerView() {

        mAdapter = new ToolThreeTwoAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        statusViewConfigurer.setNoDataTextRes(R.string.tool_no_data_tip);
        mAdapter.setStatusView(statusViewConfigurer);
        // With refresh and load-more off, page and size are ignored and the whole dataSource is
        // delivered in one callback.
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int page, int size, DataCallback<ListItem> callback) {
                List<ListItem> list = new ArrayList<>();
                for (int i = 0; i < dataSource.size(); i++) {
                    final String item = dataSource.get(i);
                    final int position = i;
                    // The suffix is shown only at the name level; the stored item and jobName stay
                    // without it.
                    list.add(new ToolItem().setTitle(item + (isDetail ? "" : ".prg")).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isDetail is read at click time, choosing between requesting a name's
                            // detail and opening a hop.
                            if (!isDetail) {
                                jobName = item;
                                // The dialog is dismissed by onGetTool32Detail or onDisconnect.
                                showLoading();
                                grpcManagerBridge.getTool32Detail(item);
                            } else {
                                // position indexes jobsList, which was built in the same order as
                                // dataSource.
                                ActivityJumper.openToolThreeTwoInfo(jobName, jobsList.get(position),
                                        mFunctionGroupId, mFunctionLogicId, mFunctionId, mFunctionName, mFromWhere);
                            }
                        }
                    }));
                }
                callback.onDataLoaded(list);
            }
        });

        // RecycleView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void showLoading() {
        DialogUtils.showTipWithDefaults(getString(R.string.wait_a_moment), getString(R.string.cancel));
    }

    private void dismissLoading() {
        DialogUtils.dismissTipDialog();
    }

    @Override
    public void onBackPressed() {
        // isDetail is cleared before setText("") so the onSearch it triggers takes the name branch
        // and shows all names.
        if (isDetail) {
            isDetail = false;
            mSearchEdit.setText("");
            jobsList.clear();
            jobName = "";
            setData(nameList);
            mTitleBar.setTitle(getString(R.string.tool_3_2_file_list_title, nameList.size()));
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(tags = {@Tag("OBD_DISCONNECT")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusOBDDisconnectEvent(DefaultHolder defaultHolder) {
        // Skips a second finish when the screen is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches this screen's delegate on every resume.
        grpcManagerBridge.setGrpcDelegate(grpcDelegate);
    }
}
