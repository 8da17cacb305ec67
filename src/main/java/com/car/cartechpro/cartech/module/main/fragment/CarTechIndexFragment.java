/*
 * Shows a searchable list of vehicle platforms and opens a flash list screen for the one tapped.
 * onCreateView inflates the layout, registers with RxBus, builds the list in initViews and
 * attaches listeners. Each adapter load calls loadPlatforms, which chains PlatformLoadCallback and
 * PlatformListCallback to rebuild items. The search box filters items. needConfirm and
 * permissionGranted are set by those callbacks and by requestPermission. In openPlatform and the
 * click listeners they decide whether a tap opens the platform, asks for permission or shows a
 * confirm dialog.
 */
package com.car.cartechpro.cartech.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.cartechpro.R;
import com.car.cartechpro.cartech.module.flash.activity.CarTechFlashListActivity;
import com.car.cartechpro.cartech.module.main.adapter.CarTechBaseAdapter;
import com.car.cartechpro.cartech.module.main.model.PlatformItem;
import com.car.cartechpro.module.main.fragment.BaseMainFragment;
import com.lanrovia.interfaces.data.OperationData;
import com.chad.library.adapter.base.a_2;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.util.tracker.EventTracker;
import com.talmedex.core.bmwmodel.model.CommonModel;
import com.talmedex.core.car.CarDataManager;
import com.talmedex.core.feature.base.data.DataCallback;
import com.talmedex.core.feature.base.data.DataManager;
import com.talmedex.core.feature.base.data.StateManager;
import com.talmedex.core.feature.base.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CarTechIndexFragment extends BaseMainFragment {

    /**
     * Zero picks the first resource set in getResourceIds and any other value the second; the
     * value is also sent with the platform request and as an intent extra.
     */
    public Integer funcTypeId = 0;
    /**
     * Must be non-null before a load or a tap: PlatformLoadCallback reads its project_tag and
     * openPlatform writes carPlatformName into it.
     */
    public OperationData operationData;
    /**
     * Full list rebuilt by PlatformListCallback on each load, matched platforms first; filtering
     * only reads it, and filterPlatforms casts every element to PlatformItem.
     */
    List<com.chad.library.adapter.base.f.b_2> items = new ArrayList<>();
    /**
     * True when the last loaded list held at least one platform known to CarDataManager;
     * ConfirmClickListener then asks before opening an unmatched platform.
     */
    boolean needConfirm = false;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private CarTechBaseAdapter platformAdapter;
    /**
     * Set only in requestPermission on success; while false, openPlatform requests permission
     * instead of navigating.
     */
    private boolean permissionGranted = false;

    @Override
    public int getTabId() {
        return 3;
    }

    @Override
    public BaseMainFragment.ThemeResources getResourceIds() {
        // Only funcTypeId chooses between the two sets; the three trailing ids are the same in
        // both.
        if (funcTypeId.intValue() == 0) {
            return new BaseMainFragment.ThemeResources(2131558571, 2131165299
                    , 2131165298, 2131165299);
        } else {
            return new BaseMainFragment.ThemeResources(2131558648, 2131165299
                    , 2131165298, 2131165299);
        }
    }

    // 设置监听事件
    private void setupListeners() {
        // 搜索框输入监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text decides the list: blank or whitespace-only input restores all of
                // items, anything else filters items again, so deleting characters widens the
                // result as well as narrowing it.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    platformAdapter.a(items);
                } else {
                    filterPlatforms(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 触摸列表时通知统计
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tracks every touch event on the list; returning false leaves the event to the
                // RecyclerView so scrolling and row clicks still work.
                EventTracker.track();
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(2131427415, container, false);

        // 注册RxBus监听
        RxBus.get().register(this);

        // 初始化视图
        initViews(root);

        // 设置监听事件
        setupListeners();

        return root;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView so each view lifetime registers exactly
        // once, then releases the three managers before the superclass teardown.
        RxBus.get().unregister(this);

        // 清理相关资源
        SessionManager.getInstance().release();
        StateManager.getInstance().release();
        DataManager.getInstance().release();

        super.onDestroyView();
    }

    // 请求权限
    final void requestPermission() {
        // The answer arrives through the callback. On failure a toast is shown and the flag keeps
        // its value, so the tap that triggered the request does not navigate. After success the
        // user has to tap again.
        DataManager.getInstance().checkPermission(new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (!success) {
                    ToastUtil.show(2131559113);
                    return;
                }
                permissionGranted = true;
            }
        });
    }

    private void filterPlatforms(CharSequence query) {
        List<com.chad.library.adapter.base.f.b_2> filteredList = new ArrayList<>();

        // 遍历原始数据集合，根据条件筛选
        for (int i = 0; i < items.size(); i++) {
            PlatformItem platformItem = (PlatformItem) items.get(i);

            // 匹配 display_name  或 desc
            if (platformItem.getPlatformInfo().display_name.contains(query)) {
                filteredList.add(items.get(i));
            } else if (platformItem.getPlatformInfo().desc.contains(query)) {
                filteredList.add(items.get(i));
            }
        }

        // 更新适配器数据
        platformAdapter.a(filteredList);
    }

    // 初始化控件
    private void initViews(View root) {
        recyclerView = root.findViewById(R.id.classList);
        LinearLayout edit_contain = root.findViewById(R.id.edit_contain);
        searchEdit = root.findViewById(R.id.textBox);

        // 组装列表
        com.chad.library.adapter.base.g.b_2 mLoadMoreModule = new com.chad.library.adapter.base.g.b_2();
        mLoadMoreModule.a_6(getActivity());
        platformAdapter = new CarTechBaseAdapter();
        platformAdapter.a(mLoadMoreModule);
        platformAdapter.c(true);
        platformAdapter.a(false);
        // 加载回调
        platformAdapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int page, int pageSize, a_2<com.chad.library.adapter.base.f.b_2> loadMore) {
                loadPlatforms(loadMore);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(platformAdapter);

        // Preloading starts once this check answers, whatever its result, and the preload result
        // is ignored; this check does not touch permissionGranted.
        DataManager.getInstance().checkPermission(new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                DataManager.getInstance().preload(new DataCallback<Object>() {
                    @Override
                    public void onResult(Object result) {
                    }
                });
            }
        });
    }

    private void loadPlatforms(final a_2<com.chad.library.adapter.base.f.b_2> loadMore) {
        // The callback holds this fragment and loadMore so the availability answer can lead to the
        // platform request and the result can reach the adapter.
        DataManager.getInstance().checkAvailable(new PlatformLoadCallback(this, loadMore));
    }

    void openPlatform(CommonModel.VehiclePlatformInfo platform) {
        if (!permissionGranted) {
            requestPermission();
            return;
        }
        // The display name is stored in CarDataManager and in operationData before the intent is
        // built. operationData must be updated first, since the intent carries it along with the
        // platform's id, display name and name.
        CarDataManager.getInstance().setCurrentPlatform(platform.display_name);
        operationData.carPlatformName = platform.display_name;
        Intent intent = new Intent(getContext(), CarTechFlashListActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", operationData);
        intent.putExtra("KEY_FUNC_TYPE_ID", funcTypeId);
        intent.putExtra("KEY_PLATFORM_ID", platform.id);
        intent.putExtra("KEY_PLATFORM_DISPLAY_NAME", platform.display_name);
        intent.putExtra("KEY_CAR_PLATFORM", platform.name);
        getContext().startActivity(intent);
    }

}
