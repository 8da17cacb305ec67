/*
 * Wraps one account manager record and is marked Serializable.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.AccountManagerInfo;

import java.io.Serializable;

public class GetAccountManagerInfoResult implements Serializable {
    public AccountManagerInfo account_manager_info;
}
