/*
 * Result holding a list of keyword entries, each an inner Keyword with id, sort number, content
 * and remark strings.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class SearchKeywordListResult {
    public List<Keyword> search_keyword_list;

    public class Keyword {
        public String id;
        public String sort_no;
        public String content;
        public String remark;
    }
}
