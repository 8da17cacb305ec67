/*
 * Shows a bottom-anchored popup where the user picks an appointment date on a month calendar and
 * an hourly slot in a four-column grid. The constructor inflates the layout, wires the close,
 * confirm and date callbacks, sets the calendar to today, then builds the PopupWindow. About 100
 * ms later, reloadTimeSlots turns the configured opening hours into slots and renders them for the
 * calendar's current day. Picking a date reruns updateSlotsForDate, which either shows the
 * closed-day tip or rebuilds the slots. Confirm passes "date time" to the TimeSelectListener and
 * dismisses.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.GridSameSpaceDecoration;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.result.AppointmentConfigInfoResult;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.CalendarUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.TimeUtils;
import com.talmedex.base.utils.ToastUtil;

import base.ListItem;
import app.workshop.list.ActionItem;
import app.log2.LogUtils;
import ui.status.StatusViewConfigurer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AppointmentTimePopup extends RelativeLayout {

    private View rootView;
    private RecyclerView timeRecyclerView;
    private TextView titleView;
    private ImageView closeButton;
    private TextView confirmButton;
    private LinearLayout fullTipLayout;
    private LinearLayout weekHeaderLayout;
    private View bottomView;
    private CustomMonthView monthView;

    private SaasAdapter adapter;

    private Context context;
    /**
     * Hour labels such as "09:00", built once by parseTimeSlots and reused for every date shown.
     */
    private List<String> timeSlots = new ArrayList<>();
    private PopupWindow popupWindow;
    private AppointmentConfigInfoResult configInfo;

    private TimeSelectListener callback;

    private int startHour;
    private int endHour;
    /**
     * Position of the last tapped slot; -1 until the user taps one, so the initial checks come
     * from isTimeSlotAvailable.
     */
    private int selectedIndex = -1;
    /**
     * Set by updateSlotsForDate from the calendar timestamp and joined with selectedTime on
     * confirm.
     */
    private String selectedDate = "";
    private String selectedTime = "";

    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }

    /**
     * The order matters: bindViews creates monthView and the adapter, which bindListeners and
     * setupCalendar use. setupCalendar only schedules the slot load, so the load runs after
     * setupPopupWindow has finished.
     */
    public AppointmentTimePopup(Context context, AppointmentConfigInfoResult configInfo) {
        super(context);
        this.context = context;
        this.configInfo = configInfo;

        bindViews();
        bindListeners();
        setupCalendar();
        setupPopupWindow();
    }

    /**
     * Enforces single choice: the item at selectedIndex becomes checked and every other checked
     * item is cleared. Only rows whose state changes are pushed back through setData.
     */
    private void refreshSelection() {
        List<ListItem> items = adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            ActionItem item = (ActionItem) items.get(i);
            if (item.isChecked() && i != selectedIndex) {
                item.setChecked(false);
                adapter.setData(i, item);
            } else if (!item.isChecked() && i == selectedIndex) {
                item.setChecked(true);
                adapter.setData(i, item);
            }
        }
    }

    /**
     * Rebuilds the grid from timeSlots for the current day and replaces the closed-day tip with
     * the list. Each item's initial check comes from isTimeSlotAvailable, and its visibility flag
     * follows whether today is selected. Each click listener captures its own index.
     */
    private void showTimeSlots() {
        fullTipLayout.setVisibility(View.GONE);
        timeRecyclerView.setVisibility(View.VISIBLE);

        List<ListItem> items = new ArrayList<>();
        for (int i = 0; i < timeSlots.size(); i++) {
            final int index = i;
            String item = timeSlots.get(i);
            items.add(new ActionItem(item)
                    .setChecked(isTimeSlotAvailable(item, i))
                    .setVisible(monthView.isSelectedToday())
                    .setClickListener(view -> onSlotClicked(index, view)));
        }
        if (adapter != null) {
            adapter.setNewData(items);
        }
    }

    /**
     * A hidden list means updateSlotsForDate matched a closed date, so the user gets a toast and
     * the listener is not called. Otherwise the first checked item's title becomes selectedTime.
     * If no item is checked, selectedTime keeps its earlier value.
     */
    private void getSelectedTime() {
        if (adapter == null || timeRecyclerView.getVisibility() == View.GONE) {
            ToastUtil.toastText("店家休息哦，请选择其他日期");
            this.selectedTime = "";
            return;
        }

        for (int i = 0; i < adapter.getData().size(); i++) {
            ActionItem item = (ActionItem) adapter.getData().get(i);
            if (item.isChecked()) {
                this.selectedTime = item.getTitle();
                break;
            }
        }
        callback.onTimeSelected(StringUtils.append(selectedDate, " ", selectedTime));
    }

    /**
     * Adds one equal-weight column (width 0, weight 1, wrap-content height) showing the weekday
     * for the timestamp, so the seven headers share the row evenly.
     */
    private void addWeekDayHeader(long timeStamp) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(getResources().getColor(R.color.color_A6ABB3));
        textView.setText(CalendarUtils.getWhatWeekDay(timeStamp, 3));
        textView.setLineSpacing(1, 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1);
        weekHeaderLayout.addView(textView, params);
    }

    /**
     * On a day other than today, only the first slot starts checked. On today, the slot one hour
     * after the current hour is checked: at 14:20, "15:00" gives "15", which equals 14 + 1. Labels
     * of three characters or fewer compare as hour 0.
     */
    private boolean isTimeSlotAvailable(String item, int index) {
        if (!monthView.isSelectedToday()) {
            return index == 0;
        }
        String tempTime = "0";
        if (item.length() > 3) {
            tempTime = item.substring(0, 2);
        }
        return CalendarUtils.getCurrentHour() + 1 == Integer.parseInt(tempTime);
    }

    /**
     * Sizes the list to its row count at four slots per row, limited to 3–5 rows of 55dp. For
     * example, 10 slots give 3 rows, 2 slots are raised to 3 rows, and 24 slots (6 rows) are cut
     * to 5, where the list scrolls.
     */
    private void adjustListHeight() {
        if (timeRecyclerView == null || adapter == null || timeSlots.size() == 0) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeRecyclerView.getLayoutParams();
        int lineCount = timeSlots.size() / 4;
        if (timeSlots.size() % 4 > 0) {
            lineCount++;
        }
        lineCount = Math.max(lineCount, 3);
        lineCount = Math.min(lineCount, 5);
        layoutParams.height = lineCount * ScreenUtils.dpToPxInt(context, 55);
        timeRecyclerView.setLayoutParams(layoutParams);
        timeRecyclerView.requestLayout();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        monthView.setSelectedMonthDayCallBack(this::onDateSelected);
    }

    private void setupPopupWindow() {
        // The height adds the navigation bar and 100dp to the screen height so the popup covers
        // the whole display. With clipping disabled, the window may extend past the screen bounds.
        int height = ScreenUtils.getScreenHeight()
                + ScreenUtils.getNavigatorHeight(ApplicationUtils.getInstance().getApplication())
                + ScreenUtils.dpToPxInt(ApplicationUtils.getInstance().getApplication(), 100);
        popupWindow = new PopupWindow(this, -1, height);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Uses reflection to set PopupWindow's private mLayoutInScreen flag so the window is laid
        // out against the full screen. If the field is missing or inaccessible, the error is
        // logged and the popup still works without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field declaredField = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                declaredField.setAccessible(true);
                declaredField.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                LogUtils.error("TimePopupWindow", e);
            } catch (IllegalAccessException e) {
                LogUtils.error("TimePopupWindow", e);
            }
        }
    }

    private void setupAdapter() {
        adapter = new SaasAdapter();
        StatusViewConfigurer configurer = new StatusViewConfigurer();
        configurer.withContext(context);
        adapter.setStatusView(configurer);
        adapter.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);

        // 创建GridLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

        // 设置SpanSizeLookup
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Items of view type 2029 take one of the four columns; every other view type spans
            // the full row.
            @Override
            public int getSpanSize(int position) {
                // 获取当前位置的view type
                int viewType = adapter.getItemViewType(position);
                // 时间项占一列，其他类型占据整行
                return viewType == 2029 ? 1 : 4;
            }
        });

        timeRecyclerView.setLayoutManager(gridLayoutManager);

        // The adapter's own loader always returns an empty list; the real items arrive through
        // setNewData in showTimeSlots.
        adapter.setOnLoadDataListener((page, pageNum, callback) -> {
            loadEmptyData(page, pageNum, callback);
        });

        timeRecyclerView.addItemDecoration(new GridSameSpaceDecoration(ScreenUtils.dpToPxInt(context, 11),
                ScreenUtils.dpToPxInt(context, 11)));

        timeRecyclerView.setAdapter(adapter);
    }


    /**
     * Reads the first two characters of each configured time as the hour. For start "08:30" and
     * end "18:00", this produces the 11 labels "08:00" to "18:00". A string of two characters or
     * fewer leaves the hour at 0. When the start hour is after the end hour, no slots are made.
     * Parse errors are logged and leave any slots already added. Entries are appended, and this
     * method does not clear timeSlots.
     */
    private void parseTimeSlots() {
        try {
            if (configInfo.appointment_start_time.length() > 2) {
                this.startHour = Integer.parseInt(configInfo.appointment_start_time.substring(0, 2));
            }
            if (configInfo.appointment_end_time.length() > 2) {
                this.endHour = Integer.parseInt(configInfo.appointment_end_time.substring(0, 2));
            }
            if (this.startHour > this.endHour) {
                return;
            }
            for (int i = 0; i <= this.endHour - this.startHour; i++) {
                String e = String.valueOf(this.startHour + i);
                if (e.length() == 1) {
                    timeSlots.add(StringUtils.append("0", e, ":00"));
                } else {
                    timeSlots.add(StringUtils.append(e, ":00"));
                }
            }
        } catch (Exception e) {
            LogUtils.warn("NewAppointmentStep3Fragment", "时间类型转换异常");
        }
    }

    private void bindViews() {
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_time_popup_window, this);
        weekHeaderLayout = (LinearLayout) rootView.findViewById(R.id.week);
        fullTipLayout = (LinearLayout) rootView.findViewById(R.id.full_tip_layout);
        confirmButton = (TextView) rootView.findViewById(R.id.save);
        titleView = (TextView) rootView.findViewById(R.id.title);
        closeButton = (ImageView) rootView.findViewById(R.id.close);
        monthView = (CustomMonthView) rootView.findViewById(R.id.custom_calendar_day);
        bottomView = (View) rootView.findViewById(R.id.bottom);
        timeRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);

        // The adapter must exist before reloadTimeSlots, showTimeSlots or adjustListHeight run,
        // because each of them reads it.
        setupAdapter();

        buildWeekDays();
    }

    private void buildWeekDays() {
        long now = System.currentTimeMillis();
        // 星期头部
        weekHeaderLayout.removeAllViews();
        for (int i = 0; i < 7; i++) {
            // The product is int arithmetic: at i = 6 it is 518,400,000 ms, which is within int
            // range, so it does not overflow.
            long weekTime = now + 24 * 60 * 60 * 1000 * i;
            addWeekDayHeader(weekTime);
        }
    }

    private void onSlotClicked(int position, View view) {
        selectedIndex = position;
        refreshSelection();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        getSelectedTime();
        dismiss();
    }

    private void onDateSelected(long timeStamp) {
        updateSlotsForDate(timeStamp);
    }


    /**
     * Ignores the paging arguments and reports an empty page straight away.
     */
    private static void loadEmptyData(int page, int pageNum, DataCallback callback) {
        callback.onDataLoaded(new ArrayList<>());
    }

    /**
     * Runs once from the delayed post. It fills timeSlots, renders them for the calendar's current
     * day, then sizes the list from the slot count.
     */
    private void reloadTimeSlots() {
        parseTimeSlots();
        if (monthView != null) {
            updateSlotsForDate(monthView.getCurrentTimeStamp());
        }
        adjustListHeight();
    }

    /**
     * Each sample_date entry is treated as a closed day. If the formatted date string contains any
     * entry, the closed tip replaces the list, and confirm will refuse. When there are no entries,
     * every date shows the slots.
     */
    private void updateSlotsForDate(long timeStamp) {
        this.selectedDate = TimeUtils.getDate(timeStamp);
        if (configInfo == null || configInfo.sample_date == null || configInfo.sample_date.size() == 0) {
            showTimeSlots();
            return;
        }

        boolean hasMatch = false;
        for (String v : configInfo.sample_date) {
            LogUtils.info("TimePopupWindow", "打烊时间：" + v);
            if (CommonUtils.formatTime3(timeStamp).contains(v)) {
                fullTipLayout.setVisibility(View.VISIBLE);
                timeRecyclerView.setVisibility(View.GONE);
                hasMatch = true;
                break;
            }
        }
        if (!hasMatch) {
            showTimeSlots();
        }
    }

    /**
     * A new instance is never showing yet, so toggle always opens it here.
     */
    public static void show(Context context, View anchor, AppointmentConfigInfoResult configInfo, TimeSelectListener listener) {
        AppointmentTimePopup popup = new AppointmentTimePopup(context, configInfo);
        popup.setClickBottomButtonCallBack(listener);
        popup.toggle(anchor);
    }

    /**
     * The popup is placed at the bottom centre of the anchor's window, with no offset.
     */
    public AppointmentTimePopup toggle(View anchor) {
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return this;
    }

    public void setupCalendar() {
        monthView.setSelectedUI(R.drawable.bg_shape_ff6a35_5);
        monthView.update();
        monthView.setToday();
        scheduleRefresh();
    }

    /**
     * Uses a Handler on the calling thread's looper. The 100 ms delay lets the calendar finish
     * setToday before the slots are computed from its current timestamp.
     */
    public void scheduleRefresh() {
        new Handler().postDelayed(this::reloadTimeSlots, 100L);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setClickBottomButtonCallBack(TimeSelectListener listener) {
        this.callback = listener;
    }
}
