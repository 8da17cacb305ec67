/*
 * Holds one project inside a booking: order number, project id, name, price and a pay indicator.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
public final class BookOrderProjectInfo {
    /**
     * An int, not a boolean: isPay() returns it as is, and its setter is named setPay.
     */
    private int isPay;
    private String orderSn;
    private int projectId;
    private String projectName;
    /**
     * Whole-number price; this class sets no unit or scale.
     */
    private int projectPrice;

    public final String getOrderSn() {
        return this.orderSn;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    public final String getProjectName() {
        return this.projectName;
    }

    public final int getProjectPrice() {
        return this.projectPrice;
    }

    public final int isPay() {
        return this.isPay;
    }

    public final void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public final void setPay(int isPay) {
        this.isPay = isPay;
    }

    public final void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public final void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public final void setProjectPrice(int projectPrice) {
        this.projectPrice = projectPrice;
    }
}
