/*
 * Shows Tesla diagnostic readings in a grid, grouped under category tabs. A HandlerThread runs
 * readData whenever the adapter callback sends it a message. Each successful read merges the
 * returned models by name into modelsByName and rebuilds the sorted allModels list. reloadData
 * then groups that list under one category named "电池", and updateData swaps the category
 * collections under the activity's lock. Items and tab views are rebuilt on the main thread
 * through mainHandler. Leaving first waits for CarDataManager.finishTesla, and onDestroy quits the
 * worker thread and nulls both handlers, which the null checks elsewhere use to stop posting.
 */
package com.car.cartechpro.ui.tesla;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.GridSameSpaceDecoration;
import com.car.cartechpro.base.view.TitleBar;
import com.car.cartechpro.loading.CommonDialogs;
import com.car.cartechpro.module.main.model.ModelItem;
import com.car.cartechpro.module.main.adapter.BaseMainAdapter;
import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.f.b_2;
import com.talmedex.base.utils.DisplayUtils;
import com.talmedex.base.utils.ListUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.manager.CarDataManager;
import callback.OperationCallback;
import com.talmedex.core.lua.job.YSTeslaJobModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeslaDataActivity extends BaseActivity
{
    private RecyclerView recyclerView;
    private BaseMainAdapter adapter;
    /**
     * Every model read so far, one per name, sorted by name; it is written from the read callback
     * and copied in reloadData, both under the activity's monitor.
     */
    private List<YSTeslaJobModel.YSTeslaReadDataByIdModel> allModels = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Maps each entry of categoryNames to its models; updateData replaces both together under the
     * lock.
     */
    private HashMap<String, List<YSTeslaJobModel.YSTeslaReadDataByIdModel>> modelsByCategory = new HashMap<>();
    private LinearLayout container;
    /**
     * Index into categoryNames of the shown tab; buildItems resets it to 0 when it is out of
     * range.
     */
    private int selectedIndex = 0;
    /**
     * Tab views cached by position and reused by refreshCategoryTabs; the list grows but is never
     * trimmed.
     */
    private List<View> categoryViews = new ArrayList<>();
    private HandlerThread workerThread;
    private Handler workerHandler;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Collects models across reads keyed by name, so a later read replaces an earlier model with
     * the same name instead of adding a second one.
     */
    private HashMap<String, YSTeslaJobModel.YSTeslaReadDataByIdModel> modelsByName = new HashMap<>();
    /**
     * Set on the first back press so repeated presses do not start finishTesla again while it is
     * running.
     */
    private boolean exiting = false;

    @Override
    public void onBackPressed()
    {
        if(exiting)
        {
            return;
        }
        exiting = true;
        // The loading dialog is not cancelable, so the user waits until finishTesla reports back.
        CommonDialogs.showLoading("正在结束,请稍等", false);
        CarDataManager.getInstance().finishTesla(new OperationCallback()
        {
            @Override
            public void onResult(boolean success, Object... args)
            {
                CommonDialogs.dismissLoading();
                // Called on any result, successful or not; calling super skips this override's
                // exiting guard.
                TeslaDataActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tesla_data_activity);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("智能诊断");
        titleBar.setLeftImageListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                TeslaDataActivity.this.onBackPressed();
            }
        });
        setSwipeBackEnable(false);
        recyclerView = findViewById(R.id.recyclerview);
        container = findViewById(R.id.vertical_container);
        workerThread = new HandlerThread("tesla_read_thread");
        workerThread.start();
        // Any message on this thread's queue triggers one readData call; the message's contents
        // are never examined.
        workerHandler = new Handler(workerThread.getLooper(), new Handler.Callback()
        {
            @Override
            public boolean handleMessage(@NonNull Message msg)
            {
                readData();
                return true;
            }
        });
        setupRecyclerView();
    }

    @Override
    protected void onDestroy()
    {
        Log.i("tesla_debug", "tesla activity desgroy");
        try
        {
            // Pending reads and UI posts are dropped before the thread quits; nulling the handlers
            // afterwards makes the null checks in reloadData, updateData and the adapter callback
            // skip any later post.
            workerHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacksAndMessages(null);
            workerThread.quit();
            workerHandler = null;
            workerThread = null;
            mainHandler = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private synchronized List<b_2> buildItems()
    {
        List<b_2> items = new ArrayList<>();
        // If the category list shrank, say from three tabs with index 2 to one tab, the index
        // falls back to 0; with no categories at all the next check fails and an empty list is
        // returned.
        if(selectedIndex >= categoryNames.size())
        {
            selectedIndex = 0;
        }
        if(selectedIndex < categoryNames.size())
        {
            // Not null because updateData fills categoryNames and modelsByCategory from the same
            // source.
            List<YSTeslaJobModel.YSTeslaReadDataByIdModel> categoryModels = modelsByCategory.get(categoryNames.get(selectedIndex));
            for (int i = 0; i < categoryModels.size(); i++)
            {
                YSTeslaJobModel.YSTeslaReadDataByIdModel model = categoryModels.get(i);
                ModelItem item = new ModelItem();
                item.setModel(model);
                items.add(item);
            }
        }
        return items;
    }

    private void reloadData()
    {
        // Builds fresh collections instead of touching the fields, so the shared state changes
        // only inside updateData's synchronized block.
        List<String> categoryName = new ArrayList<>();
        HashMap<String, List<YSTeslaJobModel.YSTeslaReadDataByIdModel>> modelsByCategory = new HashMap<>();
        categoryName.add("电池");
        List<YSTeslaJobModel.YSTeslaReadDataByIdModel> list = new ArrayList<>();
        synchronized (this)
        {
            // Copied under the lock so the read callback cannot clear allModels during the copy.
            list.addAll(allModels);
        }
        modelsByCategory.put("电池", list);
        updateData(categoryName, modelsByCategory);
        // Skipped once onDestroy has nulled the handler.
        if(mainHandler != null)
        {
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    refreshCategoryTabs();
                }
            });
        }
    }

    private void readData()
    {
        // The boolean return is checked apart from the callback; a false return only shows a
        // toast.
        boolean result = CarDataManager.getInstance().readTeslaData(new OperationCallback()
        {
            @Override
            public void onResult(boolean success, Object... args)
            {
                if(success && args != null && args.length != 0)
                {
                    List<YSTeslaJobModel.YSTeslaReadDataByIdModel> models = (List<YSTeslaJobModel.YSTeslaReadDataByIdModel>) args[0];
                    //保证顺序永远不变,重复的按key覆盖
                    for (YSTeslaJobModel.YSTeslaReadDataByIdModel model : models)
                    {
                        modelsByName.put(model.name, model);
                    }
                    synchronized (TeslaDataActivity.this)
                    {
                        allModels.clear();
                        // Rebuilt from the whole map each time, so the list holds every name seen
                        // in any read, with the latest model for each.
                        allModels.addAll(modelsByName.values());
                        ListUtils.sort(allModels, new ListUtils.ItemComparator<YSTeslaJobModel.YSTeslaReadDataByIdModel>()
                        {
                            @Override
                            public boolean compare(YSTeslaJobModel.YSTeslaReadDataByIdModel m1, YSTeslaJobModel.YSTeslaReadDataByIdModel m2)
                            {
                                return m1.name.compareTo(m2.name) >= 0;
                            }
                        });
                    }
                    // reloadData runs on whatever thread delivered this callback.
                    reloadData();
                }
            }
        });
        if(!result)
        {
            ToastUtil.showToast("读取数据失败!");
        }
    }

    private void setupRecyclerView()
    {
        adapter = new BaseMainAdapter(null);
        com.chad.library.adapter.base.g.b_2 alphaInAnimation = new com.chad.library.adapter.base.g.b_2();
        alphaInAnimation.a_6(this);
        adapter.a(alphaInAnimation);
        adapter.c(false);
        adapter.a(false);
        adapter.a(new com.chad.library.adapter.base.b_2<b_2>()
        {
            @Override
            public void a(int position, int viewType, a_2<b_2> holder)
            {
                // After onDestroy the handler is null and no read is queued; 100 only triggers a
                // read, since the worker ignores the message's what value.
                if(workerHandler != null)
                {
                    workerHandler.sendEmptyMessage(100);
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // Items of view type 1013 take one of the two columns, so they sit two per row;
                // every other type spans the full width.
                if (adapter.getItemViewType(position) == 1013)
                {
                    return 1;
                }
                return 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        //分割线
        recyclerView.addItemDecoration(new GridSameSpaceDecoration(DisplayUtils.dp2px(this, 15f), DisplayUtils.dp2px(this, 15f), true));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    private synchronized void refreshCategoryTabs()
    {
        // All tab views are detached and re-added in order, reusing cached views by position.
        container.removeAllViews();
        for (int i = 0; i < categoryNames.size(); i++)
        {
            //重用之前的view
            String name = categoryNames.get(i);
            View view = null;
            ViewHolder viewHolder = null;
            if(categoryViews.size() > i)
            {
                view = categoryViews.get(i);
                viewHolder = (ViewHolder) view.getTag();
            }
            else
            {
                view = LayoutInflater.from(this).inflate(R.layout.item_tesla_category, container, false);
                viewHolder = new ViewHolder();
                viewHolder.iconView = view.findViewById(R.id.imageicon);
                viewHolder.titleView = view.findViewById(R.id.titleid);
                view.setTag(viewHolder);
                categoryViews.add(view);
            }
            // Captured so the click listener reads this holder's index when the tab is tapped.
            final ViewHolder clickedHolder = viewHolder;
            viewHolder.titleView.setText(name);
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.index = i;
            if(i == selectedIndex)
            {
                viewHolder.iconView.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Tapping the tab already selected does nothing; otherwise the new index is
                    // stored and reloadData rebuilds the items and tabs for it.
                    if(selectedIndex == clickedHolder.index)
                    {
                        return;
                    }
                    selectedIndex = clickedHolder.index;
                    reloadData();
                }
            });
            container.addView(view);
        }
    }

    private void updateData(List<String> categroyName, HashMap<String, List<YSTeslaJobModel.YSTeslaReadDataByIdModel>> modelsByCategroy)
    {
        synchronized (this)
        {
            // Both collections are replaced together so buildItems and refreshCategoryTabs, which
            // lock the same monitor, see matching names and models.
            categoryNames.clear();
            this.modelsByCategory.clear();
            categoryNames.addAll(categroyName);
            this.modelsByCategory.putAll(modelsByCategroy);
        }
        // Local copy so the null check and the post use the same reference even if onDestroy nulls
        // the field in between.
        Handler handler = mainHandler;
        if(handler != null)
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // buildItems runs on the main thread, and its list for the selected tab is
                    // passed to the adapter.
                    adapter.a(buildItems());
                }
            });
        }
    }

    /**
     * Stored as the tag of each cached tab view; index is the tab's current position and is set
     * again on every rebuild.
     */
    private static class ViewHolder
    {
        ImageView iconView;
        NightTextView titleView;
        public int index;
    }
}
