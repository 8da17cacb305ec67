/*
 * Abstract contract for a screen of drop-down rows with buttons that can be enabled or disabled;
 * GetResult returns a map keyed by Long.
 */
package cn.selranix.ysandroidsdk.ysui;

import java.util.HashMap;

public abstract class UIComboBoxInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract boolean AddButton(String buttonString, boolean bEnabled);

    /**
     * Each row is placed at an explicit index and carries a default string, the list of choices
     * and a help message.
     */
    public abstract boolean AddOneData(long index, String dataName, String defaultString, String[] dataList, String itemHelpMsg);

    public abstract boolean SetButtonStatus(long index, boolean enabled);

    public abstract HashMap<Long, String> GetResult();
}
