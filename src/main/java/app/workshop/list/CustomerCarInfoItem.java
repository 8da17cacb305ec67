/*
 * Describes one customer's car row: a CustomerCarInfo, three independent display flags, and two
 * ways to react. The ways to react are a plain View click handler and a CarInfoSelectListener that
 * is handed the car record. All setters return the item for chaining. Nothing here ties the flags
 * together: selecting does not clear highlighting, and this class does not block clicks when
 * clickable is false.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;

import base.ListItem;

public class CustomerCarInfoItem extends ListItem {
    /**
     * Defaults are not selected, not highlighted and clickable; only explicit setter calls change
     * them.
     */
    private boolean selected = false;
    private boolean highlighted = false;
    private boolean clickable = true;
    private View.OnClickListener clickListener;
    private CarInfoSelectListener listener;
    /**
     * Null until setCustomerCarInfo is called; no constructor takes it.
     */
    private CustomerCarInfo customerCarInfo;

    public CustomerCarInfo getCustomerCarInfo() {
        return customerCarInfo;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public CarInfoSelectListener getListener() {
        return listener;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isSelected() {
        return selected;
    }

    public CustomerCarInfoItem setCustomerCarInfo(CustomerCarInfo customerCarInfo) {
        this.customerCarInfo = customerCarInfo;
        return this;
    }

    public CustomerCarInfoItem setListener(CarInfoSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomerCarInfoItem setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public CustomerCarInfoItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public CustomerCarInfoItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CustomerCarInfoItem setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    @Override
    public int getItemType() {
        return 2002;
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

    /**
     * Receives the CustomerCarInfo itself rather than a position, so a handler gets the record
     * directly.
     */
    public interface CarInfoSelectListener {
        void carInfoItemDidSelect(CustomerCarInfo customerCarInfo);
    }
}
