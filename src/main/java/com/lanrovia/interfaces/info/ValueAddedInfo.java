/*
 * Value-added item with money fields kept as strings; is_buy holds one of the three status strings
 * declared above.
 */
package com.lanrovia.interfaces.info;

public class ValueAddedInfo {
    public static String PURCHASE = "1";
    public static String HAD_PURCHASED = "2";
    public static String BAN_PURCHASE = "0";

    public String id;
    public String name;
    public String brand_description;
    public String summary;
    public String money;
    public String money_show;
    /**
     * Compare this with equals against the constants, not with ==, since both sides are Strings.
     */
    public String is_buy;// 是否已经购买:1购买, 2已购买, 0禁止购买
}
