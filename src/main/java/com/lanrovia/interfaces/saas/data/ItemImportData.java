/*
 * Import request carrying one item id; it does not extend BaseData.
 */
package com.lanrovia.interfaces.saas.data;

public class ItemImportData
{
    public int id = 0;

    public ItemImportData(int id)
    {
        this.id = id;
    }
}
/*

"params":{"id":"13"}

*/
