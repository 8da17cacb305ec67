/*
 * Holds a list of orders and a total count, with plain getters and setters.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.util.List;

@Keep2
public final class ConsumerOrderbean {
    private List<Order> list;
    /**
     * Stored separately from list, so it can differ from list.size().
     */
    private int total;

    public final List<Order> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setList(List<Order> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
