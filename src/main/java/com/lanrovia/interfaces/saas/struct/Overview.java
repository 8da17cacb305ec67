/*
 * Named group of DataItem entries; list stays null until assigned.
 */
package com.lanrovia.interfaces.saas.struct;

import java.util.List;

public class Overview {
    public String name = "";
    public List<DataItem> list;
}
