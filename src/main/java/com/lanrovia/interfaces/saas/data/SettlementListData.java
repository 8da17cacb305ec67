/*
 * Paged settlement list request that pairs page with a type filter, both set at construction.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class SettlementListData extends BaseData
{
    public int page = 1;
    public int type = 1;
    public SettlementListData(int page,int type){
        this.page = page;
        this.type = type;
    }
}
/**
 "params":{
 "page":1,
 "type":1
 }
 */
