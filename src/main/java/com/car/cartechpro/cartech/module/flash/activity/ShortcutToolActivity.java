/*
 * Lists the current brand's functions in a two-column grid under a connection-status bar, and
 * starts a function when its card is tapped. onCreate binds the views and builds the adapter and
 * grid. It then registers this activity on RxBus and names the ConnectStateView, which registers
 * that view too; onDestroy unregisters both. Function cards are rebuilt from CarBrandManager's
 * function list each time the adapter's paging callback asks for them, and the two function-change
 * bus tags call adapter.t().
 */
package com.car.cartechpro.cartech.module.flash.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.ConnectStateView;
import com.car.cartechpro.base.view.GridSameSpaceDecoration;
import com.car.cartechpro.base.view.TitleBar;
import com.car.cartechpro.helper.EventTracker;
import com.car.cartechpro.module.main.adapter.BaseMainAdapter;
import com.car.cartechpro.module.main.model.FunctionItem;
import com.car.cartechpro.module.main.model.NoticeItem;
import com.car.cartechpro.module.user_center.login.manager.CarBrandManager;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.datareport.DataReporter;
import com.car.datareport.ReportEvent;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.result.CarBrandListResult;
import com.lanrovia.interfaces.result.model.YSFunction;
import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.g.b_2;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.event.BusEvent;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.DisplayUtils;
import com.talmedex.core.connect.CarConnectManager;
import com.talmedex.core.data.CarDataManager;
import com.talmedex.core.task.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ShortcutToolActivity extends BaseActivity {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private ConnectStateView connectStateView;

    protected BaseMainAdapter adapter;

    private void setupTitleBar() {
        titleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Placeholder card shown when the brand has no functions; -2 is the value of
     * ViewGroup.LayoutParams.WRAP_CONTENT, and the height is 50dp converted to pixels.
     */
    private NoticeItem createDefaultItem() {
        NoticeItem item = new NoticeItem();
        item.setText(getString(R.string.no_func));
        item.setWidth(-2);
        item.setHeight(DisplayUtils.dip2px(this, 50f));
        item.setTextSize(15f);
        item.setTextColor(getResources().getColor(R.color.filter_tips_text_gray));
        return item;
    }

    private void initViews() {
        titleBar =  findViewById(R.id.title_bar);
        titleBar.setTitle("快捷工具");
        recyclerView = findViewById(R.id.recycler_view);
    }

    private void setupRecyclerView() {
        adapter = new BaseMainAdapter(null);
        adapter.a(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads user info first, then the function list; refreshFunctionList runs
                // whether or not the user refresh succeeded.
                LoginManager.getInstance().refreshUserInfo(new LoginManager.LoginCallback() {
                    @Override
                    public void onResult(boolean success) {
                        CarBrandManager.getInstance().refreshFunctionList();
                    }
                });
            }
        });

        b_2 loadMoreView = new b_2();
        loadMoreView.a_6(this);

        adapter.a(loadMoreView);
        adapter.c(true);
        adapter.a(false);
        // The paging callback ignores page and pageSize and hands over the whole function list
        // each time through loadFunctions.
        adapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int page, int pageSize, a_2<com.chad.library.adapter.base.f.b_2> callback) {
                loadFunctions(callback);
            }
        });

        // Two columns: an item of view type 1001 takes one column, so two sit side by side, and
        // every other type takes the full row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 1001) {
                    return 1;
                }

                return 2;
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSameSpaceDecoration(DisplayUtils.dip2px(this, 15f),
                DisplayUtils.dip2px(this, 15f), true));

        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    /**
     * One card per entry of the brand's function list, in order; a null or empty list gives a
     * single placeholder card instead, so the result is never empty.
     */
    private List<com.chad.library.adapter.base.f.b_2> buildFunctionItems() {
        CarBrandListResult.Brand brand = CarBrandManager.getInstance().getCurrentBrand();
        List<com.chad.library.adapter.base.f.b_2> list = new ArrayList<>();
        List<com.chad.library.adapter.base.f.b_2> allList = new ArrayList<>();

        List<YSFunction> detectList = CarBrandManager.getInstance().getFunctionInfo().func_list;

        if (detectList != null && !detectList.isEmpty()) {
            int size = detectList.size();
            for (int i = 0; i < size; i++) {
                list.add(createFunctionItem(detectList.get(i), brand));
            }
        } else {
            list.add(createDefaultItem());
        }

        return list;
    }

    /**
     * With no current brand nothing is built and callback.a() is called with no list. With a
     * brand, the list goes to callback.a when a callback is given and to adapter.a otherwise.
     * Cards are built only here, so the brand each click listener captures is non-null.
     */
    void loadFunctions(a_2<com.chad.library.adapter.base.f.b_2> callback) {
        if (CarBrandManager.getInstance().getCurrentBrand() != null) {
            List<com.chad.library.adapter.base.f.b_2> list = buildFunctionItems();
            if (callback != null) {
                callback.a(list);
            } else {
                adapter.a(list);
            }
        } else {
            if (callback != null) {
                callback.a();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut_tool);

        initViews();
        setupTitleBar();
        setupRecyclerView();

        RxBus.get().register(this);
        connectStateView = findViewById(R.id.connect_state_view);
        // setFunctionName registers the status view on RxBus, which is why onDestroy must call
        // unregisterBus.
        connectStateView.setFunctionName("Diagnosis");
    }

    @Override
    protected void onDestroy() {
        // Both registrations are undone here; the status view registered itself in setFunctionName
        // and would otherwise stay subscribed.
        RxBus.get().unregister(this);
        connectStateView.unregisterBus();
        super.onDestroy();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("FUNCTION_DID_CHANGE"),
                    @Tag("FUNCTION_AUTHORITY_DID_CHANGE"),
            })
    public void onRxBusFunctionListChangeEvent(BusEvent event) {
        if (adapter != null) {
            adapter.t();
        }
    }

    /**
     * Copies the function's fields onto a card; every card starts unselected, and the click
     * listener captures both the function and the brand.
     */
    private FunctionItem createFunctionItem(YSFunction function, CarBrandListResult.Brand brand) {
        FunctionItem item = new FunctionItem();

        item.setId(function.id);
        item.setIconUrl(function.icon_url);
        item.setName(function.name);
        item.setSummary(function.summary);
        item.setSelected(false);
        item.setTag(function.tag);
        item.setUse(function.is_use);
        item.setBuy(function.is_buy);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped before any report or launch.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // Demo brands skip the usage report; other brands send event 1302 with brand,
                // function, login type, OBD name, VIN and company id.
                if (!CarBrandManager.getInstance().isDemoBrand()) {
                    ReportEvent onDemandReport = DataReporter.getInstance().newEvent();
                    onDemandReport.put("BrandID", brand.id);
                    onDemandReport.put("BrandName", brand.name);
                    onDemandReport.put("FunctionID", function.id);
                    onDemandReport.put("FunctionName", function.name);
                    onDemandReport.put("Type", LoginManager.getInstance().getLoginType());
                    onDemandReport.put("OBD", CarConnectManager.getInstance().getObdName());
                    onDemandReport.put("Frame", CarDataManager.getInstance().getVin());
                    onDemandReport.put("CompanyID", "" + LoginManager.getInstance().getCompanyId());
                    onDemandReport.report(1302);
                }

                // The launch request always names Diagnosis as its source and carries the
                // function's ids, group, logic id, use flag and tags.
                OperationData data = new OperationData();
                data.fromWhere = "Diagnosis";
                data.functionId = function.id;
                data.functionName = function.name;
                data.functionLogicId = function.func_logic_id;
                data.functionGroupId = function.func_group_id;
                data.isUse = function.is_use;
                data.tag = function.tag;
                data.project_tag = function.project_tag;

                // Tracking starts before the function launches, and the launch result is ignored.
                EventTracker.getInstance().startTracking();
                CarDataManager.getInstance().startFunction(data, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, Object... object) {

                    }
                });
            }
        });

        return item;
    }
}
