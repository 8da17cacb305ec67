/*
 * Builds a read-only vehicle inspection summary from one CarConditionDetailResult, inside a
 * NestedScrollView that getScrollView hands back. Construction inflates the layout, caches each
 * child view and fills the shop header from CurrentUserInfo. bindResult then writes the car, the
 * abnormal count with its status icon, one check-item row per list entry, the suggestions, mileage
 * and check time, and refreshes the shop header again. bindResult can be called more than once
 * because the check-item container is emptied before rows are added.
 */
package com.car.lanrovia.saas.workshop.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.result.CarConditionDetailResult;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailListItem;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.StringUtils;

import user.CurrentUserInfo;

public class VehicleConditionDetailScreenShotView extends LinearLayout {
    private NestedScrollView scrollView;

    private LinearLayout headerContainer;
    private TextView carNumberText;
    private TextView carStyleText;
    private TextView abnormalCountText;
    /**
     * Text colors read from the layout before any binding, so a later bind with abnormal items can
     * undo the green set for the zero case.
     */
    private ColorStateList abnormalCountDefaultColors;
    private ImageView statusIcon;

    private LinearLayout checkItemContainer;

    private TextView repairsSuggestionText;
    private TextView ingredientSuggestionText;
    private TextView mileageText;
    private TextView checkTimeText;

    private TextView shopNameText;
    private TextView placeholderText;

    private ConstraintLayout imageContainer;
    private ImageView shopImageView;

    /**
     * Kept for inflating check-item rows and resolving color resources in bindResult.
     */
    private Context context;

    public VehicleConditionDetailScreenShotView(Context context) {
        super(context);
        this.context = context;

        initViews(context);
    }

    public VehicleConditionDetailScreenShotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews(context);
    }

    /**
     * Empties the container first so a second bind does not append to the first bind's rows; a
     * null result or an empty item_list leaves it empty. Each item gets a fresh row view, and the
     * view returned by bind is the one added.
     */
    private void populateCheckItems(CarConditionDetailResult detailResult) {
        checkItemContainer.removeAllViews();
        if (detailResult == null || detailResult.item_list == null || detailResult.item_list.size() == 0) {
            return;
        }

        for (CarConditionDetailListItem listItem : detailResult.item_list) {
            VehicleConditionDetailScreenShotCheckItemView itemView = new VehicleConditionDetailScreenShotCheckItemView(context);
            VehicleConditionDetailScreenShotCheckItemView item = itemView.bind(listItem);
            checkItemContainer.addView(item);
        }
    }

    /**
     * Counts abnormal sub-items across all items, skipping null items and items whose
     * sub_item_list is null or empty. Example: two items with sub-items [abnormal, normal] and
     * [abnormal] give 2; a null result gives 0.
     */
    private int countAbnormalItems (CarConditionDetailResult detailResult) {
        int result = 0;
        if (detailResult == null || detailResult.item_list == null || detailResult.item_list.size() == 0) {
            return result;
        }

        for (CarConditionDetailListItem itemListItem : detailResult.item_list) {
            if (itemListItem != null) {
                if (itemListItem.sub_item_list == null || itemListItem.sub_item_list.size() == 0) {
                    continue;
                }

                for (CarConditionDetailSubListItem subItem : itemListItem.sub_item_list) {
                    if (subItem.isAbnormal()) {
                        result += 1;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes a child of this LinearLayout and each
     * findViewById below searches it; the lookups must come after the inflate.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_condition_detail_screen_shot, this, true);

        scrollView = findViewById(R.id.scroll_view_import);
        headerContainer = findViewById(R.id.header_container);
        carNumberText = findViewById(R.id.car_number_text);
        carStyleText = findViewById(R.id.car_style_text);
        abnormalCountText = findViewById(R.id.abnormal_count_text);
        abnormalCountDefaultColors = abnormalCountText.getTextColors();
        statusIcon = findViewById(R.id.status_icon);

        checkItemContainer = findViewById(R.id.check_item_container);
        repairsSuggestionText = findViewById(R.id.repair_suggest);
        ingredientSuggestionText = findViewById(R.id.ingredient_suggest);
        mileageText = findViewById(R.id.mileage_text);
        checkTimeText = findViewById(R.id.time);

        shopNameText = findViewById(R.id.shop_name);
        placeholderText = findViewById(R.id.shop_name_placeholder);

        imageContainer = findViewById(R.id.image_container);
        shopImageView = findViewById(R.id.shop_image);

        // The shop header is filled before any result is bound, so an unbound view still shows the
        // shop.
        updateShopInfo();
    }

    // Without a logo only the plain name is shown; otherwise logo and name together.
    private void updateShopInfo() {
        // CurrentUserInfo is read on every call, so a shop name or logo changed after construction
        // appears on the next bindResult.
        if (TextUtils.isEmpty(CurrentUserInfo.getShopLogoUrl())) {
            imageContainer.setVisibility(GONE);
            placeholderText.setVisibility(VISIBLE);
            placeholderText.setText(CurrentUserInfo.getShopName());
        } else {
            imageContainer.setVisibility(VISIBLE);
            placeholderText.setVisibility(GONE);
            GlideImageLoader.loadImage(shopImageView, CurrentUserInfo.getShopLogoUrl());
            shopNameText.setText(CurrentUserInfo.getShopName());
        }
    }

    /**
     * A null result is ignored and leaves whatever was bound before.
     */
    public void bindResult(CarConditionDetailResult detailResult) {
        if (detailResult == null) {
            return;
        }
        // Without customer_car the car number and style keep their previous text; a present car
        // with an empty car_string shows a "no car model information" label instead.
        if (detailResult.customer_car != null) {
            carNumberText.setText(detailResult.customer_car.car_number);
            if (TextUtils.isEmpty(detailResult.customer_car.car_string)) {
                carStyleText.setText("暂无车型信息");
            } else {
                carStyleText.setText(detailResult.customer_car.car_string);
            }
        }

        // Zero abnormal items shows "no abnormality" in green with the normal icon; otherwise the
        // count followed by "abnormal items" is shown, e.g. 3 gives "3项异常", in the layout's
        // original colors.
        if (countAbnormalItems(detailResult) == 0) {
            abnormalCountText.setText("无异常");
            abnormalCountText.setTextColor(context.getResources().getColor(R.color.common_green));
            statusIcon.setImageResource(R.mipmap.icon_vehicle_normal);

        } else {
            abnormalCountText.setText(StringUtils.append(String.valueOf(countAbnormalItems(detailResult)), "项异常"));
            abnormalCountText.setTextColor(abnormalCountDefaultColors);
            statusIcon.setImageResource(R.mipmap.icon_vehicale_abnormal);
        }
        populateCheckItems(detailResult);

        repairsSuggestionText.setText(detailResult.repairs_suggestion);
        ingredientSuggestionText.setText(detailResult.ingredient_suggestion);

        // Must follow the two setText calls, because it checks what they wrote and replaces blank
        // or whitespace-only text, including text from a null suggestion, with "无" (none).
        setTextNoData(repairsSuggestionText, ingredientSuggestionText);

        // Mileage is shown as the plain String.valueOf of the field, with no unit or formatting.
        mileageText.setText(String.valueOf(detailResult.mileage));
        checkTimeText.setText(CommonUtils.formatTime(detailResult.check_time));

        updateShopInfo();
    }


    /**
     * Null entries are skipped; any view whose trimmed text is empty gets "无".
     */
    private void setTextNoData( TextView... textViews) {
        for (TextView textView : textViews ) {
            if (textView != null) {
                if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                    textView.setText("无");
                }
            }
        }

    }

    /**
     * Exposes the inner scroll view so callers can work with the full scrollable content.
     */
    public NestedScrollView getScrollView() {
        return scrollView;
    }
}
