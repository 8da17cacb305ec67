/*
 * Holds a nullable Integer company_id plus BaseData's language field.
 */
package com.lanrovia.interfaces.data;

public class CompanyListData extends BaseData {
    public Integer company_id;
}
