package com.lanrovia.interfaces.saas.data;

public class ItemTemplateListData
{
    public int page = 1;
    /**
     * page counts from 1, so the first page is 1.
     */
    public ItemTemplateListData(int page)
    {
        this.page = page;
    }
}
//params :{            /*params	string	拟定格式list*/
//        page:1
//        }
