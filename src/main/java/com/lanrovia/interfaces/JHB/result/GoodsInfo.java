/*
 * Serializable holder of goods_id plus func_id and sales_price kept as strings.
 */
package com.lanrovia.interfaces.JHB.result;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    public int goods_id;
    public String func_id;
    public String sales_price;
}
