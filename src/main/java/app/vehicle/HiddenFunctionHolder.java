/*
 * Lazily created holder for a single hidden-function info object that callers set through the
 * public field.
 */
package app.vehicle;

import com.lanrovia.interfaces.JHB.result.CarFuncListResult;

public class HiddenFunctionHolder {
    private final String tag = "HiddenDataManager";
    private static HiddenFunctionHolder instance;
    public CarFuncListResult.CommonHiddenFunctionInfo hiddenFunctionInfo;

    public HiddenFunctionHolder() {

    }

    public static HiddenFunctionHolder getInstance() {
        if (instance == null) {
            instance = new HiddenFunctionHolder();
        }
        return instance;
    }

    /**
     * funcId is not consulted; every id gets the same stored info, null until assigned.
     */
    public CarFuncListResult.CommonHiddenFunctionInfo getHiddenFunctionInfo(Integer funcId) {
        return hiddenFunctionInfo;
    }
}
