/*
 * Car condition template list, holding first-level template items.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.CarConditionTemplateFirstItemInfo;

import java.util.List;

/**
 * 车况模板接口
 */
public class CarConditionTemplateListResult {
    public List<CarConditionTemplateFirstItemInfo> list;
}
