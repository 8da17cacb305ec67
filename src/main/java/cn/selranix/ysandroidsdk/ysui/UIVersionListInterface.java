/*
 * Abstract contract for a list of name and value pairs; the second AddItem overload also takes a
 * hardValue string.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIVersionListInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddItem(String name, String value);

    public abstract void AddItem(String name, String value, String hardValue);
}
