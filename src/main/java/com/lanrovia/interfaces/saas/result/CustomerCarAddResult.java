/*
 * Result of saving a customer car: the saved car's id.
 */
package com.lanrovia.interfaces.saas.result;

/**
 * 保存客户车辆的结果
 */
public class CustomerCarAddResult {
    public int id;
}
