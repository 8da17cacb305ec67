package com.lanrovia.interfaces.result.pad;

/**
 * is_use is a string, so compare it with "1", not the int 1.
 */
public class CheckFuncUseResult
{
    /**
     * 0 = 失败 没有权限; 1= 成功 有权限
     */
    public String is_use;
}
