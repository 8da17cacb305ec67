/*
 * Data holder for one ServiceInfo record: private fields with matching getters and setters and no
 * logic between them. Two int fields are tied by fastjson's JSONField to the JSON keys
 * is_activation and is_expire, which differ from the field names. The other fields carry
 * snake_case names, and their accessors use those names, so renaming a field or accessor can
 * change the key fastjson reads or writes.
 */
package com.car.lanrovia.module.remotetool.entity;

import ca.Keep2;

import com.alibaba.fastjson.annotation.JSONField;
import com.lanrovia.interfaces.IEntity;

@Keep2
public final class ServiceInfo implements IEntity {

    /**
     * Starts at 0, so it stays 0 when the JSON has no is_activation key.
     */
    @JSONField(name = "is_activation")
    private int activation = 0;
    private String category_name;
    /**
     * Boxed Integer rather than int, so it stays null when the key is absent instead of reading as
     * 0; unboxing it without a null check throws.
     */
    private Integer effective_count;
    private int effective_days;
    /**
     * Kept as the raw string from the data; nothing here parses it.
     */
    private String end_time;
    /**
     * Same pattern as activation: defaults to 0 and is read from is_expire.
     */
    @JSONField(name = "is_expire")
    private int expire = 0;
    private String goods_desc;
    private int goods_id;
    private String goods_name;
    private int id;
    private int invalid_type;
    private String order_sn;
    private int rights_type;
    private int show_use;

    public final int getActivation() {
        return this.activation;
    }

    public final String getCategory_name() {
        return this.category_name;
    }

    public final Integer getEffective_count() {
        return this.effective_count;
    }

    public final int getEffective_days() {
        return this.effective_days;
    }

    public final String getEnd_time() {
        return this.end_time;
    }

    public final int getExpire() {
        return this.expire;
    }

    public final String getGoods_desc() {
        return this.goods_desc;
    }

    public final int getGoods_id() {
        return this.goods_id;
    }

    public final String getGoods_name() {
        return this.goods_name;
    }

    public final int getId() {
        return this.id;
    }

    public final int getInvalid_type() {
        return this.invalid_type;
    }

    public final String getOrder_sn() {
        return this.order_sn;
    }

    public final int getRights_type() {
        return this.rights_type;
    }

    public final int getShow_use() {
        return this.show_use;
    }

    public final void setActivation(int activation) {
        this.activation = activation;
    }

    public final void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * A null argument leaves effective_count null, which an int field could not hold.
     */
    public final void setEffective_count(Integer num) {
        this.effective_count = num;
    }

    public final void setEffective_days(int effective_days) {
        this.effective_days = effective_days;
    }

    public final void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public final void setExpire(int expire) {
        this.expire = expire;
    }

    public final void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public final void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public final void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInvalid_type(int invalid_type) {
        this.invalid_type = invalid_type;
    }

    public final void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public final void setRights_type(int rights_type) {
        this.rights_type = rights_type;
    }

    public final void setShow_use(int show_use) {
        this.show_use = show_use;
    }

}
