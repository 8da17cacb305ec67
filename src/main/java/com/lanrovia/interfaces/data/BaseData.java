/*
 * Gives subclasses a language field filled at construction.
 */
package com.lanrovia.interfaces.data;

import com.lanrovia.interfaces.LangUtils;

public class BaseData {
    public String language;
    public BaseData() {
        // LangUtils.isEn is always false, so language is always "cn".
        language = LangUtils.isEn()?"en":"cn";
    }
}
