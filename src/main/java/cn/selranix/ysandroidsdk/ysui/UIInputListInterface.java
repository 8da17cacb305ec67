/*
 * Abstract contract for an input form: AddItem appends a field with a type byte, default value and
 * maximum length, and GetInt, GetFloat and GetString read a field back by long index as that type.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIInputListInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddItem(String name, String value, byte type, String defaultVal, long maxLength);

    public abstract long GetInt(long index);

    public abstract float GetFloat(long index);

    public abstract String GetString(long index);
}
