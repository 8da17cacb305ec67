/*
 * Function entry with string fields for IDs, name, texts, icon and three params; sort is a string,
 * project_tag defaults to 2, and tag, is_buy and is_use are ints.
 */
package com.lanrovia.interfaces.result.model;

public class YSThirdFunction {
    public String id;
    public String func_group_id;
    public String brand_id;
    public String name;
    public String summary;
    public String description;
    public String remark;
    public String icon_url;
    public String body_id;
    public String func_logic_id;
    public String param1;
    public String param2;
    public String param3;

    public String sort;
    public int project_tag = 2;
    public int tag;
    public int is_buy;
    public int is_use;
}
