/*
 * Adds identity_type and username to the language field inherited from BaseData.
 */
package com.lanrovia.interfaces.JHB.data;

import com.lanrovia.interfaces.data.BaseData;

public class CarLoginWithRegisterData extends BaseData {

    public Integer identity_type;
    public String username;

}
