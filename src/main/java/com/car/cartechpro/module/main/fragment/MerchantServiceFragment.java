/*
 * Shows a pull-to-refresh list of value-added services, grouped by car brand, for the logged-in
 * company, along with a contact button and an action button. Views are bound in onViewCreated, and
 * then the listeners and the adapter are set up. The adapter's load hook calls loadServiceData,
 * which requests brands by the login cid, copies them into carBrandList and rebuilds the shared
 * items list before handing it to the loader. RxBus is registered in onCreateView and unregistered
 * in onDestroyView, and while it is registered, several bus tags call adapter.t(). The refreshing
 * flag stops a pull-to-refresh from starting again until the login callback or a rebuild clears
 * it.
 */
package com.car.cartechpro.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.car.cartechpro.R;
import com.car.cartechpro.helper.AppRouter;
import com.car.cartechpro.helper.CommonDialogs;
import com.car.cartechpro.module.main.dialog.MessageDialog;
import com.car.cartechpro.module.main.model.MerchantServiceItem;
import com.car.cartechpro.module.main.adapter.MerchantServiceAdapter;
import com.car.cartechpro.module.main.model.CarBrandItem;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.common.adapter.item.SectionHeaderItem;
import com.lanrovia.interfaces.data.RemoteServiceInfoData;
import com.lanrovia.interfaces.info.CarBrandInfo;
import com.lanrovia.interfaces.info.ValueAddedInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ValueAddedListResult;
import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.f.b_2;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.net.ApiClient;
import com.talmedex.base.event.BusEvent;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.util.LogUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MerchantServiceFragment extends BaseMainFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected NightImageView actionButton;
    private SwipeRefreshLayout refreshLayout;
    private MerchantServiceAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * These rows are handed to the adapter's loader. buildItemList and updateValueAddedItems
     * rebuild the list in place, and a brand pick reads its size, so this is shared state rather
     * than a per-load copy.
     */
    private List<b_2> items = new ArrayList<>();

    private LinearLayout contactLayout;

    /**
     * Set from the start of a pull-to-refresh until onLoginResult or buildItemList clears it;
     * while it is set, further onRefresh calls return at once.
     */
    private boolean refreshing;

    @Override
    public int getTabId() {
        // This fragment always reports tab id 1.
        return 1;
    }

    @Override
    public ThemeResources getResourceIds() {
        // The arguments follow the ThemeResources constructor order of title, light, accent, dark.
        // The third drawable is therefore the accent resource and the fourth is the one returned
        // in night mode.
        return new ThemeResources(
                R.string.fast_service_module_title,
                R.drawable.bg_titlebar_light,
                R.drawable.bg_tabbar_merchant_service_items_light,
                R.drawable.bg_tabbar_merchant_service_items
        );
    }

    /**
     * Must run before bindListeners and setupRecyclerView, because both dereference these fields.
     */
    private void bindViews(View root) {
        refreshLayout = root.findViewById(R.id.refresh_layout);
        actionButton = root.findViewById(R.id.iv_action);
        recyclerView = root.findViewById(R.id.rv_fragment_content);
        contactLayout = root.findViewById(R.id.contact_layout);
    }

    private void bindListeners() {
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is triggered by the confirm dialog's callback, not by this click
                // itself, and a fast repeated confirm is dropped by ClickUtils.isFastClick.
                MessageDialog.showConfirm(getActivity().getResources().getString(R.string.exists_to_diagnose),
                        getActivity().getResources().getString(R.string.know),
                        new CommonDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirm(AlertDialog dialog, boolean cancel) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }

                        // The login requirement is cleared before the bus event is posted, so
                        // whatever handles that tag already sees the flag switched off.
                        AppRouter.setNeedLogin(false);
                        RxBus.get().post("MAIN_JUMP_TO_DIAGNOSIS_FUNCTION_TYPE_PROFESSION_TAB", BusEvent.DEFAULT);
                    }
                });
            }
        });

        // A refresh triggers only after a 500-pixel pull, since SwipeRefreshLayout measures this
        // distance in pixels.
        refreshLayout.setDistanceToTriggerSync(500);
        refreshLayout.setOnRefreshListener(this);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionDialog("MerchantServices");
            }
        });

    }

    private void setupRecyclerView() {
        adapter = new MerchantServiceAdapter();
        com.chad.library.adapter.base.g.b_2 emptyLoadDataView = new com.chad.library.adapter.base.g.b_2();
        emptyLoadDataView.a_6(getActivity());
        adapter.a(emptyLoadDataView);
        adapter.c(false);
        adapter.a(false);
        // The load hook ignores the index and limit it is given and always calls loadServiceData
        // with the loader, so every load fetches the full brand list.
        adapter.a(new com.chad.library.adapter.base.b_2<b_2>() {
            @Override
            public void a(int index, int limit, a_2<b_2> loader) {
                loadServiceData(loader);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Guards against overlapping pulls; the flag is cleared later by the login callback or by
        // buildItemList.
        if (refreshing) {
            return;
        }

        refreshing = true;
        // The spinner is hidden at once instead of waiting for the reload to finish.
        refreshLayout.setRefreshing(false);

        adapter.t();

        // After adapter.t() runs, a LoginManager callback is registered. When it reports a result,
        // success or not, the spinner is hidden again, adapter.t() runs a second time and
        // refreshing is cleared.
        LoginManager.getInstance().addCallback(new LoginManager.LoginCallback() {
            @Override
            public void onLoginResult(boolean success) {
                refreshLayout.setRefreshing(false);
                adapter.t();
                refreshing = false;
            }
        });
    }

    /**
     * Runs on the main thread for any of the listed tags, such as login, logout, identity change
     * or dark mode, and each one triggers adapter.t().
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("APPLY_DARK_MODE"),
            @Tag("CHANGE_IDENTITY_SUCCESS"),
            @Tag("RESERVE_REMOTE_SERVICE_SUCCESS"),
            @Tag("LOGOUT_SUCCESS"),
            @Tag("LOGIN_SUCCESS"),
            @Tag("REFRESH_MERCHANT_SERVICE"),
    })
    public void onRxBusBrandListDidUpdateEvent(BusEvent event) {
        LogUtil.log("刷新远程服务页面");
        adapter.t();
    }

    /**
     * Holds the brands from the latest successful response. It is replaced wholesale on each
     * success and is indexed by brand position in buildItemList and onBrandSelected.
     */
    public List<CarBrandInfo> carBrandList = new ArrayList<>();

    public void loadServiceData(final a_2<b_2> loader) {
        // The request is keyed by the company cid that LoginManager holds at call time.
        RemoteServiceInfoData data = new RemoteServiceInfoData().setCid(LoginManager.getInstance().getCid());
        LogUtil.log("企业cid：" + LoginManager.getInstance().getCid());
        ApiClient.request(data, new ApiClient.ApiCallback<ValueAddedListResult>() {
            @Override
            public void onSuccess(YSResponse<ValueAddedListResult> response) {
                // Only a response flagged as success updates the data. Otherwise its errcode and
                // message go through the same onError path as a transport failure, which shows the
                // message as a toast.
                if (response.isSuccess()) {
                    LogUtil.log("增值服务企业数量："+ response.result.car_brand_list.size());
                    // Clearing before addAll replaces the old brands instead of appending, so a
                    // reload never duplicates entries.
                    carBrandList.clear();
                    carBrandList.addAll(response.result.car_brand_list);
                    // The items must be rebuilt from the new brands before they are passed to the
                    // loader.
                    buildItemList();
                    loader.a(items);
                } else {
                    onError(response.errcode, response.message);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(message);
            }

            @Override
            public boolean isSilent() {
                return false;
            }
        });
    }

    /**
     * Rebuilds items in a fixed order: header (type 1003) at 0, brand picker at 1, hint (1006) at
     * 2, the first brand's services, then a footer (1005). For example, two brands whose first has
     * three services give 7 rows, while an empty or null brand list leaves only the header.
     */
    private void buildItemList() {
        // Clearing the flag here ends a pending pull-to-refresh once data has arrived.
        refreshing = false;
        items.clear();

        SectionHeaderItem headerItem = new SectionHeaderItem();
        headerItem.setItemType(1003);
        items.add(headerItem);

        // With no brands there is nothing to pick, so the list stays at the header alone and
        // carBrandList.get(0) below is never reached.
        if(carBrandList == null || carBrandList.size() == 0) {
            return;
        }

        CarBrandItem topItem = new CarBrandItem();
        topItem.setBrands(carBrandList);
        // Picking a brand edits the adapter directly instead of rebuilding items.
        topItem.setOnBrandSelectedListener(new CarBrandItem.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(int index) {
                // Positions run from items.size() - 1 down to 3. Positions 0 to 2 (header, brand
                // picker and hint, as built below) are never passed to adapter.c.
                for (int i = items.size() - 1; i > 2; i--) {
                    adapter.c(i);
                }

                // The index is the picker's position into carBrandList.
                List<ValueAddedInfo> listServices = carBrandList.get(index).value_added_list;
                // A brand with no services stops here, after the old rows were removed, so it
                // shows neither service rows nor a footer.
                if (listServices == null || listServices.size() == 0) {
                    return;
                }

                for (int i=0; i< listServices.size(); i++) {
                    adapter.a(new MerchantServiceItem(listServices.get(i)));
                }

                // The footer is added after the services so it stays last.
                SectionHeaderItem footerItem = new SectionHeaderItem();
                footerItem.setItemType(1005);
                adapter.a(footerItem);

            }
        });

        items.add(topItem);

        SectionHeaderItem hintItem = new SectionHeaderItem();
        hintItem.setItemType(1006);
        items.add(hintItem);

        // Called once the header, picker and hint are in place and before the footer, so the first
        // brand's services land at position 3 onward. Index 0 is valid because the empty-list
        // check has already returned for no brands.
        updateValueAddedItems(0);

        SectionHeaderItem footerItem = new SectionHeaderItem();
        footerItem.setItemType(1005);
        items.add(footerItem);
    }

    private void updateValueAddedItems(int index) {
        // Removing through the iterator avoids ConcurrentModificationException, and every
        // MerchantServiceItem is dropped so that an earlier brand's services do not pile up.
        Iterator<b_2> iterator = items.iterator();
        while (iterator.hasNext()) {
            b_2 item = iterator.next();
            if (item instanceof MerchantServiceItem) {
                iterator.remove();
            }
        }

        // 添加增值服务 Item
        List<ValueAddedInfo> value_added_list = carBrandList.get(index).value_added_list;
        // The null check sits in the loop condition, so a brand with a null list adds nothing.
        for (int i=0; value_added_list != null && i<value_added_list.size(); i++) {
            items.add(new MerchantServiceItem(value_added_list.get(i)));
        }

    }

    public MerchantServiceFragment() {
        // Required empty public constructor
    }

    /**
     * This registration pairs with the unregister in onDestroyView, so bus events reach this
     * fragment only between those two calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RxBus.get().register(this);

        return inflater.inflate(R.layout.fragment_merchant_service, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindListeners();
        setupRecyclerView();
    }

}
