/*
 * Gson model of one goods item as the server sends it in JSON, with each field tied to its JSON
 * key by @SerializedName. Every field starts at zero, an empty string or an empty list, so any key
 * missing from the response keeps that default rather than null.
 */
package com.car.lanrovia.module.user_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Goods{
    @SerializedName("id")
    @Expose
    public int goodsId = 0;     //商品id
    @SerializedName("name")
    @Expose
    public String name = "";
    @SerializedName("category_id")
    @Expose
    public int categoryId = 0;
    @SerializedName("sales_count")
    @Expose
    public int salesCount = 0;
    /**
     * Both prices are kept as the strings received, and nothing in this class parses them or does
     * arithmetic on them.
     */
    @SerializedName("sales_price")
    @Expose
    public String salesPrice = "";
    @SerializedName("original_price")
    @Expose
    public String originalPrice = "";
    @SerializedName("state")
    @Expose
    public int state = 0;
    @SerializedName("stock")
    @Expose
    public int stock = 0;
    @SerializedName("create_time")
    @Expose
    public String createTime = "";
    @SerializedName("goods_name")
    @Expose
    public String goodsName = "";
    @SerializedName("picture_url")
    @Expose
    public String pictureUrl = "";
    @SerializedName("goods_desc")
    @Expose
    public String goodsDesc = "";
    @SerializedName("rights_type")
    @Expose
    public int rightsType = 0;
    @SerializedName("number")
    @Expose
    public int number = 0;
    @SerializedName("type")
    @Expose
    public int type = 0;
    @SerializedName("time_unit")
    @Expose
    public int timeUnit = 0;
    @SerializedName("category_name")
    @Expose
    public String categoryName = "";
    /**
     * Starts as an empty list so callers can loop over it even when the response has no picture
     * array.
     */
    @SerializedName("show_picture_url")
    @Expose
    public ArrayList<String> showPictureUrls = new ArrayList<>();

    public boolean selected = false; //商品选中状态，非后台返回
}
