/*
 * One page of car condition checks with total, unchecked and checked counts.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.CarCondition;

import java.util.List;

/**
 * 车况检查列表
 */
public class CarConditionListResult {
    public int total = 0;

    public int not_check_count = 0;
    public int check_count = 0;

    public List<CarCondition> list;
}
