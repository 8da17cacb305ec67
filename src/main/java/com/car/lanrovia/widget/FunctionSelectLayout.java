/*
 * Builds a three-tab selector from an inflated layout in which the chosen tab gets a bold 17 sp
 * label and a visible, colored indicator, while the other two get plain 14 sp labels and hidden
 * indicators. currentType holds the chosen index. A tab click or a call to setCurrentType stores
 * it, restyles through refreshUi and then notifies the listener. Every color is taken from the
 * global NightModeConfig.isNightMode flag at restyle time, so a mode change only needs refreshUi
 * to run again.
 */
package com.car.lanrovia.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.log2.LogUtils;

public class FunctionSelectLayout extends LinearLayout implements View.OnClickListener, NightModeAware {

    /**
     * onClick passes these to setCurrentType, and refreshUi matches them against the literals 0, 1
     * and 2.
     */
    public static int TYPE_FIRST = 0;
    public static int TYPE_SECOND = 1;
    public static int TYPE_THIRD = 2;

    private LinearLayout firstTab, secondTab, thirdTab;
    private TextView firstLabel, secondLabel, thirdLabel;
    private View firstIndicator, secondIndicator, thirdIndicator;
    /**
     * Each label's own TextPaint, fetched once in initView; the style methods toggle fake bold on
     * it directly.
     */
    private TextPaint firstLabelPaint, secondLabelPaint, thirdLabelPaint;
    /**
     * Starts at 0, so the first tab is styled as chosen when initView calls refreshUi. Values
     * outside 0 to 2 are stored but leave the current styling as it is.
     */
    private int currentType;
    private OnSelectFunctionListener selectListener;

    public FunctionSelectLayout(Context context) {
        this(context, null);
    }

    public FunctionSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionSelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a null context nothing is inflated and every view field stays null.
        if (context == null) return;
        LayoutInflater.from(context).inflate(R.layout.view_function_select, this);
        firstTab = findViewById(R.id.first_tab);
        secondTab = findViewById(R.id.second_tab);
        thirdTab = findViewById(R.id.third_tab);
        firstLabel = findViewById(R.id.first_label);
        secondLabel = findViewById(R.id.second_label);
        thirdLabel = findViewById(R.id.third_label);

        firstIndicator = findViewById(R.id.first_indicator);
        secondIndicator = findViewById(R.id.second_indicator);
        thirdIndicator = findViewById(R.id.third_indicator);
        // The paints must be read before refreshUi, because the style methods use them.
        firstLabelPaint = firstLabel.getPaint();
        secondLabelPaint = secondLabel.getPaint();
        thirdLabelPaint = thirdLabel.getPaint();

        // Styles the default tab before the click listeners are attached; no selection callback
        // fires here.
        refreshUi();
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
    }

    /**
     * isDark is not used. The colors come from NightModeConfig.isNightMode, so that flag must already
     * hold the new mode when this is called.
     */
    @Override
    public void applyDarkColor(boolean isDark) {
        refreshUi();
    }

    public void setCurrentType(int type) {
        // The listener is notified on every call, even when type equals the current value, and
        // after the restyle, so getCurrentType already returns the new value inside the callback.
        currentType = type;
        refreshUi();
        if (selectListener != null)
            selectListener.onTypeSelected(currentType);
    }

    public int getCurrentType() {
        return currentType;
    }

    private void refreshUi() {
        LogUtils.warn("FunctionSelectLayout", "changeUI：mCurrentType = " + currentType);
        // Each case restyles all three tabs, so nothing from the previous selection survives; an
        // unmatched value changes nothing.
        switch (currentType) {
            case 0:
                applyFirstTabStyle();
                break;
            case 1:
                applySecondTabStyle();
                break;
            case 2:
                applyThirdTabStyle();
                break;
        }
    }

    /**
     * The chosen tab uses gray_100 in night mode and gray_90 otherwise, for both its label and its
     * indicator, and unchosen labels use gray_70 or gray_40. setTextSize with a bare float is in
     * sp, so 17 and 14 are sp values.
     */
    private void applyThirdTabStyle() {
        firstLabelPaint.setFakeBoldText(false);
        firstLabel.setTextSize(14);
        firstLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_70 : R.color.gray_40));
        firstIndicator.setVisibility(View.INVISIBLE);

        secondLabelPaint.setFakeBoldText(false);
        secondLabel.setTextSize(14);
        secondLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_70 : R.color.gray_40));
        secondIndicator.setVisibility(View.INVISIBLE);

        thirdLabelPaint.setFakeBoldText(true);
        thirdLabel.setTextSize(17);
        thirdLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_100 : R.color.gray_90));
        thirdIndicator.setVisibility(View.VISIBLE);
        thirdIndicator.setBackgroundColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_100 : R.color.gray_90));
    }

    /**
     * Same pattern as applyThirdTabStyle, with the second tab as the chosen one.
     */
    private void applySecondTabStyle() {
        firstLabelPaint.setFakeBoldText(false);
        firstLabel.setTextSize(14);
        firstLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_70 : R.color.gray_40));
        firstIndicator.setVisibility(View.INVISIBLE);

        secondLabelPaint.setFakeBoldText(true);
        secondLabel.setTextSize(17);
        secondLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_100 : R.color.gray_90));
        secondIndicator.setVisibility(View.VISIBLE);
        secondIndicator.setBackgroundColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_100 : R.color.gray_90));

        thirdLabelPaint.setFakeBoldText(false);
        thirdLabel.setTextSize(14);
        thirdLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_70 : R.color.gray_40));
        thirdIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern with the first tab chosen; this is the look shown right after construction.
     */
    private void applyFirstTabStyle() {
        firstLabelPaint.setFakeBoldText(true);
        firstLabel.setTextSize(17);
        firstLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_100 : R.color.gray_90));
        firstIndicator.setVisibility(View.VISIBLE);
        firstIndicator.setBackgroundColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_100 : R.color.gray_90));

        secondLabelPaint.setFakeBoldText(false);
        secondLabel.setTextSize(14);
        secondLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_70 : R.color.gray_40));
        secondIndicator.setVisibility(View.INVISIBLE);

        thirdLabelPaint.setFakeBoldText(false);
        thirdLabel.setTextSize(14);
        thirdLabel.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                .getColor(NightModeConfig.isNightMode ? R.color.gray_70 : R.color.gray_40));
        thirdIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The clicked tab container, not its label, is mapped to a type; clicks on other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.first_tab:
                setCurrentType(TYPE_FIRST);
                break;
            case R.id.second_tab:
                setCurrentType(TYPE_SECOND);
                break;
            case R.id.third_tab:
                setCurrentType(TYPE_THIRD);
                break;
            default:
                break;
        }
    }

    public interface OnSelectFunctionListener {
        void onTypeSelected(int type);
    }

    /**
     * Replaces any earlier listener; null stops the notifications.
     */
    public void setSelectFunctionListener(OnSelectFunctionListener listener) {
        this.selectListener = listener;
    }

}
