/*
 * Runs after the login check for a submit. A result of 0 with neither text nor pictures shows an
 * empty-input toast. Otherwise it shows the loading dialog and starts the upload and submit, and
 * the bar dismisses that dialog when it finishes. Other results do nothing.
 */
package com.car.lanrovia.base.view;

import android.text.TextUtils;

import app.login.model.LoadingCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.DialogUtils;
import com.talmedex.base.utils.ToastUtil;

class SubmitResultCallback implements LoadingCallback {

    final SubmitClickListener clickListener;

    SubmitResultCallback(SubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(int i) {
        if (i == 0) {
            // Repeats the bar's content check because hasContent is private there; whitespace-only
            // text counts as empty.
            if (TextUtils.isEmpty(clickListener.layout.inputEdit.getText().toString().trim()) && clickListener.layout.pictureList.getUploadPicPathList().isEmpty()) {
                ToastUtil.toastText(R.string.QAS_v2_comment_toast_input_empty);
            } else {
                DialogUtils.showDefaultLoading();
                clickListener.layout.uploadAndSubmit(clickListener.callback);
            }
        }
    }
}
