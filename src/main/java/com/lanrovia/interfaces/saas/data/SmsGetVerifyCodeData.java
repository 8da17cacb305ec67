package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class SmsGetVerifyCodeData extends BaseData
{
    /**
     * All three fields start as empty strings, not null.
     */
    public String mobile = "";
    public String platform = "";
    public String sms_type = "";
}
/*
params: {
        mobile : 手机号
platform : 平台，固定pad
 sms_type : 短信类型  create_appointment=创建预约  add_order=下单
 }
 */
