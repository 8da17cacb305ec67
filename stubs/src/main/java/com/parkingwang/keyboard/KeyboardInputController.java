// Part of the stand-in for the parkingwang vehicle keyboard (com.parkingwang:keyboard is not served here): joins
// the keyboard to an InputView, passes each key to it and tells the OnInputChangedListeners; a ButtonProxyImpl's
// button switches between ordinary (7) and new-energy (8) plates (bindLockTypeProxy).
package com.parkingwang.keyboard;

import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {
    private final InputView inputView;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private ButtonProxyImpl plateTypeListener;

    public abstract static class ButtonProxyImpl {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        public abstract void onNumberTypeChanged(boolean isNewEnergy);
    }

    public KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
    }

    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl listener) {
        plateTypeListener = listener;
        if (listener.button != null) {
            listener.button.setOnClickListener(v -> setNewEnergy(!inputView.isNewEnergy()));
        }
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    void setNewEnergy(boolean newEnergy) {
        inputView.setNewEnergy(newEnergy);
        if (plateTypeListener != null) plateTypeListener.onNumberTypeChanged(newEnergy);
        changed();
    }

    /** A key of the keyboard: a character, or null for delete. */
    public void onKey(String key) {
        if (key == null) {
            inputView.deleteChar();
        } else {
            inputView.putChar(key);
        }
        changed();
    }

    private void changed() {
        String number = inputView.getNumber();
        boolean complete = inputView.isComplete();
        for (OnInputChangedListener l : new ArrayList<>(listeners)) {
            l.onChanged(number, complete);
            if (complete) l.onCompleted(number, true);
        }
    }
}
