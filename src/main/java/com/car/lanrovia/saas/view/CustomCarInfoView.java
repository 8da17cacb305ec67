/*
 * Car summary card showing the plate, car description and owner, or a prompt to pick a customer
 * when there is no car. initView ends by applying the no-car state, so a newly made view already
 * shows the prompt. Separate setters show or hide the car-condition row, set its text, colour and
 * click action from a status code, and toggle the pass badge.
 */
package com.car.lanrovia.saas.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.order.OrderStatusMapper;

public class CustomCarInfoView extends ConstraintLayout {
  private TextView mLicenseView;
  private NightTextView mInfoView;
  private NightTextView mUserView;
  private NightTextView mAddView;
  private View mMarkView;
  private View mCarStateRootView;
  private NightTextView mCarStateView;
  private View mArrowView;
  private View mPassView;

  public CustomCarInfoView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public CustomCarInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CustomCarInfoView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.custom_car_info, this, true);

    mLicenseView = findViewById(R.id.license_view);
    mInfoView = findViewById(R.id.info_view);
    mUserView = findViewById(R.id.user_view);
    mAddView = findViewById(R.id.add_view);
    mMarkView = findViewById(R.id.mark_view);
    mCarStateRootView = findViewById(R.id.carState_layout);
    mCarStateView = findViewById(R.id.carState_view);
    mArrowView = findViewById(R.id.arrow_view);
    mPassView = findViewById(R.id.pass_layout);
    // Applies the no-car state, so the labels never show the layout's defaults.
    setCustomCarInfo(null);
  }

  public void setCustomCarInfo(CustomerCarInfo info) {
    // With a car, the add button is hidden and the plate and marker use the main content colour.
    if (info != null) {
      mLicenseView.setText(info.car_number);
      mLicenseView.setTextColor(getResources().getColor(R.color.content_main));
      mMarkView.setBackgroundColor(getResources().getColor(R.color.content_main));

      mUserView.setText(info.getUserInfoDescription());
      mAddView.setVisibility(GONE);

      mInfoView.setText(info.car_string);
      // A missing description falls back to the shared empty-string resource instead of a blank
      // line.
      if (TextUtils.isEmpty(info.car_string)) {
        mInfoView.setText(R.string.base_empty_string);
      }
      return;
    }

    // Without a car, the plate slot shows the auto-detect prompt in the error colour and the add
    // button appears.
    mLicenseView.setText(R.string.auto_detect);
    mLicenseView.setTextColor(getResources().getColor(R.color.btn_error));
    mMarkView.setBackgroundColor(getResources().getColor(R.color.ctupdatecenter_color_main));

    mUserView.setText(R.string.select_custom);
    mAddView.setVisibility(VISIBLE);

    mInfoView.setText("");
  }

  public void enableCarState(boolean enable) {
    mCarStateRootView.setVisibility(enable ? VISIBLE : GONE);
  }

  /**
   * Text and colour both come from the same code through OrderStatusMapper. The listener goes on
   * the whole row, which enableCarState shows or hides.
   */
  public void setCarConditionState(int code, View.OnClickListener listener) {
    mCarStateView.setText(OrderStatusMapper.getInspectionText(code));
    mCarStateView.setTextColor(getResources().getColor(OrderStatusMapper.getInspectionColorRes(code)));
    mCarStateRootView.setOnClickListener(listener);
  }

  public void setPassState(boolean pass) {
    mPassView.setVisibility(pass ? VISIBLE : GONE);
  }
}
