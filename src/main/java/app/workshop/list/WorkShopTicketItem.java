/*
 * Holds one WorkShopTicket and a click handler for a list row of type 2024 with dividers on both
 * sides and no swiping.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.WorkShopTicket;

import base.ListItem;

public class WorkShopTicketItem extends ListItem {
    /**
     * No constructor takes the ticket, so it stays null until setTicket; that setter returns the
     * item, so it can be chained with setClickListener.
     */
    private WorkShopTicket ticket;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public WorkShopTicket getTicket() {
        return ticket;
    }

    public WorkShopTicketItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public WorkShopTicketItem setTicket(WorkShopTicket ticket) {
        this.ticket = ticket;
        return this;
    }

    @Override
    public int getItemType() {
        return 2024;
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
