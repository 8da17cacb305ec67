/*
 * Serializable page of ticket summaries with a total count.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.SimpleTicket;

import java.io.Serializable;
import java.util.List;

/**
 * 服务工单列表
 */
public class TicketListResult implements Serializable {
    public int total;
    public List<SimpleTicket> list;
}
