/*
 * Builds a three-week date picker in a full-screen popup and saves the chosen days to the server.
 * The constructor copies the given dates into selectedDates. It then lays out a weekday header and
 * three rows of seven cells starting at midnight today, and wires cancel and confirm. Each cell's
 * callback edits selectedDates directly, so the list follows what the user has toggled. save sends
 * a copy of that list and, on success, closes the popup before calling the listener; show builds
 * the popup, attaches the listener and opens it.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.car.lanrovia.databinding.ViewDataPopviewBinding;
import com.lanrovia.interfaces.saas.data.AppointmentSetSampleDataData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.talmedex.base.util.CalendarUtils;
import com.talmedex.base.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.saas.SaasRestApiAccessor;

/**
 * Popup for the store's sample (closed) dates: three week rows from today, days toggled on and
 * off, the chosen dates saved with SaasRestApiAccessor.setAppointmentSample. The listener runs
 * after a successful save.
 */
public class DateSelectPopupWindow extends RelativeLayout {

    public interface OnSavedListener {
        void onSaved();
    }

    /**
     * Milliseconds in 24 hours; the second and third rows start 7 and 14 of these after midnight
     * today.
     */
    private static final long DAY_MILLIS = 86400000L;

    private final ViewDataPopviewBinding binding;
    private final PopupWindow popupWindow;
    /**
     * Shared by every cell. The strings it makes are matched against the incoming sampleDates with
     * List.contains, so both must use this yyyy-MM-dd form or preset dates will not show as
     * selected.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    /**
     * The working set of chosen dates, owned by this popup; the caller's dates are copied in and
     * the caller's list is not kept.
     */
    private final List<String> selectedDates = new ArrayList<>();
    private OnSavedListener listener;

    public DateSelectPopupWindow(Context context, List<String> sampleDates) {
        super(context);
        // A null list means no date starts selected.
        if (sampleDates != null) {
            selectedDates.addAll(sampleDates);
        }
        binding = ViewDataPopviewBinding.inflate(LayoutInflater.from(context), this, true);
        // Truncating to midnight puts every cell time at the start of its day, so adding whole
        // days lands on the next date and rowStart == time compares exact values.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        buildWeekHeader(start);
        // Rows start at today, today + 7 days and today + 14 days, so each row starts on the same
        // weekday as the header.
        buildRow(binding.firstTitle, binding.one, start);
        buildRow(binding.secondTitle, binding.two, start + 7 * DAY_MILLIS);
        buildRow(binding.thirdTitle, binding.third, start + 14 * DAY_MILLIS);
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.sure.setOnClickListener(v -> save());

        // MATCH_PARENT in both directions covers the whole window. The background drawable,
        // together with outside-touchable and focusable, lets outside touches and the back key
        // dismiss the popup.
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public static void show(Context context, View anchor, List<String> sampleDates, OnSavedListener listener) {
        DateSelectPopupWindow popup = new DateSelectPopupWindow(context, sampleDates);
        // Set after construction because the constructor does not take it; it is read only after a
        // successful save.
        popup.listener = listener;
        popup.toggle(anchor);
    }

    /**
     * The week header starts at today's weekday, like the rows below it.
     */
    private void buildWeekHeader(long start) {
        binding.week.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(CalendarUtils.getWhatWeekDay(start + i * DAY_MILLIS, CalendarUtils.CH_NUM));
            binding.week.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Seven day cells from rowStart; the title names the month of the row's first day. Today's cell
     * shows "今", and dates already in the sample list start selected.
     */
    private void buildRow(TextView title, LinearLayout row, long rowStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(rowStart);
        // Calendar.MONTH is zero-based, hence the + 1; a row that crosses a month end keeps the
        // month of its first day.
        title.setText((calendar.get(Calendar.MONTH) + 1) + "月");
        row.removeAllViews();
        for (int i = 0; i < 7; i++) {
            long time = rowStart + i * DAY_MILLIS;
            calendar.setTimeInMillis(time);
            final String date = dateFormat.format(calendar.getTime());
            DateMonthItemView itemView = new DateMonthItemView(getContext());
            itemView.setNormalState(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            // rowStart == time holds for the first cell of every row, so the title check limits
            // the today mark to the first cell of the first row.
            if (rowStart == time && title == binding.firstTitle) {
                itemView.setToday();
            }
            // Cells take their style from the current set, so the caller's dates show as selected
            // when the popup opens.
            if (selectedDates.contains(date)) {
                itemView.applySelectedStyle();
            }
            itemView.setSelectedMonthDayCallBack((content, selected) -> {
                // Removing first and adding only when selected keeps each date in the list at most
                // once. A tap that selects removes nothing and adds the date; a tap that deselects
                // removes it and adds nothing.
                selectedDates.remove(date);
                if (selected) {
                    selectedDates.add(date);
                }
            });
            row.addView(itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void save() {
        AppointmentSetSampleDataData data = new AppointmentSetSampleDataData();
        // A copy is sent, so toggles made while the request runs do not change the payload.
        data.sample_date = new ArrayList<>(selectedDates);
        SaasRestApiAccessor.setAppointmentSample(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onResponse(SsResponse<Object> result) {
                if (result.isSuccess()) {
                    // The popup is dismissed before the listener runs. On failure it stays open
                    // with the user's choices intact.
                    dismiss();
                    if (listener != null) {
                        listener.onSaved();
                    }
                } else {
                    // Failures reported by the server share the toast path with transport errors.
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
            }
        });
    }

    /**
     * Shows the popup at the bottom of the anchor's window, or dismisses it if it is showing.
     */
    public DateSelectPopupWindow toggle(View anchor) {
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
