/*
 * Result wrapper holding one SearchEctDtcParamsInfo in its params field.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.SearchEctDtcParamsInfo;

public class SearchDtcInfoResult {
    public SearchEctDtcParamsInfo params;
}
