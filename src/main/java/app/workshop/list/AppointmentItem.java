/*
 * Wraps one AppointmentInfo for a list row together with an optional listener for the confirm,
 * cancel, delete and edit actions, and reports a fixed type with both dividers and no swiping.
 */
package app.workshop.list;

import com.lanrovia.interfaces.saas.struct.AppointmentInfo;

import base.ListItem;

public class AppointmentItem extends ListItem {
    private AppointmentInfo appointment;
    /**
     * Null until setListener is called.
     */
    private AppointmentActionListener listener;

    /**
     * Three callbacks receive the row position, while onItemDelete receives the AppointmentInfo
     * itself instead of a position.
     */
    public interface AppointmentActionListener {
        void onItemConfirm(int position);
        void onItemCancel(int position);
        void onItemDelete(AppointmentInfo appointmentInfo);
        void onItemEdit(int position);
    }

    public AppointmentItem(AppointmentInfo appointmentInfo) {
        this.appointment = appointmentInfo;
    }

    public AppointmentInfo getAppointment() {
        return appointment;
    }

    public AppointmentActionListener getListener() {
        return listener;
    }

    public AppointmentItem setListener(AppointmentActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2028;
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
