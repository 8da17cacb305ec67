/*
 * Selects the banner kind by an int; type defaults to TYPE_QUESTION, i.e. 1.
 */
package com.lanrovia.interfaces.data;

public class BannerListData extends BaseData {
    // 类型: 1: 问答详情页banner 2: 首页banner
    public int type =TYPE_QUESTION;

    public final static  int TYPE_QUESTION = 1;
    public final static  int TYPE_MAIN = 2;
}
