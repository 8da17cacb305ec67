package com.talmedex.base.widget.editView;

import android.content.Context;
import android.util.AttributeSet;

import com.talmedex.base.widget.nightmode.NightEditText;

/**
 * EditText whose cursor is always placed at the end
 */

public class CursorEditView extends NightEditText {

    public CursorEditView(Context context) {
        super(context);
    }

    /**
     * A caret with no selection is always moved to the end of the text, so the user can only type
     * or delete at the end. A selected range is left as it is.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //No text is selected, only the cursor is shown
        if (selStart == selEnd) {
            //Put the cursor at the end.
            setSelection(getText().length());
        }
    }

    public CursorEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
