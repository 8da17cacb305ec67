package com.lanrovia.interfaces.data;

import java.util.List;

/**
 * Matches EditProblemData without problem_id. Not a BaseData subclass, so there is no language
 * field.
 */
public class IssueProblemData {
    public Integer car_brand_id;                 // 汽车品牌的 ID
    public Integer car_platform_id;              // BODY_ID 汽车平台的 ID
    public Integer car_type_id;                  // 汽车类的 ID
    public List<String> image_url;               // 图片 URL 的列表
    public String maintenance_content;           // 维修内容
    public String content;                       // 内容
}
