/*
 * Holds a list of TrailBean entries with a total count, as a plain bean.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.util.ArrayList;

@Keep2
public final class ConsumerTrailBean {
    private ArrayList<TrailBean> list;
    /**
     * Set independently of list; nothing here keeps it equal to list.size().
     */
    private int total;

    public final ArrayList<TrailBean> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setList(ArrayList<TrailBean> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
