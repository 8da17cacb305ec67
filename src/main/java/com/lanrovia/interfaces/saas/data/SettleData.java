/*
 * Settlement request for one ticket; pay picks one of the two payment modes in the trailing note,
 * 0 or 1.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class SettleData extends BaseData
{
    public int ticket_id = 1;
    public int pay = 0;

    public SettleData(int ticket_id, int pay)
    {
        this.ticket_id = ticket_id;
        this.pay = pay;
    }
}
/*
ticket_id	int
pay			int		0记账 1已付
*/
