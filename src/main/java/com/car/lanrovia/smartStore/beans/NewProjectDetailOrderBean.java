/*
 * Holds an order's payment summary: ids, total, amount due, discount, pay status and a per-project
 * payment list. It has plain getters and setters and no parcel support.
 */
package com.car.lanrovia.smartStore.beans;

import java.util.ArrayList;

public class NewProjectDetailOrderBean {

    private int uniqueId = 0;
    private int allPay = 0;
    private int payStatus = 0;
    /**
     * The field and its getter are long, but setNeedPay takes an int, so any value set through the
     * setter stays within the int range.
     */
    private long needPay = 0;
    private int discountMoney = 0;
    private String orderSn = "";


    /**
     * No initialiser, so getProjects returns null until setProjects is called.
     */
    private ArrayList<NewProjectDetailPayInfo> projects;

    public int getAllPay() {
        return allPay;
    }

    public int getDiscountMoney() {
        return discountMoney;
    }

    public long getNeedPay() {
        return needPay;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public ArrayList<NewProjectDetailPayInfo> getProjects() {
        return projects;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setAllPay(int allPay) {
        this.allPay = allPay;
    }

    public void setDiscountMoney(int discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setProjects(ArrayList<NewProjectDetailPayInfo> projects) {
        this.projects = projects;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }
}
