/*
 * Holds one ecu_id string plus the inherited language field.
 */
package com.lanrovia.interfaces.data;

public class GetCarEcuDataStreamData extends BaseData{
    //ecuid
    public String ecu_id;
}
