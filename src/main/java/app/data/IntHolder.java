/*
 * Mutable holder with one public int field, zero until assigned.
 */
package app.data;

public class IntHolder {
    public int value;
}
