/*
 * Holds one booking: customer and car data, an expected time kept as text, a booking id, a status
 * code and the list of booked projects, with a selected flag. Each field has a plain getter and
 * setter with no validation.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.util.ArrayList;

@Keep2
public final class BookOrderInfo {
    private int carId;
    private String carNumber;
    private String carStyle;
    private String carVin;
    private int customId;
    /**
     * Kept as the raw string; no parsing or format check is done here.
     */
    private String expectTime;
    private int id;
    private String mobile;
    private String name;
    /**
     * May be null; nothing here creates an empty list, so callers must check before iterating.
     */
    private ArrayList<BookOrderProjectInfo> projects;
    /**
     * Changed only through setSelected and not tied to status.
     */
    private boolean selected;
    private int sex;
    /**
     * A bare int code whose meaning is not defined in this class.
     */
    private int status;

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

    public final String getExpectTime() {
        return this.expectTime;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<BookOrderProjectInfo> getProjects() {
        return this.projects;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getSex() {
        return this.sex;
    }

    public final int getStatus() {
        return this.status;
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

    public final void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setProjects(ArrayList<BookOrderProjectInfo> projects) {
        this.projects = projects;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
