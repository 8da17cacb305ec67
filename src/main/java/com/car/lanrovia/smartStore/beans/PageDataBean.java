/*
 * Generic page wrapper. list has the type parameter T, so it can hold a whole collection or any
 * other payload, next to counters for complete, not paid, to store and not to store, plus total
 * and totalNum. No code links the counters; each holds whatever was set.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
final public class PageDataBean<T> {
    private int complete;
    /**
     * T is the type of the whole payload, not of its elements; for PageDataBean<List<X>>, getList
     * returns a List<X>.
     */
    private T list;
    private int notPay;
    private int notToStore;
    private int toStore;
    private int total;
    private int totalNum;

    public final int getComplete() {
        return this.complete;
    }

    public final T getList() {
        return this.list;
    }

    public final int getNotPay() {
        return this.notPay;
    }

    public final int getNotToStore() {
        return this.notToStore;
    }

    public final int getToStore() {
        return this.toStore;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getTotalNum() {
        return this.totalNum;
    }

    public final void setComplete(int complete) {
        this.complete = complete;
    }

    public final void setList(T list) {
        this.list = list;
    }

    public final void setNotPay(int notPay) {
        this.notPay = notPay;
    }

    public final void setNotToStore(int notToStore) {
        this.notToStore = notToStore;
    }

    public final void setToStore(int toStore) {
        this.toStore = toStore;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
