package com.talmedex.base.widget.editView;

import android.text.Editable;
import android.widget.EditText;

public class TextDecimalUtils {


    /**
     * 限制输入的整数位数和小数位数，超出时删除光标前刚输入的字符
     */
    public static void trimDecimal(Editable s, EditText et, int integerDigits, int decimal) {

        String temp = s.toString();
        int posDecimal = temp.indexOf(".");
        // Each call deletes just the one character before the cursor (the last character when the
        // cursor is at the start or absent), so it expects one character
        // to have been added since the last check.
        int selectionEnd = et.getSelectionStart();
        if (selectionEnd <= 0) {
            selectionEnd = s.length();
        }

        //如果没有小数点
        if (posDecimal < 0) {
            if (temp.length() > integerDigits) {
                s.delete(selectionEnd - 1, selectionEnd);
            }
            return;
        }
        //小数点超过整数位数
        if (posDecimal > integerDigits) {
            s.delete(selectionEnd - 1, selectionEnd);
            return;
        }

        //小数位数最多decimal位
        if ((temp.length() - posDecimal - 1) > decimal) {
            // Example: with decimal 2, "12.345" has 3 digits after the point, so the character
            // before the cursor is removed.
            s.delete(selectionEnd - 1, selectionEnd);
        }
    }


}
