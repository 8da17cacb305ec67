/*
 * Wraps an account manager record; isValidAccountManager is false when it is missing and otherwise
 * returns the record's own isValid result.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.AccountManagerInfo;

public class ObdBindResult {
    public AccountManagerInfo account_manager_info;


    public boolean isValidAccountManager() {
        if (account_manager_info == null) {
            return false;
        }

        return account_manager_info.isValid();
    }
}
