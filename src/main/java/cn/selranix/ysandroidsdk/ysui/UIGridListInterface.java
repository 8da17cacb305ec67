/*
 * Abstract contract for a grid screen. Header titles and weights describe the columns, AddItem
 * appends a row as a String array, and rows and cells are then changed or removed by long index.
 * The selection is read with GetCurSelect and set with SetCurSelect.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIGridListInterface extends UIBaseInterface {

    public abstract boolean Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void SetHeaderTitles(String[] titles);

    public abstract void SetTitleText(String text);

    public abstract void AddItem(String[] values);

    public abstract void AddButton(String buttonText);

    /**
     * Takes two indices, index and itemIndex, plus the new cell text.
     */
    public abstract void SetItemValue(long index, long itemIndex, String value);

    public abstract void DeleteItem(long index);

    public abstract void DeleteAllItems();

    public abstract long GetItemCount();

    public abstract void SetWeights(long[] weights);

    public abstract void SetHeaderText(long index, String text);

    public abstract void SetButtonText(long index, String text);

    public abstract void SetButtonStatus(long index, boolean enabled);

    public abstract long GetCurSelect();

    public abstract void SetCurSelect(long index);
}
