/*
 * Holds banner entries with string fields only; sort_no is text, so numeric ordering needs
 * parsing.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class ProblemBannerListResult {
    public List<Banner> banner_list;

    public class Banner {
        public String id;
        public String type;
        public String image_url;
        public String title;
        public String parameter;
        public String remark;
        public String sort_no;
    }
}
