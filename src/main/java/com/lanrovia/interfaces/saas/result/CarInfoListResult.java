/*
 * Result of the car model data request: a list of car info entries.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.CarInfo;

import java.util.List;

/**
 * 车型数据接口的请求结果
 */
public class CarInfoListResult {
    public List<CarInfo> list;
}
