/*
 * Receives the three trimmed, non-empty numbers submitted from the edit-info dialog, along with
 * that dialog.
 */
package app.dialog2;

import androidx.appcompat.app.AlertDialog;

public interface EditInfoCallback {
    void onInfoSubmitted(AlertDialog dialog, String roadside, String serverCenter, String afterSales);
}
