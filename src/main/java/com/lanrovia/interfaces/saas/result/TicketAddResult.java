/*
 * Result of adding a ticket: the created ticket's id.
 */
package com.lanrovia.interfaces.saas.result;

/**
 * 添加工单的结果
 */
public class TicketAddResult {
    public int id;
}
