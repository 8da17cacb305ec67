/*
 * Labour item template whose id and name are both defaulted, so neither starts unset.
 */
package com.lanrovia.interfaces.saas.struct;

public class ItemTemplate {
    public int id = 0;// 工时id，0-创建新工时
    public String name = "";
}
