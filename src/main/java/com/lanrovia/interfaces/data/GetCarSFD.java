/*
 * Four string fields, all null until set, plus BaseData's language.
 */
package com.lanrovia.interfaces.data;

public class GetCarSFD extends BaseData {
    public String brandKey;
    public String vin;
    public String token;
    public String addr;
}
