/*
 * Builds the reply passed to a Lua button callback, with one entry per message in order. Each
 * entry carries the message id and the user's choice as a nested JSON string. List items report
 * their selected id, input items their text, and other types an empty string.
 */
package com.talmedex.core.lua.model.template;

import com.talmedex.base.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * YSUIResult
 *
 */
public class YSUIResult {
    public static class YSUIResultItemIDType implements Serializable {
        public int id;
    }

    public static class YSUIResultItemInputType implements Serializable {
        public String input;
    }

    public static class YSUIResultItem {
        public int id;
        // 根据type来确定YSUIResultItemIDType或YSUIResultItemInputType或""
        public String content;

        /**
         * Example: a list item with id 4 and default_id 2 yields id 4 and content holding an
         * id-type object with id 2; an input item holds an input-type object with its text.
         */
        public YSUIResultItem(YSUIMessage message) {
            id = message.id;

            switch (message.type) {
                case IUIMessageType.TYPE_LIST:
                    // The cast holds when the expand part was parsed from content, since the
                    // parser picks the class by the same type.
                    setIdContent(((YSUIMessageExpandList) message.getExpandUIMessage()).default_id);
                    break;
                case IUIMessageType.TYPE_INPUT:
                    setInputContent(((YSUIMessageExpandInput) message.getExpandUIMessage()).default_text);
                    break;
                case IUIMessageType.TYPE_TEXT:
                case IUIMessageType.TYPE_NONE:
                default:
                    content = "";
            }
        }

        private void setIdContent(int default_id) {
            YSUIResultItemIDType idType = new YSUIResultItemIDType();
            idType.id = default_id;
            content = JsonUtil.toString(idType);
        }

        private void setInputContent(String text) {
            YSUIResultItemInputType inputType = new YSUIResultItemInputType();
            inputType.input = text;
            content = JsonUtil.toString(inputType);
        }
    }

    public List<YSUIResultItem> item = new ArrayList<>();

    /**
     * Keeps message order; an empty message list gives an empty item list.
     */
    public YSUIResult(List<YSUIMessage> messages) {
        for (YSUIMessage UIMessage : messages) {
            item.add(new YSUIResultItem(UIMessage));
        }
    }
}
