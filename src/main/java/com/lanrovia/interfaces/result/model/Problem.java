/*
 * Plain model of a question post: content and images, vehicle brand, platform and type, author
 * details, answer count, answer content and images, and a collected flag.
 */
package com.lanrovia.interfaces.result.model;

import java.util.List;

public class Problem {
    public String answer_count;
    /**
     * Boxed Boolean, so it can be null when unset, unlike a primitive.
     */
    public Boolean is_collection;
    public String car_brand_id;
    public String content;
    public String car_platform_id;
    public String car_brand_name;
    public String user_name;
    public String create_time;
    public String car_type_id;
    public String maintenance_content;
    public String vip_grade;
    public List<String> image_url;
    public String car_platform_name;
    public String car_type_name;
    public String user_id;
    public String id;
    public String answer_content;
    public String user_avatar;
    public List<String> old_image_url;
    public List<String> answer_image_url;
}
