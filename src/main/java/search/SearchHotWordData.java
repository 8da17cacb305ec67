/*
 * Search-screen list row of view type 2001 that carries the hot keyword list for its adapter.
 */
package search;

import com.lanrovia.interfaces.result.SearchKeywordListResult;

import java.util.ArrayList;
import java.util.List;

import base.ListItem;

/**
 * The hot keywords row of the search screen (view type 2001).
 */
public class SearchHotWordData extends ListItem {
    private List<SearchKeywordListResult.Keyword> keywords = new ArrayList<>();

    @Override
    public int getItemType() {
        return 2001;
    }

    public List<SearchKeywordListResult.Keyword> getKeywords() {
        return keywords;
    }

    public SearchHotWordData setKeywordList(List<SearchKeywordListResult.Keyword> keywords) {
        // Null becomes an empty list so getKeywords never returns null; a non-null list is kept as
        // given.
        this.keywords = keywords == null ? new ArrayList<>() : keywords;
        return this;
    }
}
