/*
 * Renders one vehicle-condition check item with a title, optional guidance, three selectable
 * states (0, 1 and 2) and a remark input that appears for state 2. In editable mode the state
 * buttons write the chosen state into the bound item and report it through the item listener, and
 * remark edits are written back and reported the same way. In read-only mode the buttons ignore
 * taps, and a summary row with a label, icon and background for the state is shown instead.
 * setItemListener must be called before any user interaction, because both change paths call the
 * listener without a null check.
 */
package carcondition;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.R;

import app.order.OrderStatusMapper;

import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;
import com.talmedex.base.widget.editView.TextChangeListener;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class CarConditionItemView extends LinearLayout {
    private TextView titleView;
    private TextView guidanceView;
    private TextView okStateView;
    private TextView normalStateView;
    private TextView faultStateView;
    private EditText remarkInput;
    private View remarkDivider;
    private LinearLayout expandedLayout;
    private LinearLayout collapsedLayout;
    private TextView stateLabel;
    private ImageView stateIcon;
    /**
     * The bound data object is changed in place by clicks and remark edits, so the caller's item
     * holds the user's choices.
     */
    private CarConditionDetailSubListItem item;
    private CarConditionItemListener itemListener;
    /**
     * Fixed at construction; it decides both the click handlers and which layout setItem shows.
     */
    private boolean editable = true;

    public CarConditionItemView(Context context, boolean canEdit) {
        super(context);
        // A placeholder until setItem replaces it; state clicks made before binding would change
        // this object.
        this.item = new CarConditionDetailSubListItem();
        editable = canEdit;
        initViews(context);
        bindClickListeners();
    }

    /**
     * Only hides sections and never shows them. In read-only mode, a fault item with an empty
     * remark loses the input that setItem made visible.
     */
    private void applyEmptyFieldVisibility(CarConditionDetailSubListItem item) {
        if (TextUtils.isEmpty(item.abnormal_remark)) {
            remarkInput.setVisibility(GONE);
            remarkDivider.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(item.check_guidance)) {
            findViewById(2131296655).setVisibility(GONE);
            guidanceView.setVisibility(GONE);
        }
    }

    private void bindClickListeners() {
        if (editable) {
            okStateView.setOnClickListener(this::onStateOkClick);
            normalStateView.setOnClickListener(this::onStateNormalClick);
            faultStateView.setOnClickListener(this::onStateFaultClick);
        } else {
            okStateView.setOnClickListener(CarConditionItemView::onOkStateIgnoredClick);
            normalStateView.setOnClickListener(CarConditionItemView::onNormalStateIgnoredClick);
            faultStateView.setOnClickListener(CarConditionItemView::onFaultStateIgnoredClick);
        }
        // Compares against the stored remark first, so text equal to the item's value (such as the
        // text setItem writes) triggers no change callback.
        remarkInput.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!item.abnormal_remark.equals(remarkInput.getText().toString())) {
                    item.abnormal_remark = remarkInput.getText().toString();
                    CarConditionItemView.this.itemListener.onItemChanged(item);
                }
            }
        });
    }

    /**
     * Resets all three state buttons to the unselected look for the current night-mode flag, so a
     * later setStateSelected leaves exactly one highlighted.
     */
    private void applyThemeColors() {
        if (NightModeConfig.isNightMode) {
            applyNightStyle();
        } else {
            applyDayStyle();
        }
    }

    private void applyNightStyle() {
        okStateView.setBackgroundResource(2131232090);
        normalStateView.setBackgroundResource(2131232090);
        faultStateView.setBackgroundResource(2131232090);
        okStateView.setTextColor(getResources().getColor(2131099843));
        normalStateView.setTextColor(getResources().getColor(2131099843));
        faultStateView.setTextColor(getResources().getColor(2131099843));
    }

    private void applyDayStyle() {
        okStateView.setBackgroundResource(2131232091);
        normalStateView.setBackgroundResource(2131232091);
        faultStateView.setBackgroundResource(2131232091);
        okStateView.setTextColor(getResources().getColor(2131099769));
        normalStateView.setTextColor(getResources().getColor(2131099769));
        faultStateView.setTextColor(getResources().getColor(2131099769));
    }

    /**
     * No-op handlers for read-only mode, so taps on the state buttons change nothing.
     */
    private static void onOkStateIgnoredClick(View v) {
    }

    private static void onNormalStateIgnoredClick(View v) {
    }

    private static void onFaultStateIgnoredClick(View v) {
    }
    private void initViews(Context cx) {
        LayoutInflater.from(cx).inflate(2131493562, this, true);
        titleView = findViewById(2131298484);
        guidanceView = findViewById(2131296654);
        okStateView = findViewById(2131299099);
        normalStateView = findViewById(R.id.normal);
        faultStateView = findViewById(2131296284);
        remarkInput = findViewById(2131296916);
        remarkDivider = findViewById(2131299261);
        expandedLayout = findViewById(2131298434);
        stateLabel = findViewById(2131298433);
        stateIcon = findViewById(2131298426);
        collapsedLayout = findViewById(2131298425);
    }

    private void onStateOkClick(View v) {
        selectState(0);
    }

    private void onStateNormalClick(View v) {
        selectState(1);
    }

    private void onStateFaultClick(View v) {
        selectState(2);
    }

    /**
     * Applies the highlighted text color and background to one button without clearing the others;
     * selectState clears them first through applyThemeColors.
     */
    private void setStateSelected(TextView tv) {
        tv.setTextColor(getResources().getColor(2131100254));
        tv.setBackgroundResource(2131232224);
    }

    /**
     * The item is updated and the listener notified before the views are restyled; a value other
     * than 0, 1 or 2 is still stored and reported but changes no view. For example, tapping the
     * fault button stores 2, resets all three buttons, shows the remark input and divider, then
     * highlights the fault button.
     */
    private void selectState(int state) {
        item.state = state;
        itemListener.onItemChanged(item);
        switch (state) {
            case 0:
                applyThemeColors();
                remarkInput.setVisibility(GONE);
                remarkDivider.setVisibility(GONE);
                setStateSelected(okStateView);
                break;
            case 1:
                applyThemeColors();
                remarkInput.setVisibility(GONE);
                remarkDivider.setVisibility(GONE);
                setStateSelected(normalStateView);
                break;
            case 2:
                applyThemeColors();
                remarkInput.setVisibility(VISIBLE);
                remarkDivider.setVisibility(VISIBLE);
                setStateSelected(faultStateView);
                break;
        }
    }

    /**
     * Shows the read-only summary row and hides the collapsed row. The label text comes from
     * OrderStatusMapper for any state, while the icon and background are set only for 0, 1 and 2.
     */
    private void updateStateDisplay(int state) {
        expandedLayout.setVisibility(VISIBLE);
        collapsedLayout.setVisibility(GONE);
        stateLabel.setText(OrderStatusMapper.getCheckResultText(state));
        switch (state) {
            case 0:
                stateIcon.setImageResource(2131231995);
                expandedLayout.setBackgroundResource(2131232127);
                break;
            case 1:
                stateIcon.setImageResource(2131231984);
                expandedLayout.setBackgroundResource(2131232129);
                break;
            case 2:
                stateIcon.setImageResource(2131231997);
                expandedLayout.setBackgroundResource(2131232131);
                break;
        }
    }

    public CarConditionItemView setItemListener(CarConditionItemListener listener) {
        itemListener = listener;
        return this;
    }

    /**
     * A null item is stored but nothing is bound, so the previous texts stay on screen. The item
     * is assigned before setText so the remark watcher sees equal text and skips the callback.
     */
    public CarConditionItemView setItem(CarConditionDetailSubListItem data) {
        item = data;
        if (data == null) return this;
        titleView.setText(data.sub_item_name);
        remarkInput.setText(data.abnormal_remark);
        guidanceView.setText(data.check_guidance);
        // Unlike selectState, this highlights the saved state without resetting the other buttons
        // through applyThemeColors and without notifying the listener.
        switch (data.state) {
            case 0:
                setStateSelected(okStateView);
                remarkInput.setVisibility(GONE);
                remarkDivider.setVisibility(GONE);
                break;
            case 1:
                setStateSelected(normalStateView);
                remarkInput.setVisibility(GONE);
                remarkDivider.setVisibility(GONE);
                break;
            case 2:
                setStateSelected(faultStateView);
                remarkInput.setVisibility(VISIBLE);
                remarkDivider.setVisibility(VISIBLE);
                break;
        }
        // Editable items show the collapsed row and hide only empty guidance; read-only items show
        // the state summary and also hide an empty remark.
        if (editable) {
            expandedLayout.setVisibility(GONE);
            collapsedLayout.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(data.check_guidance)) {
                findViewById(2131296655).setVisibility(GONE);
                guidanceView.setVisibility(GONE);
            }
        } else {
            updateStateDisplay(data.state);
            applyEmptyFieldVisibility(data);
        }
        return this;
    }
}
