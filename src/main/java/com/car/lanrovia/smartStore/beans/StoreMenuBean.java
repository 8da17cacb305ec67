package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

/**
 * One entry of the store menu: its function id (the guide type), whether it is open, its label,
 * icon and page address. A Java class: fastjson fills it through the no-argument constructor, which
 * it does not take from a Kotlin class that has more than one constructor.
 */
@Keep2
public class StoreMenuBean {
    private int functionId;
    private boolean isOpen;
    private String name;
    private String icon;
    private String url;

    public StoreMenuBean() {
    }

    public StoreMenuBean(int functionId, boolean isOpen) {
        this.functionId = functionId;
        this.isOpen = isOpen;
    }

    public int getFunctionId() { return functionId; }
    public void setFunctionId(int functionId) { this.functionId = functionId; }
    public boolean isOpen() { return isOpen; }
    public void setOpen(boolean open) { isOpen = open; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
