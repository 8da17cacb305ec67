/*
 * Abstract contract for a selection screen: AddItem adds a row keyed by a long id with left and
 * right string arrays, SetOkBtnStatus switches the OK button, and GetRightRetMap returns a map
 * keyed by Long.
 */
package cn.selranix.ysandroidsdk.ysui;

import java.util.HashMap;

public abstract class UIVehicleSelectInterface extends UIBaseInterface {

    public abstract void Init(String titleText);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddItem(long id, String[] leftItems, String[] rightItems);

    public abstract void SetOkBtnStatus(boolean okOn);

    public abstract HashMap<Long, String> GetRightRetMap();
}
