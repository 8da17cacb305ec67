/*
 * Abstract screen contract that extends UIDataStreamInterface, so a subclass must implement every
 * data-stream method as well as the status bar, select rows, input rows and buttons declared here.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIActiveTestInterface extends UIDataStreamInterface {

    public abstract void ShowHeader(boolean show);//是否显示表头

    public abstract void AddStatus(String[] statusTexts);//添加状态栏按钮

    public abstract void SetStatus(long statusId);//设置状态栏选中的ID

    public abstract long GetItemCount();

    /**
     * Two overloads are declared; the second also takes a caption before the select-item caption.
     */
    public abstract void AddSelectItem(String serSelectItemCaption, String[] serSelectList, String defaultSelected);
    public abstract void AddSelectItem(String caption, String serSelectItemCaption, String[] serSelectList, String defaultSelected);

    public abstract void AddInputItem(String serInputItemCaption, String[] buttonCaption, String initInput, byte nNumberInputType);

    public abstract void AddButton(String buttonCaption, boolean bEnabled);

    public abstract long GetSelectItemIndex(long index);

    public abstract String GetSelectItemValue(long index);

    public abstract String GetInputItemValue(long index);

    /**
     * Re-declares the inherited abstract SetButtonStatus, so concrete subclasses must still supply
     * it; nothing is added here.
     */
    @Override
    public abstract void SetButtonStatus(long index, boolean enabled);

    public abstract void RemoveLine(long index);

    public abstract void RemoveLineBelow(long index);

    public abstract void SetButtonText(long id, String text);
}
