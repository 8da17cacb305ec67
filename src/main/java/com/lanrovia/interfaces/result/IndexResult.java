/*
 * Holds ids, version state and update details, an image block, a config with pay info and refresh
 * time, a package file block, public images and support contacts.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class IndexResult {
    /**
     * The int fields here default to 0 with no null state, unlike the boxed update_type,
     * refresh_time and size, which stay null when absent.
     */
    public int cid = 0;
    public int brand_id = 0;
    public int version_state;
    public String douyin_uid;
    public String last_version;
    public Integer update_type;
    public ADInfo app_init_image_info;
    public Config config;
    public PartnerCommissionInfo partner_commission_info;
    public PkgFileInfo pkg_file_info;
    public List<PublicImage> public_image_list;
    public String public_customer_service_wechat_image;
    public String public_customer_service_mobile;

    public class PublicImage {
        public int jump_type;
        public String url;
        public int id;
        public int sort;
        public String params;
        public int product_id;
    }

    public class PartnerCommissionInfo {
        public String share = "";
    }

    public class ADInfo {
        /**
         * An array rather than a list, null until assigned.
         */
        public String[] app_init_image;
        public String app_init_image_version;
    }

    public class PayInfo {
        public String wechat_status;
    }

    public class Config {
        public PayInfo pay_info;
        public Integer refresh_time;
    }

    public class PkgFileInfo {
        public String md5;
        public String url;
        /**
         * Boxed Integer, so it stays null when not supplied and must be checked before unboxing.
         */
        public Integer size;
    }
}
