/*
 * Forms the first link after login. Unless needsObdReset is set, a tag-3 operation shows the
 * test-function tip and waits for ObdDialogListener. Every other case goes straight to the OBD
 * readiness check.
 */
package app.telvitix;

import app.dialog2.DialogHelper;

class ObdCheckRunnable implements Runnable {
    final BaseTelviTix owner;
    final int subFuncId;
    final Runnable callback;

    ObdCheckRunnable(BaseTelviTix center, int subFuncId, Runnable callback) {
        this.owner = center;
        this.subFuncId = subFuncId;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (owner.isCarBusy()) {
            owner.ensureReadyThen(subFuncId, callback);
        } else if (owner.isTagThree()) {
            DialogHelper.showTestFunctionTip(new ObdDialogListener(this));
        } else {
            owner.ensureReadyThen(subFuncId, callback);
        }
    }
}
