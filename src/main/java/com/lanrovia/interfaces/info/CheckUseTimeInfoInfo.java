/*
 * Usage-time check result; a new instance reads is_deduction "1" and have_time "0" until these are
 * overwritten.
 */
package com.lanrovia.interfaces.info;

import java.io.Serializable;

public class CheckUseTimeInfoInfo implements Serializable {
    public String is_deduction = "1";// 没有使用权限
    public String have_time = "0";// 次数或者时间剩余（单位：小时）

}
