/*
 * Holds a list of year entries with a total count; the count is stored on its own and is not
 * computed from the list.
 */
package com.car.lanrovia.cartech.module.main.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;

import java.util.List;

@Keep2
public final class CarYearInfo implements IEntity {

    private List<CarYearEntity> list;
    private int total;

    public final List<CarYearEntity> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setList(List<CarYearEntity> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
