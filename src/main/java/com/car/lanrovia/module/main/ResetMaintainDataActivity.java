/*
 * Lists the maintenance resets for the operation group passed in the intent and runs the one
 * tapped. onCreate reads the OperationData extra, picks the reset rows by comparing its
 * functionLogicId with the brand groups, and hands the rows to a one-type adapter. Each row's
 * click listener, built by add, takes copyData of the page's operation, sets the row's logic id
 * and title on it, and passes it to TelviTixManager.execute. A group that matches none of the
 * branches produces an empty list.
 */
package com.car.lanrovia.module.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.databinding.ActivityRestMaintainDataBinding;
import com.car.lanrovia.module.main.holder.ResetMaintainDataHolder;
import com.customchad.library.adapter.base.BaseNoRefreshQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.lanrovia.interfaces.data.OperationData;

import java.util.ArrayList;
import java.util.List;

import app.telvitix.TelviTixManager;
import callback.OperationCallback;
import itemdata.FunctionItemBuilder;

/**
 * The maintenance-reset page that a brand controller opens (AppSession.submitOperation with its
 * group's logic id: BMW 10002, VW 20002, Benz 30002, Porsche 40002/40010/40011). It shows a button
 * per reset that the brand's controller runs for that group and runs the tapped one as its own
 * operation through TelviTixManager.
 */
public class ResetMaintainDataActivity extends BaseActivity {
    /**
     * Set once in onCreate; the row listeners read it only when tapped.
     */
    private OperationData operationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRestMaintainDataBinding binding = ActivityRestMaintainDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is required, because the group is read from it two lines below.
        operationData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");
        binding.resetMaintainDataTitleBar.setTitle(R.string.reset_maintain_data_title);
        binding.resetMaintainDataTitleBar.setLeftImage(R.drawable.cmm_return_icon, v -> finish());

        List<FunctionItemBuilder> items = new ArrayList<>();
        // The group must be non-null, since the final branch calls startsWith on it.
        String group = operationData.functionLogicId;
        if ("10002".equals(group)) {
            add(items, "10006", R.string.reset_engine_oil);
            add(items, "10007", R.string.reset_vehicle_check);
            add(items, "10008", R.string.reset_front_brake_pad);
            add(items, "10009", R.string.reset_back_brake_pad);
            add(items, "10010", R.string.reset_brake_fluid);
            add(items, "10011", R.string.reset_annual_inspection);
            add(items, "10012", R.string.reset_exhaust_check);
        } else if ("20002".equals(group)) {
            add(items, "20004", R.string.reset_maintain_data_title_1);
            add(items, "20005", R.string.reset_maintain_data_title_2);
            add(items, "20006", R.string.reset_maintain_data_title_3);
            add(items, "20007", R.string.reset_maintain_data_title_4);
        } else if ("30002".equals(group)) {
            add(items, "30003", R.string.reset_maintain_data_title_5);
            add(items, "30004", R.string.reset_maintain_data_title_6);
        } else if (group.startsWith("400")) {
            add(items, "40003", R.string.porsche_oil_reset);
            add(items, "40004", R.string.porsche_mid_reset);
            add(items, "40005", R.string.porsche_oil_mid_reset);
            add(items, "40006", R.string.porsche_main_reset);
            add(items, "40007", R.string.porsche_all_reset);
            add(items, "40012", R.string.porsche_reset_maintance_check);
        }

        // Every row uses item_reset_maintain_function through ResetMaintainDataHolder, because no
        // other view type is created.
        BaseNoRefreshQuickAdapter<FunctionItemBuilder, BaseViewHolder<? extends FunctionItemBuilder>> adapter =
                new BaseNoRefreshQuickAdapter<FunctionItemBuilder, BaseViewHolder<? extends FunctionItemBuilder>>() {
                    @Override
                    protected BaseViewHolder<? extends FunctionItemBuilder> onCreateViewHolderByType(ViewGroup parent, int viewType) {
                        return new ResetMaintainDataHolder(getItemView(R.layout.item_reset_maintain_function, parent));
                    }
                };
        binding.resetMaintainDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.resetMaintainDataRecyclerView.setAdapter(adapter);
        // The rows are set after the adapter is attached, and they keep the order in which add was
        // called.
        adapter.setNewData(items);
    }

    private void add(List<FunctionItemBuilder> items, String logicId, int title) {
        // The title is resolved once, when the row is built, and serves both as the button text
        // and as the operation's functionName.
        String name = getString(title);
        items.add(new FunctionItemBuilder().setTitle(name).setOnClickListener((View v) -> {
            // operationData's own fields are not written here; each tap sets the row's logic id
            // and name on the object that copyData returns.
            OperationData reset = operationData.copyData();
            reset.functionLogicId = logicId;
            reset.functionName = name;
            // The callback overrides nothing, so this page shows no result of the reset.
            TelviTixManager.getInstance().execute(reset, new OperationCallback() {
            });
        }));
    }
}
