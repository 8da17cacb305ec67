/*
 * Distributor grade and commission share, starting as "" and 0.
 */
package com.lanrovia.interfaces.info;

public class PartnerInfo {
    /**
     * 分销商等级名
     */
    public String grade_name ="";

    public int commission_share = 0;
}
