/*
 * Holds one page of a customer list: the customers, a Summary object, paging numbers, a total and
 * a cid value, each through a plain getter and setter.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.util.ArrayList;

@Keep2
public final class ConsumerListResponse {
    private int cid;
    /**
     * Null until set; no empty list is created here.
     */
    private ArrayList<Customer> customerList;
    private int pageCurrent;
    private int pageSize;
    private Summary summary;
    /**
     * Stored as given, not computed from customerList.
     */
    private int total;

    public final int getCid() {
        return this.cid;
    }

    public final ArrayList<Customer> getCustomerList() {
        return this.customerList;
    }

    public final int getPageCurrent() {
        return this.pageCurrent;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final Summary getSummary() {
        return this.summary;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCid(int cid) {
        this.cid = cid;
    }

    public final void setCustomerList(ArrayList<Customer> customerList) {
        this.customerList = customerList;
    }

    public final void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setSummary(Summary summary) {
        this.summary = summary;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
