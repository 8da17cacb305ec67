/*
 * Abstract contract for a message dialog. One of the Init forms, InitQuick or InitBrush sets
 * caption, text, flags and timeout, buttons are added with their own ids, and Show returns a long.
 * Show is declared to throw InterruptedException, so callers must handle an interrupted wait.
 */
package cn.selranix.ysandroidsdk.ysui;

public abstract class UIMessageBoxInterface extends UIBaseInterface {

    public abstract void Init(String messageText, long timeout);

    public abstract void Init(String messageText, long timeout, String caption);

    public abstract void Init(String caption, String text, long flags, long timeoutSeconds);

    public abstract void Init(boolean canCancel, String caption, String text, long flags, long timeoutSeconds);

    public abstract void InitQuick(String caption, String text, long flags, long timeoutSeconds);

    public abstract void InitBrush(String caption, boolean isSelect, String text);

    public abstract long Show() throws InterruptedException;

    public abstract void ShowBackButton(boolean show);

    public abstract void SetText(String text);

    public abstract void SetTitleText(String caption);

    /**
     * Each button carries a caller-chosen id, and SetButtonStatus takes that id to enable or
     * disable the button.
     */
    public abstract void AddButton(String name, long id);

    public abstract void SetButtonStatus(long buttonId, boolean enabled);

    public abstract void SetProgressShowText(String text);

    public abstract void SetProgressIpos(long pos);
}
