/*
 * Holds one customer and car pairing: ids, plate, style, VIN, contact details and sex, plus a
 * selected flag. It is a plain mutable bean with one getter and one setter per field and no
 * checks.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
public final class BookCustomInfo {
    /**
     * Int fields default to 0 and String fields to null when never set.
     */
    private int carId;
    private String carNumber;
    private String carStyle;
    private String carVin;
    private int customId;
    private String mobile;
    private String name;
    /**
     * Not derived from any other field; it changes only through setSelected and is read through
     * getSelected rather than an is-prefixed getter.
     */
    private boolean selected;
    /**
     * Stored as a bare int; this class gives no meaning to its values.
     */
    private int sex;

    public final int getCarId() {
        return this.carId;
    }

    public final String getCarNumber() {
        return this.carNumber;
    }

    public final String getCarStyle() {
        return this.carStyle;
    }

    public final String getCarVin() {
        return this.carVin;
    }

    public final int getCustomId() {
        return this.customId;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getSex() {
        return this.sex;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }

    public final void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public final void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public final void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public final void setCustomId(int customId) {
        this.customId = customId;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }
}
