/*
 * Base for per-type extra data; text items use it empty, and clone returns this same instance.
 */
package com.talmedex.core.lua.model.template;

import java.io.Serializable;

/**
 * YSUIMessageExpand
 *
 */
public class YSUIMessageExpand implements Serializable {

    /**
     * clone
     * @return YSUIMessageExpand
     */
    @Override
    public YSUIMessageExpand clone() {
        return this;
    }
}
