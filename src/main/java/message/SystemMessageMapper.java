/*
 * Holds one SystemMessage as a list row of view type 2006, for a holder to read through
 * getSystemMessage.
 */
package message;

import com.lanrovia.interfaces.result.SystemMessageListResult;

import base.ListItem;

/**
 * A system message row (view type 2006).
 */
public class SystemMessageMapper extends ListItem {
    private SystemMessageListResult.SystemMessage systemMessage;

    @Override
    public int getItemType() {
        return 2006;
    }

    /**
     * map converts nothing: it stores the given message, replacing any earlier one, and returns
     * this for chaining.
     */
    public SystemMessageMapper map(SystemMessageListResult.SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
        return this;
    }

    public SystemMessageListResult.SystemMessage getSystemMessage() {
        return systemMessage;
    }
}
