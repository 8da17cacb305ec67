/*
 * Request to open a check on one customer car, identified by the id passed to the constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class CustomerCarCheckOpenData extends BaseData
{
    public int customer_car_id;

    public CustomerCarCheckOpenData(int customer_car_id)
    {
        this.customer_car_id = customer_car_id;
    }
}
/*
        customer_car_id		int		客户车辆的ID
*/
