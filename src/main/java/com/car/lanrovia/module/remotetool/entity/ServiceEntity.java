/*
 * Wraps a list of ServiceInfo records as one IEntity, with a plain getter and setter over that
 * single list.
 */
package com.car.lanrovia.module.remotetool.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;

import java.util.List;

@Keep2
public final class ServiceEntity implements IEntity {
    private List<ServiceInfo> list;

    public final List<ServiceInfo> getList() {
        return this.list;
    }

    public final void setList(List<ServiceInfo> list) {
        this.list = list;
    }
}
