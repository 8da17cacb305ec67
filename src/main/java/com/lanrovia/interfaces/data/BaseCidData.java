/*
 * Adds an int cid, starting at 0, to BaseData's language field.
 */
package com.lanrovia.interfaces.data;

public class BaseCidData extends BaseData {
    public int cid = 0;
}
