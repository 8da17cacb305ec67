/*
 * Holds a page number, with a setter that can be chained.
 */
package com.lanrovia.interfaces.data;

/**
 * 公测状态查询接口
 */
public class PublicTestingListData extends BaseData{

    /**
     * 页数 从1开始
     */
    public int pages = 0;

    /**
     * Returns this so the call can follow construction, e.g. new
     * PublicTestingListData().setPages(1).
     */
    public PublicTestingListData setPages(int pages) {
        this.pages = pages;

        return this;
    }
}
