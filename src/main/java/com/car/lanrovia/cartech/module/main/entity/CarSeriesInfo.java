/*
 * Holds a list of vehicle platform infos together with a total count, read and written through
 * plain getters and setters. The total is a separate field, not derived from the list, so it can
 * differ from the list's size.
 */
package com.car.lanrovia.cartech.module.main.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;
import com.talmedex.core.bmwmodel.model.CommonModel;

import java.util.List;

@Keep2
public final class CarSeriesInfo implements IEntity {

    private List<CommonModel.VehiclePlatformInfo> list;
    private int total;

    public final List<CommonModel.VehiclePlatformInfo> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setList(List<CommonModel.VehiclePlatformInfo> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
