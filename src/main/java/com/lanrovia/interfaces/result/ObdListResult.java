/*
 * Holds company records and a nested user block whose only field is the OBD info.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.ObdInfo;

import java.util.List;

public class ObdListResult {
    public UserInfo user_info;
    public List<CompanyInfo> company_info;

    public class UserInfo {
        public ObdInfo obd_info;
    }
}
