/*
 * Holds two lists of permission strings, both starting empty rather than null.
 */
package com.lanrovia.interfaces.result;

import java.util.ArrayList;
import java.util.List;

public class IdentityPermissionsResult {
    //诊断权限字符数组
    public List<String> diag_powers = new ArrayList<>();
    public List<String> third_app_powers = new ArrayList<>();
}
