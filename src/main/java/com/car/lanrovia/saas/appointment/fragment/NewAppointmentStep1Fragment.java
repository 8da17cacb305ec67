/*
 * First step of a new-appointment flow: the user either types an 11-character phone number or
 * picks or creates a customer car, and Next hands the result to the host activity and asks it to
 * move to step index 1. The host must be a NewAppointmentActivity, because every handler casts
 * getActivity() to it. The phone input block and the car summary card are toggled so that only one
 * is visible at a time, and that visibility decides which branch Next takes. updateCustomerCarInfo
 * switches the screen into car mode, and the delete button switches it back.
 */
package com.car.lanrovia.saas.appointment.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.appointment.activity.NewAppointmentActivity;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessView;
import com.car.lanrovia.saas.appointment.view.NewAppointmentProcessViewBlue;
import com.car.lanrovia.saas.car.CustomerCarListActivity;
import com.car.lanrovia.saas.car.NewCustomerCarActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.editView.TextChangeListener;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class NewAppointmentStep1Fragment extends Fragment {

    private TextView mNextStep;
    private ImageView mNew;
    private NewAppointmentProcessView mProcessView;
    private NewAppointmentProcessViewBlue mProcessViewBlue;
    private EditText mPhone;
    private LinearLayout mPhoneLayout, mSearchLayout;
    private ConstraintLayout mCarInfoLayout;
    private TextView mCarLicense, mCarInfo, mUsrInfo;
    private ImageView mDelete;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to the
        // container.
        View rootView = inflater.inflate(R.layout.new_appoint_step1, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before registerListener, because the listeners are attached to the
        // fields it assigns; reversing the order would dereference null views.
        initView(view);
        registerListener();
    }

    private void initView(View view) {
        mNew = view.findViewById(R.id.car_new);
        mNextStep = view.findViewById(R.id.next);
        mProcessView = view.findViewById(R.id.process_view);
        mSearchLayout = view.findViewById(R.id.search_car_layout);
        mPhone = view.findViewById(R.id.phone);
        mProcessViewBlue = view.findViewById(R.id.process_view_blue);
        mPhoneLayout = view.findViewById(R.id.phone_layout);
        mCarInfoLayout = view.findViewById(R.id.mCarInfoLayout);
        mCarLicense = view.findViewById(R.id.mCarLicense);
        mCarInfo = view.findViewById(R.id.mCarInfo);
        mUsrInfo = view.findViewById(R.id.mUsrInfo);
        mDelete = view.findViewById(R.id.mDelete);

        // Night mode picks which progress bar to show; only the day bar gets update(0), and the
        // blue bar is shown as is.
        if (NightModeConfig.isNightMode) {
            mProcessViewBlue.setVisibility(View.VISIBLE);
            mProcessView.setVisibility(View.GONE);
        } else {
            mProcessView.setVisibility(View.VISIBLE);
            mProcessView.update(0);
            mProcessViewBlue.setVisibility(View.GONE);
        }
    }

    private boolean isCorrectPhone() {
        String phone = mPhone.getText().toString();
        // Only the length is checked, not the characters: an 11-character text such as
        // "13800000000" passes, while 10 characters or an empty field fails.
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    private void registerListener() {
        mNew.setOnClickListener(v -> {
            // Uses request code 1001, the same code as the car search launch below, with the host
            // activity as the caller.
            NewCustomerCarActivity.startActivityForResult(getActivity(), 1001, 1);
        });

        mNextStep.setOnClickListener(v -> {
            // The keyboard is hidden on every click, even when neither branch below advances.
            SoftKeyBoardListener.hideSoftInputFromWindow();

            // When the phone block is visible but the number is invalid, and the card is hidden,
            // the click does nothing and shows no message.
            if ((mPhoneLayout.getVisibility() == View.VISIBLE) && isCorrectPhone()) {
                ((NewAppointmentActivity) getActivity()).savePhone(mPhone.getText().toString());
                ((NewAppointmentActivity) getActivity()).nextStep(1);

            } else if ((mCarInfoLayout.getVisibility() == View.VISIBLE) && !((NewAppointmentActivity) getActivity()).isNullCustomInfo()) {
                // 车辆信息是否为空
                ((NewAppointmentActivity) getActivity()).nextStep(1);
            }
        });

        mSearchLayout.setOnClickListener(v -> {
            CustomerCarListActivity.startActivityForResult(getActivity(), 1001, true, false);
        });

        mPhone.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's look changes here; the Next click checks the number again
                // rather than relying on this colour.
                if (isCorrectPhone()) {
                    mNextStep.setBackgroundResource(R.drawable.radius_blue_24);
                } else {
                    mNextStep.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.radius_dark_blue_gradient_24 : R.drawable.radius_gray_24);
                }
            }
        });

        mDelete.setOnClickListener(v -> {
            DialogUtils.showCustomTextDialog("是否删除该车辆", "确认删除", "取消", (dialog, cancel) -> {
                // The dialog callback reports cancel as true for the cancel choice, so the car is
                // removed only on confirm.
                if (!cancel) {
                    mCarInfoLayout.setVisibility(View.GONE);
                    mPhoneLayout.setVisibility(View.VISIBLE);
                    ((NewAppointmentActivity) getActivity()).deleteCustomerCarInfo();
                    // The button is reset to the inactive look, which matches the phone field,
                    // because updateCustomerCarInfo emptied it.
                    mNextStep.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.radius_dark_blue_gradient_24 : R.drawable.radius_gray_24);
                }
            });
        });
    }

    /**
     * Reads the car chosen in the host activity; if it is null the screen is left unchanged.
     */
    public void updateCustomerCarInfo() {
        CustomerCarInfo info = ((NewAppointmentActivity) getActivity()).getCustomInfo();
        if (info == null) return;
        mCarInfoLayout.setVisibility(View.VISIBLE);
        mPhoneLayout.setVisibility(View.GONE);
        // setText("") fires the text watcher synchronously, and the watcher sets the inactive
        // background, so the blue background must be set after this line or it would be
        // overwritten.
        mPhone.setText("");
        mNextStep.setBackgroundResource(R.drawable.radius_blue_24);

        mCarLicense.setText(info.car_number);
        mCarInfo.setText(info.getCarString());
        mUsrInfo.setText(info.getUserInfoDescription());
    }
}
