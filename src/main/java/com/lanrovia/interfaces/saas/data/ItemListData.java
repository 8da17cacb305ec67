package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ItemListData extends BaseData
{
    public int page = 1;
    public int type = 1;            //1全部  2维修项目  3车主期望购买项目
    public int item_type = 1;   //1: 全部  2:维修保养   3: 附加项目
    public String keyword = "";
    /**
     * Arguments are stored as given; type and item_type are not range-checked.
     */
    public ItemListData(int page, int type, int item_type, String keyword){
        this.page = page;
        this.type = type;
        this.item_type = item_type;
        this.keyword = keyword;
    }

    /**
     * SOURCE retention drops this annotation at compile time; its int constants are inlined where
     * used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE
    {
         int All = 1;
         int MAINTENANCE_ITEMS = 2;
         int ADDITIONAL_ITEMS = 3;
    }
}
/**
 page		int		1
 keyword		string	关键字
 type		int		1全部  2维修项目  3车主期望购买项目

 */
