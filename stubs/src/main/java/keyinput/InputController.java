// Part of the stand-in for the parkingwang vehicle keyboard (com.parkingwang:keyboard is not served here; the
// app names its input classes in the package keyinput): joins the keyboard to an InputView, passes each key to
// it and tells the listeners; a PlateTypeListener's button switches between ordinary (7) and new-energy (8)
// plates.
package keyinput;

import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class InputController {
    private final InputView inputView;
    private final List<InputListener> listeners = new ArrayList<>();
    private PlateTypeListener plateTypeListener;

    public abstract static class PlateTypeListener {
        private final Button button;

        public PlateTypeListener(Button button) {
            this.button = button;
        }

        public abstract void onPlateTypeChanged(boolean isNewEnergy);
    }

    public InputController(InputView inputView) {
        this.inputView = inputView;
    }

    public InputController bindPlateTypeListener(PlateTypeListener listener) {
        plateTypeListener = listener;
        if (listener.button != null) {
            listener.button.setOnClickListener(v -> setNewEnergy(!inputView.isNewEnergy()));
        }
        return this;
    }

    public InputController addInputListener(InputListener listener) {
        listeners.add(listener);
        return this;
    }

    void setNewEnergy(boolean newEnergy) {
        inputView.setNewEnergy(newEnergy);
        if (plateTypeListener != null) plateTypeListener.onPlateTypeChanged(newEnergy);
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
        for (InputListener l : new ArrayList<>(listeners)) {
            l.onNumberChanged(number, complete);
            if (complete) l.onNumberCompleted(number, true);
        }
    }
}
