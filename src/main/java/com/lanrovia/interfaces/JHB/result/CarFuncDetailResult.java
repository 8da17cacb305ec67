/*
 * Wraps one CarFuncDetailData under data, which stays null until assigned. The inner class is a
 * plain field holder that points to the Serializable GoodsInfo, FuncOrder and WriteOffObdRights
 * objects, though it does not itself implement Serializable.
 */
package com.lanrovia.interfaces.JHB.result;

import java.util.ArrayList;

public class CarFuncDetailResult {

    public CarFuncDetailData data;

    public static class CarFuncDetailData {
        /**
         * Starts as an empty list, so reading it needs no null check unless it is replaced with
         * null.
         */
        public ArrayList<String> desc = new ArrayList<>();  //功能简介列表
        public int id;                          // 功能ID
        public String name;                     // 功能名称
        public String icon;                     //功能图标
        public String summary;                  //功能简介
        public String video_url;                //视频链接
        public int custom_func_id = 0;          //程序自定义功能ID
        public String remark;                   //功能备注
        public String others;                     //其他页面使用的参数（json字符串）
        public String flash_logic;                    //刷写指导逻辑
        public int is_important;                    //是否加急：1是
        public int project_tag;                    //公测类型
        public int rights_package;                 //权益包： 1是


        public GoodsInfo goods_info;         // 商品信息数组
        public FuncOrder func_order;         //订单信息
        public WriteOffObdRights write_off_obd_rights; //按车数权限 有值代表用户是给按车数购买该功能
    }

}
