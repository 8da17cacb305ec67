/*
 * A question record that holds a list of answers, each carrying a nextId, plus resolve text.
 * Fields default to 0, empty strings or an empty list.
 */
package com.talmedex.core.lua.model;

import java.util.ArrayList;
import java.util.List;

public class YSErrorQuestion {
    public int id = 0;
    public int type = 0;
    public String number = "";
    public String question = "";
    public String priority = "";
    public List<YSErrorAnswer> answers = new ArrayList();
    public String resolve_title = "";
    public String resolve_detail = "";

    @Override
    public String toString() {
        // Priority is left out, so two questions that differ only in priority print the same.
        return "YSErrorQuestion{id=" + this.id + ", type=" + this.type + ", number='" + this.number + '\'' + ", question='" + this.question + '\'' + ", answers=" + this.answers + ", resolve_title='" + this.resolve_title + '\'' + ", resolve_detail='" + this.resolve_detail + '\'' + '}';
    }

    /**
     * Priority and answers are not set here; they keep their defaults, an empty string and a new
     * empty list.
     */
    public YSErrorQuestion(int id, int type, String number, String question, String resolve_title, String resolve_detail) {
        this.id = id;
        this.type = type;
        this.number = number;
        this.question = question;
        this.resolve_title = resolve_title;
        this.resolve_detail = resolve_detail;
    }

    public YSErrorQuestion() {
    }

    public static class YSErrorAnswer {
        public int id = 0;
        public String content = "";
        public int nextId = 0;

        /**
         * With this constructor, id and nextId stay 0 and content stays empty.
         */
        public YSErrorAnswer() {
        }

        public YSErrorAnswer(int id, String content, int nextId) {
            this.id = id;
            this.content = content;
            this.nextId = nextId;
        }
    }
}
