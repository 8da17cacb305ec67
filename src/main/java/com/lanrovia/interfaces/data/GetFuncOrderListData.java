/*
 * Holds paging values and a list of function filters; page and page_size default to 0, and
 * func_info_list starts empty.
 */
package com.lanrovia.interfaces.data;

import java.util.ArrayList;

public class GetFuncOrderListData extends BaseData{
        public int page; // 页码
        public int page_size; // 页查询数量
        public ArrayList<FuncInfolistBean> func_info_list = new ArrayList<>();

        public static class FuncInfolistBean {
                public int func_type; //分类ID 对应func_category_type字典表
                public int func_id; // 功能ID
        }
}
