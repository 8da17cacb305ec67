// Stand-in for the parkingwang keyboard's PopupKeyboard (com.parkingwang:keyboard is not served here). The
// members the app calls: attach(inputView, dialog) attaches the keyboard to the input view in the dialog (it shows
// at the bottom of the dialog's window whenever a cell is selected), dismiss(window) dismisses it,
// getController() is the KeyboardInputController, getKeyboardView() the KeyboardView.
package com.parkingwang.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

public class PopupKeyboard {
    private final KeyboardView keyboardView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        keyboardView = new KeyboardView(context);
    }

    public void attach(InputView inputView, Dialog dialog) {
        controller = new KeyboardInputController(inputView);
        keyboardView.setOnKeyListener(controller::onKey);
        inputView.setOnSelectListener(() -> {
            keyboardView.showKeys(inputView.getSelectedIndex());
            if (dialog != null) show(dialog.getWindow());
        });
    }

    private void show(Window window) {
        if (window == null || keyboardView.getParent() != null) return;
        ViewGroup decor = (ViewGroup) window.getDecorView();
        decor.addView(keyboardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss(Window window) {
        if (keyboardView.getParent() instanceof ViewGroup) ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }
}
