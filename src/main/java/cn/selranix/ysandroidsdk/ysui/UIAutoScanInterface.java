/*
 * Abstract contract for an auto-scan screen. Init sets the title, rows are added with AddItem and
 * later changed by long index through SetItem and its bDtc overload, and Show returns a long.
 */
package cn.selranix.ysandroidsdk.ysui;

import org.json.JSONException;

public abstract class UIAutoScanInterface extends UIBaseInterface {

    public abstract void Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddItem(String name);

    public abstract void SetItem(long index, String name, String text, long state);

    public abstract void SetItem(long index, boolean bDtc, String name, String text, long state);

    /**
     * Declared to throw JSONException, so callers must catch or propagate it; SetItemResult is
     * declared the same way.
     */
    public abstract void UpdateItemDtcInfo(long index, String dtcInfoJson) throws JSONException;

    public abstract void DeleteItem(long index);

    public abstract void SetItemToEnd(long index);

    public abstract void SetItemResult(long index, String result) throws JSONException;

    public abstract void SetClearDtcFinishStatus();

    public abstract void SetScanTotal(long total);

    public abstract void SetLongStatusText(boolean bLongStatusText);

    public abstract void SetTestPlanButtonVisible(boolean visible);

}
