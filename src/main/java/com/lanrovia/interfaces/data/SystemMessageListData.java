/*
 * Holds only a page number, an Integer that starts null.
 */
package com.lanrovia.interfaces.data;

public class SystemMessageListData {

    /**
     * 页数
     */
    public Integer pages;
}
