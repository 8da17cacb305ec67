/*
 * Settlement ticket list with pending and cashier counts; the list is null until set.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.SimpleTicket;

import java.util.List;

/**
 * 结算工单列表
 */
public class SettlementListResult {
    public int pending_count = 0;
    public int cashier_count = 0;

    public List<SimpleTicket> list;
}
