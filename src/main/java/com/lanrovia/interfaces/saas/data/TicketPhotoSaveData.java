/*
 * Request body that saves the photo list for the ticket with the given id; it has no constructor,
 * and photo_list starts empty for appending.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;
import com.lanrovia.interfaces.saas.struct.TicketPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存工单附图接口
 */
public class TicketPhotoSaveData extends BaseData {
    public int id;
    public List<TicketPhoto> photo_list = new ArrayList<>();
}
