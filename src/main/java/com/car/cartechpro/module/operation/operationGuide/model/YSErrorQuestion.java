/*
 * Holds one troubleshooting question: its type, number and title, the answers offered, and the
 * resolution text. Each answer's nextId names the id of the question to follow, so the questions
 * form a chain linked by id.
 */
package com.car.cartechpro.module.operation.operationGuide.model;

import java.util.ArrayList;
import java.util.List;

public class YSErrorQuestion {

    /**
     * One selectable answer. The no-argument constructor gives zero ids and empty content.
     */
    public static class YSErrorAnswer
    {
        public int id; //唯一识别码
        public String content; //答案内容
        public int nextId; //下一个问题的ID

        public YSErrorAnswer() {
            this.id = 0;
            this.content = "";
            this.nextId = 0;
        }

        public YSErrorAnswer(int id, String content, int nextId) {
            this.id = id;
            this.content = content;
            this.nextId = nextId;
        }

    }

    public int id; //自身的ID
    public int type; // 问题类型
    public String number;
    public String question; //问题的标题
    public List<YSErrorAnswer> answers; //问题的答案

    public String resolve_title; //解决的标题
    public String resolve_detail; //解决的详情
    public String priority;  //当前问题的提问优先级

    /**
     * Fills every field with zero, an empty string or an empty list so that none starts out null.
     */
    public YSErrorQuestion() {
        this.id = 0;
        this.type = 0;
        this.number = "";
        this.question = "";
        answers = new ArrayList<YSErrorAnswer>();
        this.resolve_title = "";
        this.resolve_detail = "";
        this.priority = "";
    }

    /**
     * Leaves priority unset (null), unlike the no-argument constructor. Answers start empty and
     * are added afterwards.
     */
    public YSErrorQuestion(int id, int type, String number, String question, String resolve_title, String resolve_detail) {
        this.id = id;
        this.type = type;
        this.number = number;
        this.question = question;
        this.resolve_title = resolve_title;
        this.resolve_detail = resolve_detail;
        answers = new ArrayList<YSErrorAnswer>();
    }

    /**
     * Priority is not included in this text.
     */
    @Override
    public String toString() {
        return "YSErrorQuestion{" +
                "id=" + id +
                ", type=" + type +
                ", number='" + number + '\'' +
                ", question='" + question + '\'' +
                ", answers=" + answers +
                ", resolve_title='" + resolve_title + '\'' +
                ", resolve_detail='" + resolve_detail + '\'' +
                '}';
    }

}
