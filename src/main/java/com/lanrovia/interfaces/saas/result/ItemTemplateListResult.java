/*
 * Page of maintenance item templates with a total; the list starts empty rather than null.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.ItemTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 养护项目模板分页列表接口
 */
public class ItemTemplateListResult {
    public int total = 0;
    public List<ItemTemplate> list = new ArrayList<>();
}
