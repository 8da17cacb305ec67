/*
 * Describes one function group: its id, name, enabled flag and list of functions, with two boolean
 * checks over those fields.
 */
package com.lanrovia.interfaces.info.pad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyFuncInfo implements Serializable {
    public String id;
    public String name;
    public String is_use;

    public List<FuncInfo> func_list = new ArrayList<>();


    public boolean isEnable() {
        // Only the exact string "1" counts as enabled; null, "0" or any other text gives false.
        return "1".equals(is_use);
    }

    public boolean isMutiFunction() {
        // True only with two or more entries; a null or one-item list gives false.
        return func_list != null && func_list.size() > 1;
    }
}
