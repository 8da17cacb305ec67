/*
 * Third step of the new-appointment flow, where the user picks an arrival date on a month view and
 * an hour slot in a four-column grid. updateTimeLayout reads the host activity's appointment
 * config and builds the hourly slots with initTime. It then hands off to showTimeLayoutOrNoData,
 * which hides the grid on dates listed in sample_date or fills it via _showTimeLayout. Each
 * selection or rebuild writes the date and time back to NewAppointmentActivity and switches the
 * Next button background to show whether it can proceed. Every activity call casts getActivity(),
 * so the fragment must be hosted by NewAppointmentActivity.
 */
package com.car.lanrovia.saas.appointment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.car.lanrovia.saas.appointment.view.CustomMonthView;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.talmedex.base.util.CalendarUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.TimeUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.log2.LogUtils;

import app.workshop.list.SwitchItem;

import base.ListItem;

import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

public class NewAppointmentStep3Fragment extends Fragment implements BackPressHandler {


    private static final String TAG = "NewAppointmentStep3Fragment";

    private SaasAdapter mAdapter;
    private CustomMonthView mMonthView;
    private RecyclerView mRecyclerView;
    private LinearLayout mWeekLayout;
    private TextView mLastStep;
    private TextView mNextStep;
    private NewAppointmentProcessView mProcessView;
    private LinearLayout mNoDataLayout;
    private LinearLayout mNoAllDataLayout;
    private RelativeLayout mContentLayout;

    /**
     * Hour labels such as "08:00", rebuilt by initTime and turned into grid items by
     * _showTimeLayout.
     */
    private List<String> mTimeList = new ArrayList<>();

    //配置的预约时间（小时）
    private int mStartTime;
    private int mEndTime;

