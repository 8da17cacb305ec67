/*
 * Request for the car styles under one platform, given by the platform_id passed at construction.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class CarStyleListData extends BaseData
{
    public int platform_id = 1;

    public CarStyleListData(int platform_id)
    {
        this.platform_id = platform_id;
    }
}
/*
platform_id	int		车系ID
*/
