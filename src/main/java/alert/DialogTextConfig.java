package alert;

/** One text of the app's default dialogs (a title or a button label). */
public class DialogTextConfig {
    private String text;

    public DialogTextConfig setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }
}
