/*
 * Holds one page of service cases with its paging numbers (current page, page size, total); it is
 * only fields with getters and setters.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.util.ArrayList;

@Keep2
final public class ServiceCaseBean {
    /**
     * Null until setList is called; getList returns the stored ArrayList itself, so a caller's
     * changes show up here.
     */
    private ArrayList<ServiceCaseListBean> list;
    private int pageCurrent;
    private int pageSize;
    private int total;

    public final ArrayList<ServiceCaseListBean> getList() {
        return this.list;
    }

    public final int getPageCurrent() {
        return this.pageCurrent;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setList(ArrayList<ServiceCaseListBean> list) {
        this.list = list;
    }

    public final void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
