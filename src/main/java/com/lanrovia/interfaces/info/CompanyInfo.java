/*
 * Company account data: identifiers, a certification state and auth_type, tax and address text, a
 * role list and an auth record, plus three nested holder types. Fancier derives one flag from
 * auth_type.
 */
package com.lanrovia.interfaces.info;

import java.util.ArrayList;

public class CompanyInfo {
    public static final int STATE_NOT_CERTIFICATION = 0;
    public static final int STATE_CERTIFICATION = 1;
    /**
     * Shares the value 1 with STATE_CERTIFICATION, so a state check against either constant gives
     * the same result.
     */
    public static final int STATE_CERTIFICATION_TEAM = 1;
    public static final int STATE_CERTIFICATION_COMPANY = 2;

    public int cid;
    public int auth;
    public String name;
    public String companyName;
    public int state;
    public String customer_type;
    public String goods_name;

    /**
     * auth_type 0 未认证 1 团队 2 车企 3 车友
     */
    public int auth_type;
    public String tax_number;
    public String company_address;
    public ArrayList<Role> roles;

    /**
     * Inside this class the simple name resolves to the nested AuthRecords below, not to the
     * package-level class of the same name.
     */
    public AuthRecords auth_records;

    /**
     * True only when auth_type is 3; 0, 1, 2 or any other value gives false.
     */
    public boolean Fancier() {
        return auth_type == 3;
    }

    public static class ManagerInfo {
        public String name;
        public String mobile;
        public String wx_qrcode_file;
    }


    public static class Role implements java.io.Serializable { // travels inside the Serializable saas Company
        public int id;
        public String name;
        public int cid;
        public int uid;
    }

    public static class AuthRecords {
        public int auth_type;
        public int auth_state;
        public String company_full_name;
        public String tax_number;
    }
}
