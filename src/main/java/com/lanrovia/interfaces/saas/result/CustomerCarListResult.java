/*
 * Serializable page of customer cars; the list starts empty rather than null.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户车辆分页列表接口
 */
public class CustomerCarListResult implements Serializable {
    public List<CustomerCarInfo> list = new ArrayList<>();
}
