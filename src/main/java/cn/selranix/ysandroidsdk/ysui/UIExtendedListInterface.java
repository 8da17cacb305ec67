/*
 * Abstract contract for a list screen built from mixed elements. Each Add method returns a long,
 * and the Set methods take a long index to change text, prompt text, a button caption or one table
 * cell later.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIExtendedListInterface extends UIBaseInterface {

    public abstract void Init(String title);

    public abstract long Show();

    public abstract void ShowBackButton(boolean show);

    public abstract long AddText(String text);

    public abstract long AddPromptText(String text);

    public abstract long AddButton(String buttonText);

    public abstract long AddBottomButton(String buttonText);

    /**
     * Table contents are passed as an Object array together with a column count; SetTable later
     * addresses one cell by index, row and column.
     */
    public abstract long AddTable(Object[] tableData, long columns);

    public abstract void SetPromptText(long index, String text);

    public abstract void SetButtonText(long index, String text);

    public abstract void SetText(long index, String text);

    public abstract void SetTable(long index, long row, long column, String content);
}
