/*
 * Serializable pairing of a ticket id with its joined item names, which start empty.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;

public class ItemString implements Serializable {
    public int ticket_id;// 关联的工单id
    public String item_string = "";// 维修项目名称，合并为以/分隔的一个字符串
}
