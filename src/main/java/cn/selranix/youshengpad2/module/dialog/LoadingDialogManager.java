/*
 * Single process-wide holder of loading dialogs, created lazily through the holder-class idiom on
 * the first getInstance call. dismissAll dismisses each dialog in the list, allowing state loss,
 * then empties the list.
 */
package cn.selranix.youshengpad2.module.dialog;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoadingDialogManager {
    List<LoadingDialogNative> dialogs = new ArrayList<>();
    Map<String, LoadingDialogNative> dialogMap = new ArrayMap<>();

    public static LoadingDialogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void dismissAll() {
        for (LoadingDialogNative ldn : dialogs) {
            ldn.dismissAllowingStateLoss();
        }
        dialogs.clear();
    }

    private LoadingDialogManager() {
    }

    private static class SingletonHolder {
        private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    }

}
