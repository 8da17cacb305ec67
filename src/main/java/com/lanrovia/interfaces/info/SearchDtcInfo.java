/*
 * One DTC entry holding oid, code, content and parsed text, all as strings.
 */
package com.lanrovia.interfaces.info;

public class SearchDtcInfo {
    public String oid;
    public String dtc;
    public String content;
    public String dtc_parse;
}