    /**
     * Position of the slot the user last tapped, or -1 before any tap; default check states come
     * from defaultSelected, not from this index.
     */
    private int mSelectedTimeIndex = -1;
    /**
     * Date strings from the config's sample_date; a selected day whose formatted timestamp
     * contains any of them shows the no-data layout instead of slots.
     */
    private List<String> mSampleDate = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_appointment_step3, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        registerListener();
    }

    private void registerListener() {
        // Going back means moving the activity to step index 1; onBackPressed does the same.
        mLastStep.setOnClickListener(v -> ((NewAppointmentActivity) getActivity()).nextStep(1));
        mNextStep.setOnClickListener(v -> {
            // Next only advances when the activity already holds an arrival time, which
            // saveArrivalTime sets or clears.
            if (((NewAppointmentActivity) getActivity()).hasArrivalTime()) {
                ((NewAppointmentActivity) getActivity()).updateFourthStep();
            }
        });
        // Every day picked on the month view saves that date and refreshes the slot grid for it.
        mMonthView.setSelectedMonthDayCallBack(timeStamp -> showTimeLayoutOrNoData(timeStamp));
    }


    private void initView(View view) {

        mLastStep = view.findViewById(R.id.last);
        mNextStep = view.findViewById(R.id.next);
        mMonthView = view.findViewById(R.id.month_view);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mWeekLayout = view.findViewById(R.id.linearLayout);
        mProcessView = view.findViewById(R.id.processView);

        mNoDataLayout = view.findViewById(R.id.no_data_layout);
        mNoAllDataLayout = view.findViewById(R.id.no_all_data_layout);
        mContentLayout = view.findViewById(R.id.content_layout);
        // Index 2 marks this as the third step in the progress view; the step-4 fragment passes 3.
        mProcessView.update(2);
        initWeek();

        initRecyclerView();
    }

    private void initWeek() {
        // Labels start from the current day, so update() calls this again to keep them in step
        // with the clock.
        long time = System.currentTimeMillis();
        mWeekLayout.removeAllViews();
        for (int i = 0; i < 7; i++) {
            // Offsets are 0 to 6 whole days of milliseconds, giving seven consecutive weekday
            // labels in equal-weight columns.
            long value = i * 24 * 60 * 60 * 1000L;
            addWeekDayView(time + value);
        }
    }

    private void addWeekDayView(long time) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? R.color.color_FFFFFF_85 : R.color.color_232A30));
        textView.setText(CalendarUtils.getWhatWeekDay(time, 3));
        textView.setLineSpacing(1.0f, 1.0f);

        // Zero width with weight 1 splits the row evenly among the seven labels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        mWeekLayout.addView(textView, params);
    }

    private void initRecyclerView() {

        // Refresh and load-more are turned off, and the load listener below returns an empty list,
        // so items only arrive through setNewData in _showTimeLayout.
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(getActivity());
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 1;
                // hour items take one column, everything else the whole row
                switch (mAdapter.getItemViewType(position)) {
                    case 2026:
                        spanSize = 1;
                        break;
                    default:
                        spanSize = 4;
                        break;
                }
                return spanSize;
            }
        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter.setOnLoadDataListener((page, pageSize, callback) -> {
            List<ListItem> list = new ArrayList<>();
            callback.onDataLoaded(list);
        });

        // 11dp spacing between cells; handleRecyclerViewHeight's 55dp row height is expected to
        // allow for it.
        mRecyclerView.addItemDecoration(new GridSameSpaceDecoration(ScreenUtils.dpToPxInt(getActivity(), 11), ScreenUtils.dpToPxInt(getActivity(), 11)));
        mRecyclerView.setAdapter(mAdapter);

        // The height is recomputed after a 100 ms delay rather than at once; with no data yet it
        // comes out as zero rows.
        new Handler().postDelayed(() -> {
            handleRecyclerViewHeight();
        }, 100);
    }

    private void handleRecyclerViewHeight() {
        if (mRecyclerView != null && mAdapter != null) {

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();

            // Rows are the item count divided by four, rounded up; for example 11 slots give 2
            // full rows plus a remainder of 3, so 3 rows and a height of 165dp. Each item is
            // counted as one column.
            int hangshu = mAdapter.getData().size() / 4;
            int yushu = mAdapter.getData().size() % 4;
            if (yushu > 0) {
                hangshu = hangshu + 1;
            }
            int height = ScreenUtils.dpToPxInt(getActivity(), 55f) * hangshu;
            linearParams.height = height;

            mRecyclerView.setLayoutParams(linearParams);
            mRecyclerView.requestLayout();

        }
    }

    private void showTimeLayoutOrNoData(long timeStamp) {

        // The date is saved to the activity before the sample-date check, so it is stored even
        // when no slots are offered.
        String date = TimeUtils.getDate(timeStamp);
        ((NewAppointmentActivity) getActivity()).saveArrivalDate(date);

        if (mSampleDate != null && mSampleDate.size() != 0) {
            boolean isShowNoData = false;
            for (String string : mSampleDate) {
                LogUtils.info(TAG, "打烊时间：" + string);
                // Matching uses contains on the formatted timestamp, so a partial string in
                // sample_date can match more than one day.
                if (CommonUtils.formatTime3(timeStamp).contains(string)) {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    ((NewAppointmentActivity) getActivity()).deleteArrivalTime();
                    mNextStep.setBackgroundResource(NightModeConfig.isNightMode ? 2131232295 : 2131232296);
                    isShowNoData = true;
                    break;
                }
            }
            if (!isShowNoData) {
                _showTimeLayout();
            }
        } else {
            _showTimeLayout();
        }
    }

    private void _showTimeLayout() {
        mNoDataLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        List<ListItem> list = new ArrayList<>();
        // The index is copied into a final local so each click listener remembers its own
        // position.
        for (int i = 0; i < mTimeList.size(); i++) {
            int index = i;
            SwitchItem item = new SwitchItem(mTimeList.get(i))
                    .setChecked(defaultSelected(mTimeList.get(i), i))
                    .setVisible(mMonthView.isSelectedToday())
                    .setClickListener((view) -> {
                        mSelectedTimeIndex = index;
                        // A tap updates the check marks first, so saveArrivalTime then finds the
                        // tapped slot as the first checked item.
                        updateTimeItemUI();
                        saveArrivalTime();
                    });
            list.add(item);
        }

        if (mAdapter != null) {
            mAdapter.setNewData(list);
            handleRecyclerViewHeight();
            // Saving right after the rebuild stores the default selection; if nothing is checked,
            // for example late in the day when the next hour is past mEndTime, the arrival time is
            // deleted instead.
            saveArrivalTime();
        }


    }

    // today: preselect the next full hour; other days: preselect the first slot
    private boolean defaultSelected(String time, int index) {

        if (!mMonthView.isSelectedToday()) {
            return index == 0;
        }

        // Labels shorter than four characters fall back to "0", which can only match if the
        // current hour is -1, so they are never checked on today.
        String nepedTime = time.length() > 3 ? time.substring(0, 2) : "0";

        // Example: at 14:20 the current hour is 14, so only "15:00" (parsed as 15) is checked.
        return CalendarUtils.getCurrentHour() + 1 == Integer.parseInt(nepedTime);
    }

    private void updateTimeItemUI() {
        // Only items whose state differs from the tapped index are changed, so at most two
        // positions are rewritten per tap.
        List<ListItem> newList = mAdapter.getData();
        for (int i = 0; i < newList.size(); i++) {
            SwitchItem currentItem = (SwitchItem) newList.get(i);

            if (currentItem.isChecked() && i != mSelectedTimeIndex) {
                currentItem.setChecked(false);
                mAdapter.setData(i, currentItem);
            } else if (!currentItem.isChecked() && i == mSelectedTimeIndex) {
                currentItem.setChecked(true);
                mAdapter.setData(i, currentItem);
            }

        }

    }

    private void initTime(String start_time, String end_time) {
        try {
            mTimeList.clear();
            // Only the first two characters are read as the hour, so "08:30" gives 8; a string of
            // two characters or fewer leaves the previous value in place.
            if (start_time.length() > 2) {
                mStartTime = Integer.parseInt(start_time.substring(0, 2));
            }
            if (end_time.length() > 2) {
                mEndTime = Integer.parseInt(end_time.substring(0, 2));
            }

            // An inverted range leaves mTimeList empty because it was cleared above.
            if (mStartTime > mEndTime) {
                return;
            }

            // Inclusive range: 8 to 18 yields 11 slots, "08:00" through "18:00". Entries replace
            // any earlier contents of mTimeList.
            for (int i = 0; i <= mEndTime - mStartTime; i++) {
                String time = String.valueOf(mStartTime + i);
                // Single-digit hours get a leading zero so every label is five characters long,
                // which defaultSelected relies on.
                if (time.length() == 1) {
                    mTimeList.add(StringUtils.append("0", time, ":00"));
                } else {
                    mTimeList.add(StringUtils.append(time, ":00"));

                }
            }
        } catch (Exception e) {
            LogUtils.warn(TAG, "时间类型转换异常");
        }

    }


    /**
     * Full reset when this step is shown again: weekday labels, the month view's data, today as
     * the selected day, and then the slot grid.
     */
    public void update() {
        initWeek();
        mMonthView.update();
        mMonthView.setToday();
        updateTimeLayout();
    }

    public void updateTimeLayout() {

        // The config is read 100 ms later rather than immediately; every config field used here
        // comes from getAppointmentConfigData().
        new Handler().postDelayed(() -> {

            mSampleDate = ((NewAppointmentActivity) getActivity()).getAppointmentConfigData().sample_date;

            String start = ((NewAppointmentActivity) getActivity()).getAppointmentConfigData().appointment_start_time;
            String end = ((NewAppointmentActivity) getActivity()).getAppointmentConfigData().appointment_end_time;

            // A missing start or end time hides the whole calendar and slot area and clears any
            // saved time, so Next cannot advance.
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                mNoAllDataLayout.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                ((NewAppointmentActivity) getActivity()).deleteArrivalTime();
                mNextStep.setBackgroundResource(NightModeConfig.isNightMode ? 2131232295 : 2131232296);
            } else {
                mNoAllDataLayout.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                initTime(start, end);
                if (mMonthView != null) {
                    // The current month-view day goes through the same path as a user tap, so the
                    // date and the default slot are saved.
                    showTimeLayoutOrNoData(mMonthView.getCurrentTimeStamp());
                }
            }


        }, 100);

    }

    /**
     * Saves the title of the first checked slot; if none is checked, the saved arrival time is
     * dropped and the Next background shows it is unavailable.
     */
    private void saveArrivalTime() {
        if (mAdapter != null) {
            boolean saved = false;
            for (ListItem item : mAdapter.getData()) {
                // The cast assumes every adapter item is a SwitchItem, as _showTimeLayout builds
                // them.
                SwitchItem switchItem = (SwitchItem) item;
                if (switchItem.isChecked()) {
                    ((NewAppointmentActivity) getActivity()).saveArrivalTime(switchItem.getTitle());
                    saved = true;
                    break;
                }
            }
            if (saved) {
                mNextStep.setBackgroundResource(R.drawable.create_btn_clickable_bg);
            } else {
                ((NewAppointmentActivity) getActivity()).deleteArrivalTime();
                mNextStep.setBackgroundResource(NightModeConfig.isNightMode ? 2131232295 : 2131232296);
            }
        }

    }

    @Override
    public void onBackPressed() {
        ((NewAppointmentActivity) getActivity()).nextStep(1);
    }
}
