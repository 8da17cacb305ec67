/*
 * Pairs a search keyword with a page number; both stay null until assigned.
 */
package com.lanrovia.interfaces.data;

public class ProblemListData {

    /**
     * 搜索关键词
     */
    public String key_word;

    /**
     * 页数
     */
    public Integer pages;
}
