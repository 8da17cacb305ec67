/*
 * Holds one page of articles together with its paging numbers (current page, page size and total
 * count) through plain getters and setters.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

import java.util.ArrayList;

@Keep2
public final class ArticleResultBean {
    /**
     * Null until set; nothing here creates an empty list.
     */
    private ArrayList<Article> list;
    private int pageCurrent;
    private int pageSize;
    private int total;

    public final ArrayList<Article> getList() {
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

    public final void setList(ArrayList<Article> list) {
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
