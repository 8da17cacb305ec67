/*
 * Shows a fixed-width date picker dialog with cancel and confirm buttons and reports the picked
 * date to a listener. The constructor inflates the layout through initViews, which sets up the
 * date picker and its maximum date. show() sizes and styles the window after the base class shows
 * it. Confirm calls the date listener if one was given, otherwise the time listener if set, and
 * then closes the dialog.
 */
package app.dialog3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.core.R;

import java.util.Calendar;

/**
 * 自定义弹框的通用日期选择器
 */
public class DateTimePickerDialog extends AlertDialog implements View.OnClickListener, DatePicker.OnDateChangedListener {

    private Context         context;
    private DateSelectListener dateListener;
    private TimeSelectListener timeListener;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView   titleView;

    private boolean showTime;

    /**
     * initViews runs before context is stored, which works because initViews uses getContext() and
     * only show() reads the field.
     */
    public DateTimePickerDialog(Context context, final DateSelectListener dateListener) {
        super(context);
        initViews();
        this.context = context;
        this.dateListener = dateListener;
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        setView(view);
        view.findViewById(R.id.time_picker).setVisibility(showTime ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.sure).setOnClickListener(this);
        timePicker = view.findViewById(R.id.time_picker);
        datePicker = view.findViewById(R.id.datepicker);
        titleView = view.findViewById(R.id.title);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) + 1;
        int month = calendar.get(Calendar.MONTH) + 1;
        datePicker.init(year, month, 0, null);
        // The maximum date comes from the same calendar moved to December 2099, keeping its
        // current day and time of day.
        calendar.set(Calendar.YEAR, 2099);
        calendar.set(Calendar.MONTH, 11);
        datePicker.setMaxDate(calendar.getTimeInMillis());
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        } else if (v.getId() == R.id.sure) {
            if (dateListener != null) {
                // DatePicker months are zero-based, so one is added before reporting; a picked
                // March arrives as 3.
                dateListener.onDateSelected(datePicker.getYear(), datePicker.getMonth() + 1, datePicker
                        .getDayOfMonth());
            } else if (timeListener != null) {
                timeListener.onTimeSelected(datePicker.getYear(), datePicker.getMonth(), datePicker
                        .getDayOfMonth(),timePicker.getCurrentHour(),timePicker.getCurrentMinute());
            }
            dismiss();
        }
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    }

    @Override
    public void show() {
        super.show();
        // Size and background are applied after super.show(), once the window is set up: the width
        // is 270 dp converted to pixels with the stored context, and the height wraps the content.
        getWindow().setLayout(ScreenUtils.dpToPxInt(context, 270.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_rect_r8_white_background);
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    public interface TimeSelectListener {
        void onTimeSelected(int year, int month, int day,int hour,int min);
    }
}
