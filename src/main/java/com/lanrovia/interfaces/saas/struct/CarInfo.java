/*
 * Simple id, name and sort record; id starts at 0 and name starts empty.
 */
package com.lanrovia.interfaces.saas.struct;

public class CarInfo {
    public int id;
    public String name;
    public int sort;

    public CarInfo(){
        id = 0;
        name = "";
    }
}
