/*
 * Request that fetches one customer by the integer id given at construction.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class CustomerGetData extends BaseData
{
    public int id;
    public CustomerGetData(int id)
    {
        this.id = id;
    }
}
/*

"params":{"id":"13"}

*/
