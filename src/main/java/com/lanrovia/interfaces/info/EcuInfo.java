/*
 * Serializable ECU entry with string id, name, send and receive addresses, parameters and sort.
 */
package com.lanrovia.interfaces.info;

import java.io.Serializable;

public class EcuInfo implements Serializable {
    public String id;
    public String name;
    public String send_address;
    public String receive_address;
    public String parameters;
    public String sort;
}
