/*
 * Wraps a list of ObdInfo records in one list property; the getter returns whatever reference was
 * last set.
 */
package com.car.lanrovia.module.user_center.login.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;
import com.lanrovia.interfaces.info.ObdInfo;

import java.util.List;

@Keep2
public final class ObdEntity implements IEntity {
    private List<ObdInfo> list;

    public List<ObdInfo> getList() {
        return list;
    }

    public void setList(List<ObdInfo> list) {
        this.list = list;
    }
}
