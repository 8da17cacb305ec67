/*
 * A two-row, seven-column strip of CustomMonthItemView cells covering fourteen consecutive days,
 * starting from TimeUtils.getTodayTimeInMillis(). update() rebuilds both rows. A click on any cell
 * goes through selectedMonthDay, which stores the timestamp, resets every cell's colours and
 * forwards the value to the listener given to setSelectedMonthDayCallBack. selectedMonthDay calls
 * that listener directly, so it has to be set before any cell is clicked or setToday is called.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.base.utils.TimeUtils;

public class CustomMonthView extends ConstraintLayout {

    private LinearLayout mOne;

    private LinearLayout mTwo;

    private DaySelectedListener mSelectedMonthDayCallBack;
    /**
     * Last selected day; it stays 0 until a cell is clicked or setToday runs.
     */
    private long mCurrentTimeStamp;

    public interface DaySelectedListener{
        void onDaySelected(long timeStamp);
    }
    private Context mContext;

    public CustomMonthView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CustomMonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public CustomMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(mContext).inflate(2131493555, this, true);
        mOne = (LinearLayout) findViewById(2131297844);
        mTwo = (LinearLayout) findViewById(2131299084);
        update();
    }

    /**
     * Example: the first row holds today + 0..6 days, so the fourth cell of the second row gets
     * today + 7 days + 3 × 86400000 ms, which is today + 10 days.
     */
    public void update() {
        long todayZeroClockInMillis = TimeUtils.getTodayTimeInMillis();
        initLayout(mOne, todayZeroClockInMillis);
        // second row starts one week later
        todayZeroClockInMillis += 604800000L;
        initLayout(mTwo, todayZeroClockInMillis);
    }

    /**
     * Clearing the row lets update() be called again. The cells are recreated from scratch, so any
     * selected style, or drawable set by setSelectedUI, is lost and the new cells use their
     * default drawable.
     */
    private void initLayout(LinearLayout parent, long timeStampStart) {
        parent.removeAllViews();
        for (int i = 0; i < 7; i++) {
            // one day in milliseconds per item
            initItemView(parent, timeStampStart + i * 86400000L);
        }
    }

    private void initItemView(LinearLayout parent, long timeStamp) {
        CustomMonthItemView itemView = new CustomMonthItemView(mContext);
        itemView.bindTimeStamp(timeStamp);
        itemView.setSelectedMonthDayCallBack((long stamp) -> {
            selectedMonthDay(stamp);
        });
        // Zero width with weight 1 gives each of the seven cells an equal share of the row width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parent.addView(itemView, params);
    }

    /**
     * Selects the first cell of the first row, whose timestamp is today's value as of the last
     * update(). It goes through the same callback path as a click.
     */
    public void setToday() {
        View itemView = mOne.getChildAt(0);
        CustomMonthItemView dailyItemView = (CustomMonthItemView) itemView;
        dailyItemView.setToday();
    }

    private void selectedMonthDay(long timeStamp) {
        mCurrentTimeStamp = timeStamp;
        for (int i = 0; i < mOne.getChildCount(); i++) {
            ((CustomMonthItemView) mOne.getChildAt(i)).updateTextColor();
        }
        for (int i = 0; i < mTwo.getChildCount(); i++) {
            ((CustomMonthItemView) mTwo.getChildAt(i)).updateTextColor();
        }
        mSelectedMonthDayCallBack.onDaySelected(mCurrentTimeStamp);
    }

    public long getCurrentTimeStamp() {
        return mCurrentTimeStamp;
    }
    
    /**
     * Compares exact milliseconds: this is true only if that first cell was chosen and TimeUtils
     * still returns the value it had when update() built the rows.
     */
    public boolean isSelectedToday(){
        return mCurrentTimeStamp == TimeUtils.getTodayTimeInMillis();
    }

    public void setSelectedMonthDayCallBack(DaySelectedListener listener){
        mSelectedMonthDayCallBack = listener;
    }

    /**
     * Affects only the cells that exist now; cells created by a later update() start with the
     * default drawable again.
     */
    public void setSelectedUI(int resId) {
        for (int i = 0; i < mOne.getChildCount(); i++) {
            ((CustomMonthItemView) mOne.getChildAt(i)).setBackgroundResId(resId);
        }
        for (int i = 0; i < mTwo.getChildCount(); i++) {
            ((CustomMonthItemView) mTwo.getChildAt(i)).setBackgroundResId(resId);
        }
    }
}
