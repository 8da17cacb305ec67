/*
 * Quantity picker with minus and plus buttons around an editable number held in mNum. The buttons
 * step the number within 1 to 100, typed text is parsed into mNum on every change, and losing
 * focus turns an empty or zero entry back into 1. The listener hears of changes only from the
 * buttons and from focus loss, not from each keystroke. After each parse the button colours are
 * refreshed from the day or night palette, so a button at its limit looks different.
 */
package com.car.lanrovia.saas.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.log2.LogUtils;

public class CustomAccumulationView extends LinearLayout {

  private TextView mMinusView;
  private EditText mNumEdit;
  private TextView mPlusView;
  /**
   * Starts at 1. Typing can set it to 0, or to a value outside 1 to 100, and it stays that way
   * until a button is used.
   */
  private int mNum = 1;
  private ChangeNumListener mListener;

  public interface ChangeNumListener {
    void onNumChanged(int num);
  }

  public CustomAccumulationView(Context context) {
    super(context);
    initView(context);
    initListeners();
  }

  public CustomAccumulationView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
    initListeners();
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.custom_accumulation_view, this, true);
    mNumEdit = findViewById(R.id.num_edit);
    mMinusView = findViewById(R.id.minus_view);
    mPlusView = findViewById(R.id.plus_view);
  }

  /**
   * Setting the text fires the watcher, which parses the value again and refreshes the colours;
   * the listener is not called.
   */
  public void setNum(int num) {
    this.mNum = num;
    mNumEdit.setText(String.valueOf(mNum));
  }

  private void initListeners() {
    mMinusView.setOnClickListener(v -> onMinusClick(v));
    mPlusView.setOnClickListener(v -> onPlusClick(v));
    mNumEdit.setOnFocusChangeListener((v, hasFocus) -> onNumFocusChange(v, hasFocus));
    mNumEdit.addTextChangedListener(
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
          int count) {
          String numText = s.toString().trim();
          // Empty text and "0" both set mNum to 0 rather than 1, so the minus button shows its
          // limit colour while the field is being edited; focus loss turns these into 1 later.
          if (TextUtils.isEmpty(mNumEdit.getText().toString().trim())||numText.equals("0")) {
            mNum = 0;
            refreshNumState();
            return;
          }
          try {
            mNum = Integer.parseInt(numText);
            refreshNumState();
          } catch (Exception e) {
            mNum = 1;
            mNumEdit.setText("1");
            LogUtils.info("CustomAccumulationView","String 转 int 失败");
          }
        }

        @Override
        public void afterTextChanged(Editable s) {}
      });
  }

  private void onMinusClick(View view) {
    // At 1 or below the number is left as it is, but the text is still rewritten and the listener
    // is still called.
    if (mNum > 1) {
      mNum--;
    }
    mNumEdit.setText(String.valueOf(mNum));
    if (mListener != null) {
      mListener.onNumChanged(mNum);
    }
  }

  private void onPlusClick(View view) {
    if (mNum < 100) {
      mNum++;
    }
    mNumEdit.setText(String.valueOf(mNum));
    if (mListener != null) {
      mListener.onNumChanged(mNum);
    }
  }

  private void onNumFocusChange(View view, boolean hasFocus) {
    // On focus loss an empty or "0" entry becomes 1, and the listener then receives mNum whether
    // or not it was corrected.
    if (!hasFocus) {
      String numText = mNumEdit.getText().toString().trim();
      if (TextUtils.isEmpty(numText) || numText.equals("0")) {
        mNum = 1;
        mNumEdit.setText("1");
      }
      if (mListener != null) {
        mListener.onNumChanged(mNum);
      }
    }
  }

  public void setChangeNumCallBack(ChangeNumListener listener) {
    this.mListener = listener;
  }

  private void updateColorsDay() {
    Resources resources = ApplicationUtils.getInstance().getApplication().getResources();
    // At or below 1 the minus button takes the limit colour; at or above 100 the plus button does.
    if (mNum <= 1) {
      mMinusView.setTextColor(resources.getColor(R.color.ctupdatecenter_color_main));
    } else {
      mMinusView.setTextColor(resources.getColor(R.color.text_color_main));
    }
    if (mNum >= 100) {
      mPlusView.setTextColor(resources.getColor(R.color.ctupdatecenter_color_main));
    } else {
      mPlusView.setTextColor(resources.getColor(R.color.text_color_main));
    }
  }

  private void updateColorsNight() {
    Resources resources = ApplicationUtils.getInstance().getApplication().getResources();
    if (mNum <= 1) {
      mMinusView.setTextColor(resources.getColor(R.color.night_mode_level_4));
    } else {
      mMinusView.setTextColor(resources.getColor(R.color.night_mode_level_010));
    }
    if (mNum >= 100) {
      mPlusView.setTextColor(resources.getColor(R.color.night_mode_level_4));
    } else {
      mPlusView.setTextColor(resources.getColor(R.color.night_mode_level_010));
    }
  }

  private void refreshNumState() {
    if (NightModeConfig.isNightMode) {
      updateColorsNight();
    } else {
      updateColorsDay();
    }
    // Keeps the cursor after the last digit after each change.
    mNumEdit.setSelection(mNumEdit.getText().toString().length());
  }
}
