/*
 * Holds the list of CounterPartsEntity values for an IEntity; the setter stores the given list
 * reference and the getter returns it.
 */
package com.car.lanrovia.module.main.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;

import java.util.List;

@Keep2
public final class CounterPartsInfo implements IEntity {

    private List<CounterPartsEntity> list;

    public final List<CounterPartsEntity> getList() {
        return list;
    }

    public final void setList(List<CounterPartsEntity> list) {
        this.list = list;
    }
}
