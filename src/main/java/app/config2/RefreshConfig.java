/*
 * ListItem subtype exposing a private count through getCount and fixed answers: limit 1000,
 * enabled, not debug, and retryable.
 */
package app.config2;

import base.ListItem;

public class RefreshConfig extends ListItem {
    private int count;

    public int getCount() {return count;}

    @Override
    public int getLimit() {return 1000;}
    @Override
    public boolean isEnabled() {return true;}
    @Override
    public boolean isDebug() {return false;}
    @Override
    public boolean isRetryable() {return true;}
}
