/*
 * Serializable holder pairing an int write_off with an order_sn string.
 */
package com.lanrovia.interfaces.JHB.result;

import java.io.Serializable;

public class FuncOrder implements Serializable {
    public int write_off;
    public String order_sn;
}
