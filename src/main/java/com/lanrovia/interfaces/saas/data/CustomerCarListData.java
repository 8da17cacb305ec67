/*
 * Paged customer-car search request that pairs a page number with a free-text keyword, both
 * supplied at construction.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class CustomerCarListData extends BaseData
{
    public int page = 1;
    public String keyword;
    public CustomerCarListData(int page,String keyword)
    {
        this.page = page;
        this.keyword = keyword;
    }
}
/*
params:{
        page:1,
            keyword:关键字车牌或VIN码或手机或车型
        }
*/
