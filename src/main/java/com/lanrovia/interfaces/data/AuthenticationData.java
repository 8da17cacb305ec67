package com.lanrovia.interfaces.data;

public class AuthenticationData extends BaseData {
    //1: 车厂标准功能校验 2: 车厂品牌功能校验 3: 刷写激活功能校验 4: 诊断功能校验
    public int type;
    public String standard_func_id; // 车厂标准功能ID 校验：412, 获取解码素材：16, 获取过户记录：17
    public String car_brand_id; //车厂品牌ID 校验: 23 / 品牌登录密码修改：1 / 品牌首次登录绑定车辆: 25
    public String programming_activation_func_id; //刷写激活功能ID 校验: 20 / 车辆过户：26 / 读取刷写次数: 32 / 刷写次数充值: 33 / 刷写次数订单查询: 34
    public String diag_func_id; //诊断功能ID 校验: 22 / 保存诊断记录：24
    public String obd_uuid;
    public String car_vin;
    public int sub_func_id;

    /**
     * Null strings print inside quotes, e.g. car_vin='null', which looks the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "AuthenticationData{" +
                "type=" + type +
                ", standard_func_id='" + standard_func_id + '\'' +
                ", car_brand_id='" + car_brand_id + '\'' +
                ", programming_activation_func_id='" + programming_activation_func_id + '\'' +
                ", diag_func_id='" + diag_func_id + '\'' +
                ", obd_uuid='" + obd_uuid + '\'' +
                ", car_vin='" + car_vin + '\'' +
                ", sub_func_id=" + sub_func_id +
                '}';
    }
}
