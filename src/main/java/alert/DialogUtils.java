package alert;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The defaults of the app's alert dialogs, set once at start: where the title and the confirm and
 * cancel labels come from (read each time a dialog is built, so they follow the current language),
 * the message typeface, text size (px) and colour.
 */
public class DialogUtils {

    public interface FirstTextProvider {
        DialogTextConfig getText();
    }

    public interface SecondTextProvider {
        DialogTextConfig getText();
    }

    private static final DialogUtils INSTANCE = new DialogUtils();

    private Context context;
    private FirstTextProvider titleText;
    private SecondTextProvider confirmText;
    private SecondTextProvider cancelText;
    private Typeface typeface;
    private int messageTextSize;
    private int messageTextColor;

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context, FirstTextProvider titleText, SecondTextProvider confirmText,
                     SecondTextProvider cancelText, Typeface typeface, int messageTextSize, int messageTextColor) {
        this.context = context;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.typeface = typeface;
        this.messageTextSize = messageTextSize;
        this.messageTextColor = messageTextColor;
    }
}
