/*
 * Receives the inspection item after a view changes its state or remark.
 */
package carcondition;

import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;

public interface CarConditionItemListener {
    void onItemChanged(CarConditionDetailSubListItem item);
}
