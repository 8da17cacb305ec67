/*
 * Model of one function entry: identifiers, three free parameters, logic id and name, a router
 * path, display text and icon, and purchase state, pricing, order and rights data. The purchase
 * and use flags are private and are reached only through their getters and setters, while the
 * other fields are public. is_important also has accessors, although the field itself stays
 * public. toString renders every instance field as one string.
 */
package com.lanrovia.interfaces.result.model;

import com.lanrovia.interfaces.JHB.result.FuncOrder;
import com.lanrovia.interfaces.JHB.result.GoodsInfo;
import com.lanrovia.interfaces.JHB.result.WriteOffObdRights;

public class YSFunction
{
    public String id;
    public String brand_id;
    public String body_id;

    /**
     *param1,param2,param3什么意思呢
     *比如分类下面有3个诊断导航，这样的，里面有ecu，就可以直接进诊断，这时候有两个系统要处理一下 funcLogicId
     *系统名字传给服务器，服务器返回ecu名字，简单用ecu名字比较下就可以把对应ecu匹配进走到真正诊断流程了
     *param1也会绑上的，param1=ecu或者language
     */
    public String param1;
    public String param2;
    public String param3;
    public String func_group_id;
    public String name;
    public String func_logic_id;
    public String func_logic_name;

    /**
     * a_router_path 是APO,对这个路由识别识别
     */
    public String a_router_path;
    public String parameter;
    public String type;

    /**
     * 标记文字
     */
    public int tag;

    /**
     * 是否已购买  1= 已购买 0=未购买过
     * 设置为私有
     */
    private int is_buy;

    /**
     * 是否使用过. 0没有使用过 其他表示已使用
     * 设置为私有
     */
    private int is_use;

    /**
     * 主要用来显示心跳包文字
     */
    public String summary;

    public String description;

    /**
     * These getter and setter pairs are the only access to is_buy and is_use, whose values follow
     * the codes in their field notes.
     */
    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * 注意：反向激活需要用到这个字段
     */
    public String remark;
    public String icon_url;
    public String sort;
    public WriteOffObdRights write_off_obd_rights;


    public int project_tag = 2;

    /**
     * 是否是重要功能，本地控制是否高亮图标
     */
    public int is_important = 0;



    /**
     * Accessors for a field that is also public, so writes can bypass setIs_important.
     */
    public int getIs_important() {
        return is_important;
    }

    public void setIs_important(int is_important) {
        this.is_important = is_important;
    }

    /**
     * 普通功能 : 1
     * 诊断导航: 0
     */
    public int diag_func_logic_id;

    /**
     * 权益包id
     */
    public int rights_package;
    /**
     * 单个功能价格
     */
    public GoodsInfo goods_info;
    /**
     * 对应功能的订单信息，购买成功之后才有回去到这个
     */
    public FuncOrder func_order;

    /**
     * Static nested type holding one special string, so it can be constructed without a YSFunction
     * instance.
     */
    public static class Parameter
    {
        public String special;
    }

    /**
     * Builds the text by concatenation, so null fields print as null and goods_info, func_order
     * and write_off_obd_rights use their own toString; every instance field appears, the private
     * ones included.
     */
    @Override
    public String toString() {
        return "YSFunction{" +
                "id='" + id + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", body_id='" + body_id + '\'' +
                ", param1='" + param1 + '\'' +
                ", param2='" + param2 + '\'' +
                ", param3='" + param3 + '\'' +
                ", func_group_id='" + func_group_id + '\'' +
                ", name='" + name + '\'' +
                ", func_logic_id='" + func_logic_id + '\'' +
                ", func_logic_name='" + func_logic_name + '\'' +
                ", a_router_path='" + a_router_path + '\'' +
                ", parameter='" + parameter + '\'' +
                ", type='" + type + '\'' +
                ", tag=" + tag +
                ", is_buy=" + is_buy +
                ", is_use=" + is_use +
                ", summary='" + summary + '\'' +
                ", description='" + description + '\'' +
                ", remark='" + remark + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", sort='" + sort + '\'' +
                ", project_tag=" + project_tag +
                ", is_important=" + is_important +
                ", diag_func_logic_id=" + diag_func_logic_id +
                ", rights_package=" + rights_package +
                ", goods_info=" + goods_info +
                ", func_order=" + func_order +
                ", write_off_obd_rights=" + write_off_obd_rights +
                '}';
    }
}
