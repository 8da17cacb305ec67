/*
 * Loading dialog with a light dim that outside taps cannot close, shared between callers through a
 * show count. showAddCount shows the dialog only when the count goes from 0 to 1, and
 * dismissSubCount closes it only when the count returns to 0. Calls must be paired: two shows
 * followed by one dismiss leave it visible.
 */
package cn.selranix.youshengpad2.module.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.car.lanrovia.dialog.ViewFinder;

public class LoadingDialogNative extends BaseDialog {

    private int showCount = 0;

    @Override
    public int intLayoutId() {
        return 2131493068;
    }

    @Override
    public void convertView(ViewFinder viewFinder, BaseDialog baseDialog) {
        baseDialog.setDimAmount(0.2f);
        baseDialog.setOutCancel(false);
    }

    public void showAddCount(FragmentManager manager) {
        if (showCount == 0) {
            show(manager);
        }
        showCount++;
    }

    public void dismissSubCount() {
        showCount = showCount - 1;
        if (showCount == 0) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
