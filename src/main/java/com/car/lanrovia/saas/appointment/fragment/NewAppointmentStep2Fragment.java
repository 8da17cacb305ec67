/*
 * Second step of the appointment flow: shows a one-column list of NoteItems that the user toggles
 * on and off. Next is coloured active while at least one item is enabled. Pressing Next collects
 * the texts of the enabled items, saves them in the host NewAppointmentActivity and moves to step
 * index 2. The last-step button and the back key both return to step 0. The list content comes
 * only from update(); the adapter's own loader always yields an empty list.
 */
package com.car.lanrovia.saas.appointment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.GridSameSpaceDecoration;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.appointment.activity.NewAppointmentActivity;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.NoteItem;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

import base.ListItem;

public class NewAppointmentStep2Fragment extends Fragment implements BackPressHandler {

    private RecyclerView mRecyclerView;
    private SaasAdapter mAdapter;
    private TextView mLastStep, mNextStep;
    private NewAppointmentProcessView mProcessView;

    /**
     * Reused buffer: getItemList clears and refills this same instance and returns it, so a caller
     * that keeps the reference sees it change on the next call.
     */
    private List<String> mSelectedList = new ArrayList<>();
    private LinearLayout mNoDataLayout;

    /**
     * Each adapter item is cast to NoteItem, so any other ListItem type would throw; for items A
     * enabled, B disabled and C enabled, the result is ["A", "C"], and without an adapter the
     * result is empty.
     */
    private List<String> getItemList() {
        mSelectedList.clear();

        if (mAdapter != null) {
            List<ListItem> itemList = mAdapter.getData();
            for (ListItem listItem : itemList) {
                NoteItem item = (NoteItem) listItem;
                if (item.isEnabled()) {
                    mSelectedList.add(item.getText());
                }
            }
        }

        return mSelectedList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_appoint_step2, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        registerListener();
    }

    private void initView(View view) {
        mLastStep = view.findViewById(R.id.last_step);
        mNextStep = view.findViewById(R.id.next);
        mRecyclerView = view.findViewById(R.id.recycle_view);
        mProcessView = view.findViewById(R.id.process_view);
        mNoDataLayout = view.findViewById(R.id.no_data_layout);

        // Index 1 marks this as the second step; there is no night-mode bar switch here.
        mProcessView.update(1);

        mAdapter = new SaasAdapter();
        StatusViewConfigurer configurer = new StatusViewConfigurer();
        configurer.withContext(getActivity());
        mAdapter.setStatusView(configurer);
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);

        // Set the span size lookup.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                mAdapter.getItemViewType(position);
                // With a span count of 1, every position fills the single column, so the grid acts
                // as a vertical list.
                return 1;
            }
        });

        mRecyclerView.setLayoutManager(manager);
        // The same 10dp, converted to pixels, is passed for both spacing arguments.
        mRecyclerView.addItemDecoration(new GridSameSpaceDecoration(ScreenUtils.dpToPxInt(getActivity(), 10f), ScreenUtils.dpToPxInt(getActivity(), 10f)));

        // The page and pageSize arguments are ignored, and the no-data layout is shown until
        // update() supplies items.
        mAdapter.setOnLoadDataListener((page, pageSize, callback) -> {
            callback.onDataLoaded(new ArrayList<ListItem>());
            handleNoDataLayout(true);
        });

        // The click flips the enabled flag, writes the item back at its position so the row
        // redraws, and then recolours Next.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            NoteItem item = (NoteItem) mAdapter.getItem(position);

            if (item.isEnabled()) {
                item.setEnabled(false);
            } else {
                item.setEnabled(true);
            }

            mAdapter.setData(position, item);
            updateBottomButtonUI();
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * With show set to true, the list is hidden and the empty layout appears; with false, the
     * reverse happens.
     */
    private void handleNoDataLayout(boolean show) {
        if (show) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void registerListener() {
        mLastStep.setOnClickListener(v -> {
            ((NewAppointmentActivity) getActivity()).nextStep(0);
        });

        mNextStep.setOnClickListener(v -> {
            // A click with no enabled item does nothing.
            if (isSelectedItem()) {
                ((NewAppointmentActivity) getActivity()).saveItemList(getItemList());
                ((NewAppointmentActivity) getActivity()).nextStep(2);
            }
        });
    }

    public void update(List<ListItem> data) {
        // The no-argument Handler posts to the calling thread's Looper, and the content is applied
        // 100 ms later; null or empty data shows the no-data layout, while three items show the
        // list.
        new Handler().postDelayed(() -> {
            if (mAdapter != null) {
                mAdapter.setNewData(data);
            }

            if ((data == null) || (data.size() == 0)) {
                handleNoDataLayout(true);
            } else {
                handleNoDataLayout(false);
            }
        }, 100);
    }

    /**
     * The back key acts like the last-step button and returns to step 0.
     */
    @Override
    public void onBackPressed() {
        ((NewAppointmentActivity) getActivity()).nextStep(0);
    }

    /**
     * Returns true at the first enabled item, and false when the list or the adapter is empty.
     */
    private boolean isSelectedItem() {
        if (mAdapter != null) {
            List<ListItem> itemList = mAdapter.getData();
            for (ListItem item : itemList) {
                if (((NoteItem) item).isEnabled()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same active and inactive drawables as the phone check in the first step.
     */
    private void updateBottomButtonUI() {
        if (isSelectedItem()) {
            mNextStep.setBackgroundResource(R.drawable.radius_blue_24);
        } else {
            mNextStep.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.radius_dark_blue_gradient_24 : R.drawable.radius_gray_24);
        }
    }
}
