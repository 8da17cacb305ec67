/*
 * Abstract contract for a list of name and value pairs added with AddItem after Init sets the
 * title.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIVehicleInfoListInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddItem(String name, String value);
}
