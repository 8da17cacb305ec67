/*
 * Brand entry with string id, name, icon URL and sort, plus its value-added items.
 */
package com.lanrovia.interfaces.info;

import java.util.List;

public class CarBrandInfo {
    public String id;
    public String name;
    public String icon_url;
    public String sort;
    /**
     * Null until assigned, because no empty list is created here.
     */
    public List<ValueAddedInfo> value_added_list;
}
