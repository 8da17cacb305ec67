/*
 * Wraps one InteractiveMessage from the server's list result as a list row that reports view type
 * 2005, so an adapter can choose the row's holder by that number.
 */
package message;

import com.lanrovia.interfaces.result.InteractiveMessageListResult;

import base.ListItem;

/**
 * An interactive message row (replies and comments to the user; view type 2005).
 */
public class InteractiveMessageItem extends ListItem {
    private InteractiveMessageListResult.InteractiveMessage message;

    @Override
    public int getItemType() {
        return 2005;
    }

    /**
     * Replaces any earlier message and returns this, so a row is created and filled in one
     * expression.
     */
    public InteractiveMessageItem fromMessage(InteractiveMessageListResult.InteractiveMessage message) {
        this.message = message;
        return this;
    }

    public InteractiveMessageListResult.InteractiveMessage getMessage() {
        return message;
    }
}
