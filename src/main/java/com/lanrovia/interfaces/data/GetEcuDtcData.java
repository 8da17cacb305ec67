/*
 * Holds a brand_id and a list of GetEcuDtcInfo; the list starts null.
 */
package com.lanrovia.interfaces.data;

import com.lanrovia.interfaces.info.GetEcuDtcInfo;

import java.util.List;

public class GetEcuDtcData extends BaseData {

    /**
     * 汽车品牌的 ID
     */
    public int brand_id;

    public List<GetEcuDtcInfo> ecu_list;
}
