/*
 * Callback contract reporting which button closed a dialog to its owner.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

public interface DialogCallback {
    void onResult(AlertDialog dialog, boolean confirm);
}
