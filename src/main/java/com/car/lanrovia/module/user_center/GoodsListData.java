/*
 * Gson target for a response whose "list" array fills goodsList with Goods items, which stays an
 * empty list when that key is absent.
 */
package com.car.lanrovia.module.user_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*
*商品数据
* */
public class GoodsListData {
    @SerializedName(value = "list")
    @Expose
    ArrayList<Goods> goodsList = new ArrayList<>();

    public ArrayList<Goods> getGoodsList() {
        return goodsList;
    }

}
