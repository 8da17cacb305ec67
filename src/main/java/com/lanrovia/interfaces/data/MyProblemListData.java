/*
 * type starts null rather than as one of the three constants, and the class has no language field.
 */
package com.lanrovia.interfaces.data;

public class MyProblemListData {
    public Integer type;
    public Integer pages;

    public final static int TYPE_MY_PROBLEM = 1; // 我的问题 
    public final static int TYPE_MY_ANSWER = 2; // 我的回答
    public final static int TYPE_MY_COLLECTION = 3; // 我的收藏
}
