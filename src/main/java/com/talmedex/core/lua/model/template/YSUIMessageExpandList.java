/*
 * Extra data for list items: the selectable entries and the selected entry's id, which YSUIResult
 * reports back to Lua.
 */
package com.talmedex.core.lua.model.template;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * YSUIMessageExpandList
 *
 */
public class YSUIMessageExpandList extends YSUIMessageExpand {

    public static class YSListItem implements Serializable {
        public int id = 0;
        public String text = "";
    }

    public int default_id = 0;
    public List<YSListItem> item = new ArrayList<>();

    /**
     * Returns the text of the first entry whose id equals default_id, or an empty string when none
     * matches.
     */
    public String getDefaultText() {
        for (YSListItem listItem : item) {
            if (listItem.id == default_id) {
                return listItem.text;
            }
        }
        return "";
    }

    @Override
    public YSUIMessageExpand clone() {

        YSUIMessageExpandList result = new YSUIMessageExpandList();
        result.default_id = default_id;
        // A new list that holds the same entry objects, so editing an entry's fields affects both
        // copies.
        result.item.addAll(item);
        return result;
    }
}
