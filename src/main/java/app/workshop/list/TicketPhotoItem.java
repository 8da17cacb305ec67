/*
 * Wraps one TicketPhoto given at construction and a listener for delete and view actions, for a
 * list row of type 2023 with no dividers and no swiping.
 */
package app.workshop.list;

import com.lanrovia.interfaces.saas.struct.TicketPhoto;

import base.ListItem;

public class TicketPhotoItem extends ListItem {
    private TicketPhoto photo;
    /**
     * Null until setListener is called.
     */
    private TicketPhotoActionListener listener;

    /**
     * Both callbacks get a position and the photo, so a handler receives both the record and its
     * place.
     */
    public interface TicketPhotoActionListener {
        void onPhotoDelete(int position, TicketPhoto photo);

        void onPhotoView(int position, TicketPhoto photo);
    }

    public TicketPhotoItem(TicketPhoto photo) {
        this.photo = photo;
    }

    public TicketPhotoActionListener getListener() {
        return listener;
    }

    public TicketPhoto getPhoto() {
        return photo;
    }

    public TicketPhotoItem setListener(TicketPhotoActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2023;
    }

    @Override
    public boolean hasTopDivider() {
        return false;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return false;
    }
}
