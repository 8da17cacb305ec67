/*
 * Holds module permission strings in a list that starts empty; the class is marked Serializable.
 */
package com.lanrovia.interfaces.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyModulePowerResult implements Serializable
{
    public List<String> module_power = new ArrayList<>();
}
