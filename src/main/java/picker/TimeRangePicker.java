/*
 * Builds a fresh popup on each show call, with two ScrollPickerViews listing the 24 whole hours
 * "00:00" to "23:00". Each picker is scrolled so that its starting value sits in the middle row.
 * On the confirm button the popup closes, and the value in the middle of each picker, read back
 * from its scroll position, goes to the listener. Nothing is kept between popups: the adapters and
 * the binding live only as long as one picker instance.
 */
package picker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.car.lanrovia.databinding.TimeRangePopviewBinding;
import com.talmedex.base.widget.wzjScrollPicker.view.ScrollPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup with two hour pickers, start and end ("HH:mm", whole hours). It opens on the given range
 * and hands the chosen one to the listener on confirm.
 */
public class TimeRangePicker {

    public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(String startTime, String endTime);
    }

    private final TimeRangePopviewBinding binding;
    private final PopupWindow popupWindow;
    private final ScrollPickerAdapter startAdapter;
    private final ScrollPickerAdapter endAdapter;

    private TimeRangePicker(Activity activity, String startTime, String endTime, OnTimeRangeSelectedListener listener) {
        // Both adapters get the same hour list, so the start and end pickers offer identical
        // choices.
        List<String> hours = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            hours.add(String.format("%02d:00", hour));
        }
        binding = TimeRangePopviewBinding.inflate(activity.getLayoutInflater());
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // the content or the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        startAdapter = setUp(binding.pickerViewStart, hours, startTime);
        endAdapter = setUp(binding.pickerViewEnd, hours, endTime);
        binding.cancel.setOnClickListener(v -> popupWindow.dismiss());
        binding.sure.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The listener may be null, in which case confirm only closes the popup.
            if (listener != null) {
                listener.onTimeRangeSelected(selected(binding.pickerViewStart, startAdapter),
                        selected(binding.pickerViewEnd, endAdapter));
            }
        });
    }

    /**
     * Opens at the bottom of the anchor's window. A saved value such as "09:00:00" starts the picker
     * at "09:00"; an empty or unknown one starts it at "00:00".
     */
    public static void show(Activity activity, View anchor, String startTime, String endTime, OnTimeRangeSelectedListener listener) {
        TimeRangePicker picker = new TimeRangePicker(activity, startTime, endTime, listener);
        picker.popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private static ScrollPickerAdapter setUp(ScrollPickerView pickerView, List<String> hours, String value) {
        ScrollPickerAdapter adapter = new ScrollPickerAdapter(hours);
        LinearLayoutManager layoutManager = new LinearLayoutManager(pickerView.getContext());
        pickerView.setLayoutManager(layoutManager);
        pickerView.setAdapter(adapter);
        // Only the first five characters are matched, so "09:00:00" finds "09:00" at index 9.
        // Putting adapter position 9 at the top shows "08:00" there and "09:00" in the middle,
        // because the adapter pads one blank row above. A shorter or empty value, or one missing
        // from the list such as "09:30", gives index -1. Index 0 needs no scroll. In those cases
        // the list stays at its top, with "00:00" in the middle.
        if (!TextUtils.isEmpty(value) && value.length() >= 5) {
            int index = adapter.indexOf(value.substring(0, 5));
            if (index > 0) {
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        }
        return adapter;
    }

    /**
     * The cast holds because setUp installs a LinearLayoutManager. With one blank row on top, the
     * first completely visible position equals the index of the value in the middle row. getValue
     * clamps that position into the list, so -1 (no fully visible row) yields "00:00".
     */
    private static String selected(ScrollPickerView pickerView, ScrollPickerAdapter adapter) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) pickerView.getLayoutManager();
        return adapter.getValue(layoutManager.findFirstCompletelyVisibleItemPosition());
    }
}
