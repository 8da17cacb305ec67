/*
 * Abstract contract for a code-list screen. Init takes a title and item count, AddCode appends one
 * code string, DeleteAllItems clears the list and GetCurSelect returns the current selection as a
 * long.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIDTCListInterface extends UIBaseInterface {

    public abstract void Init(String title, long itemCount);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract void AddCode(String dtc);

    public abstract void DeleteAllItems();

    public abstract long GetCurSelect();

    /**
     * Returns a long, unlike the void AddButton of several sibling contracts.
     */
    public abstract long AddButton(String button);

    public abstract void SetIsEraseButton(boolean bEraseButton);

    public abstract void SetWeights(long[] weights);

    public abstract void SetLongStatusText(boolean bLongStatusText);
}
