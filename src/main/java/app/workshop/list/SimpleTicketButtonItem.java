/*
 * Holds one SimpleTicket and a click handler for a list row of type 2013 with both dividers and no
 * swiping; setters return the item for chaining.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.SimpleTicket;

import base.ListItem;

public class SimpleTicketButtonItem extends ListItem {
    private SimpleTicket ticket;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public SimpleTicket getTicket() {
        return ticket;
    }

    public SimpleTicketButtonItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SimpleTicketButtonItem setTicket(SimpleTicket ticket) {
        this.ticket = ticket;
        return this;
    }

    @Override
    public int getItemType() {
        // Uses the same SimpleTicket data as SimpleTicketItem but type 2013 instead of 2009, which
        // keeps the two rows apart.
        return 2013;
    }

    @Override
    public boolean hasTopDivider() {
        return true;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return true;
    }
}
