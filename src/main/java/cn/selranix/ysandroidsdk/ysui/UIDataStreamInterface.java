/*
 * Abstract contract for a table of name, value and unit rows, which UIActiveTestInterface extends.
 * Rows are appended with AddItem and later addressed by a long index through SetName, SetValue and
 * SetItem. Page bounds and selection are read back through the Get methods.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIDataStreamInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddItem(String name, String value, String unit);

    public abstract void AddItem(String name, String value, String unit, String status);

    public abstract void SetName(long index, String text);

    public abstract void SetValue(long index, String value);

    /**
     * This overload also carries a status type and an rgb value along with the new value.
     */
    public abstract void SetValue(long index, String value, long statusType, long rgb);

    public abstract void SetItem(long index, String name, String value, String unit);

    public abstract void SetItem(long index, String name, String value, String unit, String status);

    public abstract String GetCurrentName(long index);

    public abstract long GetCurrentLine();

    public abstract void SetButtonStatus(long id, boolean bEnabled);

    public abstract long DataStreamSetLine();

    public abstract void SetColumn(long[] columnWidth);

    public abstract long[] GetSelectIndex();

    public abstract long GetCurentPageTop();

    public abstract long GetCurentPageBottom();

    /**
     * Despite the Get prefix this method returns void and takes two long arguments.
     */
    public abstract void GetCurentPageIndex(long topWindow, long bottomIndex);
}
