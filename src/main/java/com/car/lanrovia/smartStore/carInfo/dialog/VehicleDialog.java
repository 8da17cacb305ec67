/*
 * Shows a dialog where a plate number is typed on a popup keyboard attached to the input view,
 * optionally prefilled from the key_number argument or from setNumber. onViewCreated wires
 * everything together: the type button label follows the keyboard's plate type, input changes hide
 * the keyboard, and tapping next reads the input view and hands that number to the callback before
 * dismissing.
 */
package com.car.lanrovia.smartStore.carInfo.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.carInfo.addCarInfo.AddCarInfoActivity;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

/**
 * Dialog for typing a plate number. The result reaches the caller only through NumberCallback
 * when the next button is tapped.
 */
public class VehicleDialog extends DialogFragment {

  public InputView mInputView;
  public String number = "";

  public AddCarInfoActivity.NumberCallback callbackCarNumber;

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_vehicle, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // An argument under key_number replaces any value given to setNumber, since it is read here
    // after the view exists.
    if (getArguments() != null && getArguments().containsKey("key_number")) {
      number = getArguments().getString("key_number");
    }

    mInputView = view.findViewById(R.id.inputView);
    Button btn = view.findViewById(R.id.btn_type);
    view.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callbackCarNumber != null) {
          // The number comes from the input view at tap time, not from the number field, and the
          // dialog closes whether or not a callback is set.
          callbackCarNumber.onNumberSelected(mInputView.getNumber());
        }
        dismissAllowingStateLoss();
      }
    });

    PopupKeyboard keyboard = new PopupKeyboard(getContext());

    keyboard.attach(mInputView, getDialog());

    keyboard.getKeyboardView().setShowBubble(false);

    // Button text follows the plate type (new energy or ordinary)
    keyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btn) {
      @Override
      public void onNumberTypeChanged(boolean isNewEnergy) {
        if (isNewEnergy) {
          btn.setText("新能源");
        } else {
          btn.setText("普通");
        }
      }
    });

    keyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
      @Override
      public void onChanged(String number, boolean isComplete) {
        keyboard.dismiss(getDialog().getWindow());
      }

      @Override
      public void onCompleted(String number, boolean isComplete) {
        if (isComplete) {
          keyboard.dismiss(getDialog().getWindow());
        }
      }
    });

    if (!TextUtils.isEmpty(number)) {
      // An 8-character prefill is labelled as new energy and any other length as ordinary, so a
      // 7-character number gets 普通.
      if (number.length() == 8) {
        btn.setText("新能源");
      } else {
        btn.setText("普通");
      }

      mInputView.updateNumber(number);
    }

    mInputView.postDelayed(new Runnable() {
      @Override
      public void run() {
        mInputView.n();
      }
    }, 700);
  }

  /**
   * Only takes effect if called before onViewCreated; later calls do not update the input view.
   */
  public void setNumber(String number) {
    this.number = number;
  }

  public void setCallback(AddCarInfoActivity.NumberCallback callback) {
    this.callbackCarNumber = callback;
  }

  /**
   * Uses getTag(), which is null until the fragment has been added, so the first show passes no
   * tag.
   */
  public void show(FragmentManager manager) {
    super.show(manager, getTag());
  }
}
