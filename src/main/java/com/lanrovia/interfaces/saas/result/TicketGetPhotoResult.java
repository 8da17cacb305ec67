/*
 * A ticket's attached photos, starting as an empty list rather than null.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.TicketPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单附图列表结果
 */
public class TicketGetPhotoResult {
    public List<TicketPhoto> photo_list = new ArrayList<>();
}
