/*
 * Shows a row of titled tabs above a grid of data cells, with one tab for each Overview, and
 * redraws the grid for whichever Overview is chosen. setOverviewData copies the list, binds the
 * titles to TitleSelectLayout and applies the first Overview, and later tab taps come back through
 * onSelectAtIndex. applyOverview sets the grid's column count, sizes the container from the row
 * count, stores the chosen Overview and asks the adapter to reload. The adapter's load listener
 * then reads that stored Overview to build the cells.
 */
package com.car.lanrovia.saas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.lanrovia.interfaces.saas.struct.DataItem;
import com.lanrovia.interfaces.saas.struct.Overview;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;

import app.workshop.list.DataRowItem;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

import ui.status.StatusViewConfigurer;

public class CustomOverView extends LinearLayout implements TitleSelectLayout.SelectionListener {

    private TitleSelectLayout titleSelectLayout;
    private RecyclerView recyclerView;
    private SaasAdapter adapter;
    private View overviewContainer; // 概览整体容器

    /**
     * Holds a copy of the list last given to setOverviewData. onSelectAtIndex indexes into it, so
     * tab positions and list positions must match.
     */
    private List<Overview> overviews = new ArrayList<>();
    /**
     * Holds the Overview whose cells the grid shows. While it is still null, a load yields an
     * empty grid.
     */
    private Overview selectedOverview = null;

    public CustomOverView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomOverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.ss_view_custom_overview, this);
        titleSelectLayout = findViewById(R.id.ss_view_title_select_layout);
        recyclerView = findViewById(R.id.ss_view_recycler_view);
        overviewContainer = findViewById(R.id.ss_view_content_overview_container);
        // Registering this view as the tab listener is what routes later tab taps to
        // onSelectAtIndex.
        titleSelectLayout.setLisener(this);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(getContext());
        adapter.setStatusView(statusViewConfigurer);
        adapter.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        // Every load rebuilds the whole cell list from selectedOverview.list and ignores pageIndex
        // and pageSize. With refresh and load-more turned off, reloads happen only through
        // showLoadingAndRefreshData.
        adapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int pageIndex, int pageSize, DataCallback<ListItem> callback) {
                List<ListItem> items = new ArrayList<>();
                if (selectedOverview != null) {
                    for (DataItem dataItem : selectedOverview.list) {
                        items.add(new DataRowItem().setItem(dataItem));
                    }
                }

                callback.onDataLoaded(items);
            }
        });

        // The count of 3 is only a starting value, because applyOverview replaces it with the
        // clamped column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each cell takes one span, so a row holds exactly spanCount cells.
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    private void applyOverview(Overview overview, int column /* [2 - 3] */) {
        // Clamps the column count to 2 or 3. For example, 5 becomes min(max(5, 2), 3) = 3, and 1
        // becomes 2.
        column = Math.max(column, 2);
        column = Math.min(column, 3);

        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(column);

        // Rounds the row count up. For example, 7 cells in 3 columns give 7 / 3 = 2, plus 1 for
        // the remainder, so 3 rows.
        int rows = overview.list.size() / column;
        if (overview.list.size() % column != 0) {
            rows++;
        }

        ViewGroup.LayoutParams layoutParams = overviewContainer.getLayoutParams();
        // The height is 50 dp plus 84 dp per row, so 3 rows give 50 + 252 = 302 dp. An empty list
        // gives 0 rows and only 50 dp.
        layoutParams.height = ScreenUtils.dpToPxInt(getContext(), 50 + 84 * rows);
        overviewContainer.setLayoutParams(layoutParams);
        overviewContainer.requestLayout();
        overviewContainer.invalidate();

        // This must be set before the refresh, because the load listener reads it to build the
        // cells.
        this.selectedOverview = overview;
        adapter.showLoadingAndRefreshData();
    }

    /**
     * Keeps the span count taken from the first overview, and resizes the container to fit this
     * overview.
     */
    private void setData(Overview overview) {
        applyOverview(overview, ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
    }

    public void setOverviewData(@NonNull List<Overview> overviewList, int column) {
        if (overviewList == null) {
            throw new IllegalArgumentException("setOverViewData datas is null");
        }

        overviews.clear();
        overviews.addAll(overviewList);

        List<String> titles = new ArrayList<>();
        for (Overview overview : overviewList) {
            titles.add(overview.name);
        }

        titleSelectLayout.setTitles(titles);
        // setTitles selects index 0 without calling the listener, so the first Overview is applied
        // here directly with the requested column count. An empty list makes get(0) throw.
        applyOverview(overviewList.get(0), column);
    }

    @Override
    public void onSelectAtIndex(int index) {
        // The index must fall within the stored overviews. TitleSelectLayout calls this only when
        // the selection actually changes.
        if (index < 0 || index >= overviews.size()) {
            throw new IndexOutOfBoundsException("onSelectAtIndex index out of bounds");
        }

        setData(overviews.get(index));
    }
}
