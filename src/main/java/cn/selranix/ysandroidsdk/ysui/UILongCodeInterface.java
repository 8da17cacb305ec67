/*
 * Abstract contract for a long-code entry screen: SetCodeLen sets a maximum length, AddItem adds a
 * field with a format byte and default, and the entry is read back as bytes with GetHex or as text
 * with GetString.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UILongCodeInterface extends UIBaseInterface {
    public abstract void Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void SetCodeLen(int maxLen);

    public abstract void AddItem(String name, String text, byte formatByte, String defaultValue);

    public abstract byte[] GetHex();

    public abstract String GetString();
}
