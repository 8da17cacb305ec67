/*
 * Exercises the quick adapters through their OnLoadDataListener, which receives an offset, a page
 * size and a callback. The share adapter test loads one page and checks rows and clicks. The
 * load-more test shows a failed page being retried only on a footer tap, and a short page ending
 * the loading. The scroll view test shows the next page asked for when a NestedScrollView reaches
 * its bottom. Each test lays the list out itself and idles the main looper, so rows exist and
 * posted work has run before the checks.
 */
package com.customchad.library.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.share.adapter.ShareAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.menu.IconActionItem;
import w2.BaseEntity;

/** A list on a quick adapter loads its rows through OnLoadDataListener page by page, shows them and reports taps. */
@RunWith(RobolectricTestRunner.class)
public class QuickAdapterListTest {

    /**
     * Row type for the test adapters; its item type must match the value onCreateViewHolderByType
     * checks.
     */
    static class Row implements BaseEntity {
        final String name;

        Row(String name) {
            this.name = name;
        }

        @Override
        public int getItemType() {
            return 1000;
        }
    }

    /**
     * Casts itemView to TextView, so it works only with the TextView rows both test adapters
     * create.
     */
    static class RowHolder extends BaseViewHolder<Row> {
        RowHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Row data) {
            // The base class is given the data first, then the row text is set from it.
            super.setData(data);
            ((TextView) itemView).setText(data.name);
        }
    }

    static class RowAdapter extends BaseNoRefreshQuickAdapter<Row, BaseViewHolder<? extends Row>> {
        @Override
        protected BaseViewHolder<? extends Row> onCreateViewHolderByType(ViewGroup parent, int viewType) {
            if (viewType == 1000) {
                return new RowHolder(new TextView(parent.getContext()));
            }
            // Any view type other than 1000 is refused, so a mismatch with Row.getItemType fails
            // loudly.
            throw new IllegalStateException("invalid view type");
        }
    }

    @Test
    public void shareListShowsLoadedRowsAndPassesClicks() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 480 by 800 size gives the list room to lay out its rows.
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        activity.setContentView(root);

        ShareAdapter adapter = new ShareAdapter();
        // The listener answers at once with two items, so the load finishes without waiting.
        adapter.setOnLoadDataListener((index, pageSize, callback) -> callback.onDataLoaded(Arrays.asList(
                new IconActionItem().setLabel("Copy link"), new IconActionItem().setLabel("Save image"))));
        final List<Integer> clicked = new ArrayList<>();
        // Records the position of each tapped row, to be checked after the click.
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(position));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Starts the first load; the rows become views only after layout.
        adapter.showLoadingAndRefreshData();
        // Without this pass the list has no children for getChildAt to return.
        layout(list);

        assertEquals(2, adapter.getItemCount());
        // text_menu is the label inside ShareAdapter's row, so the view comes from its item layout
        // rather than the test's.
        assertEquals("Copy link", ((TextView) list.getChildAt(0).findViewById(R.id.text_menu)).getText().toString());
        assertEquals("Save image", ((TextView) list.getChildAt(1).findViewById(R.id.text_menu)).getText().toString());
        list.getChildAt(1).performClick();
        // Only the tap on the second row was recorded, with position 1.
        assertEquals(Arrays.asList(1), clicked);
    }

    /**
     * Builds count rows named "row 0" to "row count-1"; the tests use it for full and short pages.
     */
    private static List<Row> rows(int count) {
        List<Row> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(new Row("row " + i));
        }
        return rows;
    }

    /**
     * Measures exactly to 480 by 800, lays out, and idles the main looper so posted loads and
     * bindings run before the test reads the list.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first page is full (20 rows, the page size), so load-more stays on. Scrolling to the
     * footer asks for offset 20, which fails once and is not asked for again on later layouts. A
     * tap on the footer asks for it again, and 5 rows (fewer than 20) end load-more, giving 25
     * rows.
     */
    @Test
    public void loadMoreAsksForTheNextPageUntilAShortPageAndRetriesAFailedOne() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        activity.setContentView(root);

        final List<Integer> asked = new ArrayList<>();
        // A one-element array, so the lambda can flip the flag after the first failed page.
        final boolean[] failNext = {true};
        RowAdapter adapter = new RowAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadDataListener((index, pageSize, callback) -> {
            asked.add(index);
            // index is the offset of the page asked for: 0 on refresh, then the current row count,
            // here 20.
            if (index == 0) {
                callback.onDataLoaded(rows(pageSize));
            } else if (failNext[0]) {
                failNext[0] = false;
                callback.onLoadFailed();
            } else {
                callback.onDataLoaded(rows(5));
            }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.showLoadingAndRefreshData();
        layout(list);
        // The last adapter position is the footer; bringing it into view is what starts the next
        // page load.
        list.scrollToPosition(adapter.getItemCount() - 1);
        layout(list);

        // the footer came into view: page 2 was asked for and failed, and is not asked again
        assertEquals(Arrays.asList(0, 20), asked);
        assertEquals(20, adapter.getData().size());
        // One more layout with the failed footer showing must not ask for the page again.
        layout(list);
        assertEquals(Arrays.asList(0, 20), asked);

        // a tap on the failed footer asks again; the short page ends load-more
        list.getChildAt(list.getChildCount() - 1).performClick();
        layout(list);
        list.scrollToPosition(adapter.getItemCount() - 1);
        layout(list);
        // The retry asks for offset 20 again, because the failed load added no rows.
        assertEquals(Arrays.asList(0, 20, 20), asked);
        // 20 + 5 = 25; since 5 is fewer than the page size, no further page is asked for.
        assertEquals(25, adapter.getData().size());
    }

    /**
     * Gives the scroll view to the base adapter, which tracks that view's scrolling instead of the
     * list's own.
     */
    static class ScrollRowAdapter extends BaseNestedScrollViewQuickAdapter<Row, BaseViewHolder<? extends Row>> {
        ScrollRowAdapter(NestedScrollView scrollView) {
            super(scrollView);
        }

        @Override
        protected BaseViewHolder<? extends Row> onCreateViewHolderByType(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Rows 100 px high make the first 20 rows 2000 px, taller than the 800 px viewport, so
            // a scroll is needed to reach the bottom.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RowHolder(row);
        }
    }

    @Test
    public void listInAScrollViewLoadsTheNextPageWhenScrolledToTheBottom() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        NestedScrollView scrollView = new NestedScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        // WRAP_CONTENT lets the list take its full height inside the scroll content, which is what
        // the scroll view then scrolls.
        content.addView(list, new LinearLayout.LayoutParams(480, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(content);
        root.addView(scrollView, new FrameLayout.LayoutParams(480, 800));
        activity.setContentView(root);

        final List<Integer> asked = new ArrayList<>();
        ScrollRowAdapter adapter = new ScrollRowAdapter(scrollView);
        adapter.setOnLoadDataListener((index, pageSize, callback) -> {
            asked.add(index);
            callback.onDataLoaded(rows(index == 0 ? pageSize : 3));
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.showLoadingAndRefreshData();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        // Only the first page is asked for before the scroll view moves.
        assertEquals(Arrays.asList(0), asked);

        // Scrolling to content height minus viewport height reaches the bottom.
        scrollView.scrollTo(0, content.getMeasuredHeight() - scrollView.getMeasuredHeight());
        // Checked right after scrollTo with no looper idle, so the next page is asked for during
        // the scroll itself.
        assertEquals(Arrays.asList(0, 20), asked);
        // 20 + 3 = 23; the short page of 3 is appended after the first.
        assertEquals(23, adapter.getData().size());
    }
}
