/*
 * Shows the business types fetched from the server as a one-column list of toggleable rows and
 * saves the enabled ones as the appointment item list. onCreate reads any previously chosen names
 * from the ITEM_LIST extra before initView, so both the initial button style and the preselection
 * during loading can see them. When the adapter asks for data, its load listener turns the paging
 * values into a page number and calls requestData, which builds TextHeaderItem rows marked by
 * isSelected. Row clicks flip a row's enabled flag and restyle the bottom button. That button
 * calls setItem, which posts the enabled names and, on success, returns result 1000 and closes the
 * screen.
 */
package com.car.lanrovia.saas.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.GridSameSpaceDecoration;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.lanrovia.interfaces.saas.data.AppointmentSetItemData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.BusinessTypeListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.TextHeaderItem;
import app.saas.SaasRestApiAccessor;
import ui.status.StatusViewConfigurer;
import base.ListItem;

import java.util.ArrayList;
import java.util.List;

public class AppointmentProjectActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private TextView mSure;
    private RecyclerView mRecyclerView;
    private LinearLayout mNoDataLayout;
    private SaasAdapter mAdapter;

    /**
     * Extra key for the String[] of already-chosen type names; startActivityForResult writes it
     * and onCreate reads it.
     */
    private static final String ITEM_LIST = "ITEM_LIST";
    /**
     * Stays null when the extra is absent, and isSelected then returns false for every type.
     */
    private String[] mItemList;


    /**
     * Used when the server answers successfully but has no types; hiding the confirm button as
     * well leaves nothing to save.
     */
    private void displayNoDataLayout() {
        mNoDataLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mSure.setVisibility(View.GONE);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mSure = findViewById(R.id.ok);
        mNoDataLayout = findViewById(R.id.no_data_layout);
        mTitleBar.setTitle(R.string.str_appointment_setting);
        mRecyclerView = findViewById(R.id.recycler_view);
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // Each position spans 1 of the grid's 1 columns, so every row takes the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                mAdapter.getItemViewType(position);
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSameSpaceDecoration(
                ScreenUtils.dpToPxInt(this, 10), ScreenUtils.dpToPxInt(this, 10)));

        // The listener receives page and size and converts them to a 1-based page number: page 0
        // with size 20 gives 1, and page 40 with size 20 gives 3.
        mAdapter.setOnLoadDataListener((page, size, callback) -> {
            int currentPage = page / size + 1;
            requestData(currentPage, callback);
        });

        // The cast holds because requestData only ever adds TextHeaderItem rows; here the enabled
        // flag means "chosen". setData writes the flipped item back so the row redraws, then the
        // button style is recomputed from all rows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextHeaderItem listItem = (TextHeaderItem) mAdapter.getItem(position);
            if (listItem.isEnabled()) {
                listItem.setEnabled(false);
            } else {
                listItem.setEnabled(true);
            }
            mAdapter.setData(position, listItem);
            updateBottomButtonUI();
        });
        mRecyclerView.setAdapter(mAdapter);
        // The first button style comes from the passed-in preselection, because the list is still
        // empty at this point; after that, updateBottomButtonUI bases it on the rows.
        if (mItemList == null || mItemList.length == 0) {
            mSure.setBackgroundResource(NightModeConfig.isNightMode ?
                    R.drawable.ysui_bottom_button_unable_night : R.drawable.ysui_bottom_button_unable);
        } else {
            mSure.setBackgroundResource(R.drawable.ysui_bottom_round_button);
        }
    }

    /**
     * Linear, case-sensitive scan of the preselected names, returning on the first exact match.
     */
    private boolean isSelected(String type) {
        if (mItemList == null) {
            return false;
        }
        for (String selectedType : mItemList) {
            if (selectedType.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one row is enabled; returns false when there is no adapter or no
     * rows.
     */
    private boolean isSelectedItem() {
        if (mAdapter != null) {
            for (ListItem listItem : mAdapter.getData()) {
                if (((TextHeaderItem) listItem).isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        mSure.setOnClickListener(v -> setItem());
    }

    /**
     * Success with a non-empty list hides the no-data layout and hands one row per type name to
     * the callback. Success with a null or empty result goes to displayNoDataLayout instead of the
     * callback. Any other response follows the same onError path as a failed request.
     */
    private void requestData(int currentPage, DataCallback<ListItem> callback) {
        SaasRestApiAccessor.getBusinessTypes(currentPage, new SaasRestApiAccessor.ResponseCallback<BusinessTypeListResult>() {
            @Override
            public void onResponse(SsResponse<BusinessTypeListResult> result) {
                if (result.isSuccess()) {
                    if (result.result != null && result.result.list.size() != 0) {
                        mNoDataLayout.setVisibility(View.GONE);
                        List<ListItem> listItemList = new ArrayList<>();
                        for (String type : result.result.list) {
                            // Preselection matches by exact name, so a saved name that the server
                            // no longer lists is simply not shown.
                            listItemList.add(new TextHeaderItem(type, isSelected(type)));
                        }
                        callback.onDataLoaded(listItemList);
                    } else {
                        displayNoDataLayout();
                    }
                } else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                // Telling the adapter the load failed lets it leave its loading state before the
                // message is toasted.
                callback.onLoadFailed();
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * Collects the enabled rows' text in list order. It returns without a request when nothing is
     * loaded or nothing is chosen, so a tap on the greyed button does nothing.
     */
    private void setItem() {
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (ListItem listItem : mAdapter.getData()) {
            TextHeaderItem item = (TextHeaderItem) listItem;
            if (item.isEnabled()) {
                list.add(item.getText());
            }
        }
        if (list.size() == 0) {
            return;
        }
        // The whole chosen list is sent in one request as item_list, replacing the server-side
        // selection rather than adding to it.
        AppointmentSetItemData data = new AppointmentSetItemData();
        data.item_list = list;
        SaasRestApiAccessor.setAppointmentItem(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onResponse(SsResponse<Object> result) {
                if (result.isSuccess()) {
                    ToastUtil.toastText("设置成功");
                    // Result code 1000 (with an Intent: the settings screen ignores a result without
                    // one) makes AppointmentSettingActivity reload. The screen closes only after the
                    // save succeeds; on failure it stays open with the message.
                    setResult(1000, new Intent());
                    finish();
                } else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * Opens the screen with no preselection and without requesting a result, so the result 1000
     * set by setItem reaches no caller.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AppointmentProjectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code 1000 is the one AppointmentSettingActivity checks in onActivityResult. A null
     * list adds no extra, while an empty list adds a zero-length array that onCreate still reads.
     */
    public static void startActivityForResult(Activity context, List<String> item_list) {
        Intent intent = new Intent(context, AppointmentProjectActivity.class);
        if (item_list != null) {
            intent.putExtra(ITEM_LIST, item_list.toArray(new String[item_list.size()]));
        }
        context.startActivityForResult(intent, 1000);
    }

    /**
     * Runs after every toggle. It uses the active style when any row is chosen and the disabled
     * style otherwise, with a night variant when NightModeConfig.isNightMode is set.
     */
    private void updateBottomButtonUI() {
        if (isSelectedItem()) {
            mSure.setBackgroundResource(R.drawable.ysui_bottom_round_button);
        } else {
            mSure.setBackgroundResource(NightModeConfig.isNightMode ?
                    R.drawable.ysui_bottom_button_unable_night : R.drawable.ysui_bottom_button_unable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_appointment_project);
        // This must run before initView, which reads mItemList to style the button.
        if (getIntent().hasExtra(ITEM_LIST)) {
            mItemList = getIntent().getStringArrayExtra(ITEM_LIST);
        }
        initView();
        registerListener();
    }
}
