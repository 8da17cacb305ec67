/*
 * Request whose only payload is the page number passed to its constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class OnlyPageData extends BaseData
{
    public int page = 1;
    public OnlyPageData(int page)
    {
        this.page = page;
    }
}
//params :{            /*params	string	拟定格式list*/
//        page:1
//        }
