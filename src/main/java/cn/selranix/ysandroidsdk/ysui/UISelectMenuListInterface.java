/*
 * Abstract contract for a multi-select list: AddItem adds a name with its initial selected state,
 * and GetSelectItems returns the chosen items as a long array.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UISelectMenuListInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddItem(String name, boolean selected);

    public abstract void ClearItems();

    public abstract long[] GetSelectItems();
}
