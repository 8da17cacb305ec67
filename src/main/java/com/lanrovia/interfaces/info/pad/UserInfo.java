/*
 * User record made of string IDs, mobile, head_url, car_count kept as a string, and a list of
 * ObdInfo.
 */
package com.lanrovia.interfaces.info.pad;

import com.lanrovia.interfaces.info.ObdInfo;

import java.util.List;

public class UserInfo {
    public String uid;
    public String cid;
    public String mobile;
    public String head_url;
    public String car_count;

    public List<ObdInfo> obd_list;
}
