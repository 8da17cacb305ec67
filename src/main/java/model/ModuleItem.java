package model;

/**
 * One maintenance module of the VW controller: its data id, the value read from the car and the
 * value to write when nothing was read.
 */
public class ModuleItem {
    public String id;
    public String currentValue = "";
    public String defaultValue = "";

    public ModuleItem(String id) {
        this.id = id;
    }
}
