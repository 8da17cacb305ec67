/*
 * Holds one page of history entries together with the paging numbers that came with it (current
 * page, page size, total); it is only fields with getters and setters.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.util.List;

@Keep2
final public class HistoryPushBean {
    /**
     * Not initialised, so getList returns null until setList is called.
     */
    private List<HistoryInfo> list;
    private int pageCurrent;
    private int pageSize;
    private int total;

    public final List<HistoryInfo> getList() {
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

    public final void setList(List<HistoryInfo> list) {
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
