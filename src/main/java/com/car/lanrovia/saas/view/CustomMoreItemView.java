/*
 * Labelled row with an editable detail field and a currency mark, whose background depends on a
 * position type. setData fills the title and detail, shows or hides the divider, and picks a day
 * or night background for that type. getEditText reads the trimmed entry back. setEditHint enables
 * editing from its flag and makes the hint appear only while the field is empty.
 */
package com.car.lanrovia.saas.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

public class CustomMoreItemView extends ConstraintLayout {

  private View mRootView;
  private NightTextView mTitleView;
  private NightEditText mDetailView;
  private View mLineView;
  private NightTextView mMoneyView;

  public CustomMoreItemView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public CustomMoreItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CustomMoreItemView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.custom_more_item, this, true);
    mRootView = findViewById(R.id.root_view);
    mTitleView = findViewById(R.id.title_view);
    mDetailView = findViewById(R.id.detail_edit);
    mLineView = findViewById(R.id.line_view);
    mMoneyView = findViewById(R.id.money_view);
  }

  public String getEditText() {
    return mDetailView.getText().toString().trim();
  }

  public void setData(String title, String detail, boolean isHideLine, int type) {
    mTitleView.setText(title);
    mDetailView.setText(detail);
    mLineView.setVisibility(isHideLine ? GONE : VISIBLE);
    // Night mode is read here only, so the background keeps its palette until setData runs again.
    mRootView.setBackgroundResource(
        NightModeConfig.isNightMode ? getResDark(type) : getRes(type));
  }

  public void setDetailTextColor(int color) {
    mDetailView.setTextColor(color);
    mMoneyView.setTextColor(color);
  }

  /**
   * Editing is enabled only when hasMoney is true. The hint is set from the current text first,
   * because the watcher reacts only to later changes. Each call adds one more watcher to the
   * field.
   */
  public void setEditHint(String hint, boolean hasMoney) {
    mDetailView.setEnabled(hasMoney);
    mMoneyView.setText("￥");
    mDetailView.setSelection(mDetailView.getText().toString().length());
    mDetailView.setHint(TextUtils.isEmpty(getEditText()) ? hint : "");
    mDetailView.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString().trim();
            // Text made only of whitespace counts as empty, so the hint comes back.
            if (TextUtils.isEmpty(text)) {
              mDetailView.setHint(hint);
            } else {
              mDetailView.setHint("");
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  /**
   * Position types for setData, each mapped below to a day drawable and a night drawable. None, or
   * any other unmatched value, yields resource 0, and setBackgroundResource(0) leaves the row with
   * no background.
   */
  public static final int None = -1;
  public static final int SingleRound = 0;
  public static final int TopRound = 1;
  public static final int BottomRound = 2;
  public static final int NoneRound = 3;

  private int getRes(int type) {
    switch (type) {
      case SingleRound:
        return R.drawable.shape_more_item_round_singe_bg;
      case TopRound:
        return R.drawable.shape_more_item_round_top_bg;
      case BottomRound:
        return R.drawable.shape_more_item_round_bottom_bg;
      case NoneRound:
        return R.drawable.shape_more_item_round_none_bg;
      default:
        return 0;
    }
  }

  private int getResDark(int type) {
    switch (type) {
      case SingleRound:
        return R.drawable.shape_more_item_round_singe_bg_dark;
      case TopRound:
        return R.drawable.shape_more_item_round_top_bg_dark;
      case BottomRound:
        return R.drawable.shape_more_item_round_bottom_bg_dark;
      case NoneRound:
        return R.drawable.shape_more_item_round_none_bg_dark;
      default:
        return 0;
    }
  }
}
