/*
 * Page and type filter for the construction statistics list; the only constructor sets both, so
 * the defaults of 1 are always replaced.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 施工统计列表接口
 */
public class WorkshopConstructionListData extends BaseData {
    public int page = 1;
    public int type = 1; // 类型

    public WorkshopConstructionListData(int page, int type) {
        this.page = page;
        this.type = type;
    }
}
