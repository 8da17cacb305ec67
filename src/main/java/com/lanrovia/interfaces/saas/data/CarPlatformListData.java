/*
 * Request for the platforms of one car brand, given by brand_id.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class CarPlatformListData extends BaseData
{
    public int brand_id = 1;

    public CarPlatformListData(int brand_id)
    {
        this.brand_id = brand_id;
    }
}
/*
 brand_id	int		车品牌ID
 */
