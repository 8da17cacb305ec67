/*
 * Name and value pair; the constructor overwrites the empty defaults, so null arguments are stored
 * as null.
 */
package com.lanrovia.interfaces.saas.struct;

public class DataItem {
    public String name = "";
    public String value = "";

    public DataItem(String name, String value){
        super();
        this.name = name;
        this.value = value;
    }
}
