/*
 * Stores one SimpleTicket and a click handler for a list row of type 2009 with dividers on both
 * sides and no swiping.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.SimpleTicket;

import base.ListItem;

public class SimpleTicketItem extends ListItem {
    /**
     * No constructor takes the ticket, so both fields stay null until their setters are called;
     * each setter returns the item, so the two can be chained after new.
     */
    private SimpleTicket ticket;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public SimpleTicket getTicket() {
        return ticket;
    }

    public SimpleTicketItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SimpleTicketItem setTicket(SimpleTicket ticket) {
        this.ticket = ticket;
        return this;
    }

    @Override
    public int getItemType() {
        return 2009;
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
