/*
 * Converts one template section into an editable check sheet section, building each sub item
 * through the sub item adapter.
 */
package com.lanrovia.interfaces.saas.struct;

import java.util.ArrayList;
import java.util.List;

public class CarConditionDetailListItem {
    public String name;// 车况检查单子部分名称
    public List<CarConditionDetailSubListItem> sub_item_list;// 车况检查单子部分项信息

    /**
     * Name and list both start non-null, so callers can add sub items right away.
     */
    public CarConditionDetailListItem(){
        name = "";
        sub_item_list = new ArrayList<>();
    }

    /**
     * A null template yields an empty section with an empty name. A null or empty sub item list
     * leaves sub_item_list empty; otherwise entries are appended in template order.
     */
    public static CarConditionDetailListItem carConditionTemplateAdapter(CarConditionTemplateInfo item){
        CarConditionDetailListItem carConditionDetailListItem = new CarConditionDetailListItem();
        if(item != null){
            carConditionDetailListItem.name = item.name;
            if(item.sub_item_list != null && item.sub_item_list.size() > 0){
                for(CarConditionTemplateSubItemInfo subItemInfo: item.sub_item_list){
                    carConditionDetailListItem.sub_item_list.add(CarConditionDetailSubListItem.carConditionTemplateAdapter(subItemInfo));
                }
            }
        }
        return carConditionDetailListItem;
    }
}
