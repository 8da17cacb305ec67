/*
 * JSON wrapper for updateItem; item holds replacement messages matched by id.
 */
package com.talmedex.core.lua.model.template;

import java.io.Serializable;
import java.util.List;

/**
 * YSUpdateUIMessage
 *
 */
public class YSUpdateUIMessage implements Serializable {
    public List<YSUIMessage> item;
}
