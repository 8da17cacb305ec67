package carcondition;

/**
 * One earlier vehicle-condition check in the pick list: when it was made, the mileage then, its id
 * and whether it is the one selected.
 */
public class CarConditionPopupItem {
    public long time;
    public int mileage;
    public int id;
    public boolean selected;

    public CarConditionPopupItem(long time, int mileage, int id, boolean selected) {
        this.time = time;
        this.mileage = mileage;
        this.id = id;
        this.selected = selected;
    }
}
