package com.lanrovia.interfaces.JHB.result;

import java.io.Serializable;
import java.util.List;

public class CarFuncListResult {

    public List<CommonHiddenFunctionInfo> list;

    /**
     * Serializable so items can be passed whole. That needs desc to hold a serializable List
     * implementation.
     */
    public static class CommonHiddenFunctionInfo implements Serializable {
        public int id;               // ID
        public String name;          // 功能名称
        public List<String> desc;      //功能简介列表
        public int sort_no;          // 排序编号
        public int func_type_id;     // 分类ID
        public int car_platform_id;  // 适用车平台
        public String icon;          // 功能图标
        public int cost;             // 功能售价
        public String summary;       // 功能简介
        public String video_url;     // 视频链接
        /**
         * Defaults to 0, which means not urgent.
         */
        public int is_important = 0;    //是否加急・1:是
        public String flash_logic = ""; //刷写指导逻辑
        /**
         * Defaults to 2, so an item with no tag counts as public testing ended.
         */
        public int project_tag = 2;    // 公测标识 0未公测 1公测中 2公测已结束
        public int custom_func_id = 0; //程序自定义功能ID
        public String remark;        // 功能备注
        public boolean is_paid;      //是否已添加过购物车
        public String others;          //其他页面使用的参数（json字符串）
    }
}
