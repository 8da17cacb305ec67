/*
 * Two-tab header that switches between a basic-information tab and a photo tab, with the int
 * currentType as its only selection state. Construction inflates the layout, looks up the tab
 * views and calls updateTabs, which restyles both tabs from currentType. A tap on either tab goes
 * through onClick to setCurrentType, which stores the value, restyles the tabs and then reports
 * the value to the registered listener. Night-mode changes arrive through applyDarkColor and rerun
 * updateTabs, because every color is picked from the global NightModeConfig.isNightMode flag at
 * restyle time.
 */
package com.car.lanrovia.saas.joborder.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class TicketTopSelectLayout extends RelativeLayout implements View.OnClickListener, NightModeAware {

    private TextView photoText;
    private TextView basicText;
    private View photoIndicator;
    private View basicIndicator;
    private TextPaint photoPaint;
    private TextPaint basicPaint;
    private LinearLayout photoTab;
    private LinearLayout basicTab;

    /**
     * Starts at 0, which equals BASIC_TYPE, so a freshly built layout shows the basic tab
     * selected.
     */
    private int currentType;

    /**
     * These values match the literal cases in updateTabs, so the two must change together or
     * selection stops restyling the tabs.
     */
    public static int PHOTO_TYPE = 1;
    public static int BASIC_TYPE = 0;

    public TicketTopSelectLayout(Context context) {
        this(context, null);
    }

    public TicketTopSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketTopSelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Any value other than 0 or 1 leaves both tabs as they were last styled, so an unknown type
     * produces no visual change.
     */
    private void updateTabs() {
        switch (currentType) {
            case 0: {
                selectBasicTab();
                break;
            }
            case 1: {
                selectPhotoTab();
                break;
            }
        }
    }

    /**
     * Sets both the paint's fake-bold flag and a bold typeface, then the opposite of each on the
     * other tab, so calling this after selectPhotoTab or repeatedly ends in one consistent state.
     */
    private void selectBasicTab() {
        basicPaint.setFakeBoldText(true);
        basicText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        basicText.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.color_night_white_8 : R.color.color_main));
        basicIndicator.setVisibility(View.VISIBLE);
        basicIndicator.setBackgroundColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.color_night_white_8 : R.color.color_main));

        photoPaint.setFakeBoldText(false);
        photoText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        photoText.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.color_night_text_gray : R.color.color_text_330));
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab row does not
        // shift when the selection moves.
        photoIndicator.setVisibility(View.INVISIBLE);
    }

    private void selectPhotoTab() {
        photoPaint.setFakeBoldText(true);
        photoText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        photoText.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.color_night_white_8 : R.color.color_main));
        photoIndicator.setVisibility(View.VISIBLE);
        photoIndicator.setBackgroundColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.color_night_white_8 : R.color.color_main));

        basicPaint.setFakeBoldText(false);
        basicText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        basicText.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.color_night_text_gray : R.color.color_text_330));
        basicIndicator.setVisibility(View.INVISIBLE);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }

        // Inflating with this as root attaches the layout's children directly to this view, which
        // is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_top_select, this);
        basicTab = findViewById(R.id.basic_tab);
        photoTab = findViewById(R.id.photo_tab);
        basicText = findViewById(R.id.basic_info_text);
        photoText = findViewById(R.id.photo_text);
        basicIndicator = findViewById(R.id.indicator_basic);
        photoIndicator = findViewById(R.id.indicator_photo);
        basicPaint = basicText.getPaint();
        photoPaint = photoText.getPaint();

        basicText.setText("基本信息");
        photoText.setText("实录照片");
        // Runs before the click listeners are attached and while listener is still null, so the
        // initial styling fires no onTypeSelected callback.
        updateTabs();

        basicTab.setOnClickListener(this);
        photoTab.setOnClickListener(this);
    }

    /**
     * The isDarkMode argument is not read; the colors come from NightModeConfig.isNightMode inside
     * the select methods.
     */
    @Override
    public void applyDarkColor(boolean isDarkMode) {
        updateTabs();
    }

    /**
     * Notifies the listener on every call, including calls from code and re-selecting the current
     * tab, so anything driving the tab from code also receives onTypeSelected.
     */
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
        updateTabs();
        if (listener != null) {
            listener.onTypeSelected(currentType);
        }
    }

    public int getCurrentType() {
        return currentType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.basic_tab:
                setCurrentType(BASIC_TYPE);
                break;
            case R.id.photo_tab:
                setCurrentType(PHOTO_TYPE);
                break;
        }
    }

    private TicketTopSelectListener listener;

    public void setTicketTopSelectLayoutListener(TicketTopSelectListener listener) {
        this.listener = listener;
    }

    public interface TicketTopSelectListener {
        void onTypeSelected(int type);
    }
}
