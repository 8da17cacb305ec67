/*
 * Holds an authentication record: the auth_type code, auth_state, company full name and tax
 * number.
 */
package com.lanrovia.interfaces.info;

public class AuthRecords {
    /**
     *
     0 未认证
     1 团队认证
     2 企业认证
     3 车友认证
     */
    public int auth_type;
    public int auth_state;
    public String company_full_name;
    public String tax_number;
}
