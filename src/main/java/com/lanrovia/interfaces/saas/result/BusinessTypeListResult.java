/*
 * Business-type names for adding a follow-up notice, starting as an empty list.
 */
package com.lanrovia.interfaces.saas.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加跟进公告时的业务类型
 */
public class BusinessTypeListResult {
    public List<String> list = new ArrayList<>();
}
