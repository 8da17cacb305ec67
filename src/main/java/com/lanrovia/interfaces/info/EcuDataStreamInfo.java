/*
 * Stream item made of string fields, plus a current and previous reading used to detect changes.
 */
package com.lanrovia.interfaces.info;

import java.io.Serializable;

public class EcuDataStreamInfo implements Serializable {
    public String id;
    public String name;
    public String mode;
    public String length;
    public String command;
    public String range;
    public String unit;
    public String type;
    public String start_position;
    public String parameters;
    public String sort;
    /**
     * 当前值
     */
    public String value = "-";
    /**
     * 之前的值
     */
    public String lastValue = "-";

    /**
     * Both start at "-", so this is false until value changes; for example, value "12" against
     * lastValue "-" gives true.
     */
    public boolean isChangedValue() {
        return !value.equals(lastValue);
    }

    /**
     * Call this after handling a change, so the next isChangedValue compares against this reading.
     */
    public void updateLastValue() {
        lastValue = value;
    }
}
