package com.lanrovia.interfaces.data;

/**
 * 在线检测用户认证标识
 */
public class SelectIndentityTagData extends BaseData {

    /**
     * tag 内容: 1:蓝牙标识,2:其它如鸿蒙标识
     */
    public String tag = "";
}
