package com.lanrovia.interfaces.data;

public class ModifyInfoData extends BaseData {

    public String nickname; // 昵称
    /**
     * Boxed, so null means not set. Otherwise it holds 1 or 2.
     */
    public Integer sex; // 性别 (1:男 2:女)
}
