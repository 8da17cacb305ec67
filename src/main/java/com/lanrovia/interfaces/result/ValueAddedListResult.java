package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.CarBrandInfo;

import java.util.List;

/**
 * Each brand entry holds its own list of value-added items, each with id, name and remark.
 */
public class ValueAddedListResult
{
    /**
     * "car_brand_list": [
     * {
     * "car_brand_name": "car_brand_name",
     * "value_added_list": [
     * {
     * "remark": "remark",
     * "name": "name",
     * "id": "id"
     * },
     * {
     * "remark": "remark",
     * "name": "name",
     * "id": "id"
     * },
     * {
     * "remark": "remark",
     * "name": "name",
     * "id": "id"
     * }
     * ]
     * }
     */
    public List<CarBrandInfo> car_brand_list;
}
