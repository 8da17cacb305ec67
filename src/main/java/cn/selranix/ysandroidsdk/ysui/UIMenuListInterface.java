/*
 * Abstract contract for a menu screen. Items and head items are added with a name, an optional
 * description, a long id and the bMenu flag, and Show returns a long. Init has a second form that
 * also takes a language value.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIMenuListInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract boolean Init(String title, long language);

    public abstract void AddItem(String name, long id, boolean bMenu);

    public abstract void AddItem(String name, String description, long id, boolean bMenu);

    public abstract void AddHeadItem(String name, long id, boolean bMenu);

    public abstract void AddHeadItem(String name, String description, long id, boolean bMenu);

    public abstract void SetSelectedItem(long index);

    public abstract void SetCurSelectedItem(long index);

    public abstract void ClearItems();

    public abstract long GetCurHeadId();
}
