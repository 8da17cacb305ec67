/*
 * Pairs a brand id with a nested params object; both start null.
 */
package com.lanrovia.interfaces.data;

import com.lanrovia.interfaces.info.SearchFaultCodeInfoParamsInfo;

public class SearchFaultCodeInfoData extends BaseData {

    public String brand_id;

    public SearchFaultCodeInfoParamsInfo params;

}
