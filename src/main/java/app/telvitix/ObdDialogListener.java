/*
 * Answers the test-function tip. A false answer resumes the chain at ensureReadyThen with the same
 * subFuncId and callback. A true answer leaves the chain stopped.
 */
package app.telvitix;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogCallback;

class ObdDialogListener implements DialogCallback {
    final ObdCheckRunnable parent;

    ObdDialogListener(ObdCheckRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(AlertDialog dialog, boolean b) {
        if (!b) {
            parent.owner.ensureReadyThen(parent.subFuncId, parent.callback);
        }
    }
}
