/*
 * Paged car-condition list request, plus two helpers that convert between a Chinese status label
 * and its type code (0 all, 1 to check, 2 checking, 3 done).
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class CarConditionListData extends BaseData
{
    public int type = 0;
    public int page = 1;

    public CarConditionListData(int type, int page)
    {
        this.type = type;
        this.page = page;
    }

    /**
     * Matches by substring in this order, so "检查完成(3)" yields 3 and unmatched text yields 0; a
     * null argument throws.
     */
    public static int getType(String type){
        int t;
        if(type.contains("待检查"))
        {
            t = 1;
        }else if(type.contains("检查中"))
        {
            t = 2;
        }
        else if(type.contains("检查完成"))
        {
            t = 3;
        }
        else
        {
            t = 0;
        }
        return t;
    }

    /**
     * Inverse of getType; any code outside 1 to 3 gives the "全部" label.
     */
    public static String getTypeStr(int type)
    {
        String t;
        switch (type)
        {
            case 1:
                t = "待检查";
                break;
            case 2:
                t = "检查中";
                break;
            case 3:
                t = "检查完成";
                break;
            default:
                t = "全部";
                break;
        }
        return t;
    }
}
/*
params:{
    type:0,        //0全部，1待检查，2检查中，3检查完成
    page:1
        }*/
