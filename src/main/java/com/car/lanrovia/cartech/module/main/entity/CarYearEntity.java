/*
 * Holds one year entry: its id, its year as a string and a platform type.
 */
package com.car.lanrovia.cartech.module.main.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;

@Keep2
public final class CarYearEntity implements IEntity {

    /**
     * Boxed and starting at 0 until a setter runs; because it is an Integer,
     * setPlatform_type(null) leaves it null, and unboxing the getter's result would then throw.
     */
    private Integer platform_type = 0;
    private String year;
    private Integer id;

    public final Integer getId() {
        return this.id;
    }

    public final Integer getPlatform_type() {
        return this.platform_type;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setPlatform_type(Integer platform_type) {
        this.platform_type = platform_type;
    }

    public final void setYear(String year) {
        this.year = year;
    }
}
