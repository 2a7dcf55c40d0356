/*
 * Models one question of an exam or practice paper together with its options and the user's answer
 * state. Two groups of int constants give the codes stored in the fields. NO_ANSWER, RIGHT_ANSWER
 * and WRONG_ANSWER (0, 1, 2) are for isRight, and SINGLE, MULTIPLE and JUDGMENT (1, 2, 3) are for
 * questionType. practiceQuestionId and examQuestionId are separate longs, and each is left at 0
 * when not set.
 */
package com.talrefen.train.mvp.model.entity.exam;

import java.util.List;

/**
 * @Description : 考试练习的题目
 */
public class QuestionBean {

    // 用户答案初始状态，未作答
    public static final int NO_ANSWER = 0;

    // 用户答案初始状态，正确
    public static final int RIGHT_ANSWER = 1;

    // 用户答案初始状态，错误
    public static final int WRONG_ANSWER = 2;

    // 单选
    public static final int SINGLE = 1;

    // 多选
    public static final int MULTIPLE = 2;

    // 判断
    public static final int JUDGMENT = 3;

    // 练习题目 id，如果是考试，则没有
    private long practiceQuestionId;

    // 考试的题目 id
    private long examQuestionId;

    // 试卷 id
    private long examinationId;

    // 题目类型
    /***
     * 1：单选
     2：多选
     3：判断
     */
    private int questionType;

    // 题目顺序
    private int sort;

    // 题干
    private String questionContent;

    // 答案解析
    private String answerParse;

    // 用户选择的答案 option
    private String chooseOptionId;

    // 剩余答题时间
    private long remainingTime;

    // 用户这道题答案正误
    // 0：未回答
    // 1：正确
    // 2：错误
    private int isRight;

    /**
     * Holds the question's options as QuestionOptionBean items; it stays null until setOptionList
     * is called, so a caller reading it earlier gets null rather than an empty list.
     */
    private List<QuestionOptionBean> optionList;

    public long getPracticeQuestionId() {
        return practiceQuestionId;
    }

    public void setPracticeQuestionId(long practiceQuestionId) {
        this.practiceQuestionId = practiceQuestionId;
    }

    public long getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(long examinationId) {
        this.examinationId = examinationId;
    }

    /**
     * Returns the raw code; a bean never given a type reads 0, which matches none of SINGLE,
     * MULTIPLE or JUDGMENT.
     */
    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getAnswerParse() {
        return answerParse;
    }

    public void setAnswerParse(String answerParse) {
        this.answerParse = answerParse;
    }

    /**
     * The chosen option is kept as text, while the option ids in QuestionOptionBean are long
     * values, so comparing the two needs a conversion.
     */
    public String getChooseOptionId() {
        return chooseOptionId;
    }

    public void setChooseOptionId(String chooseOptionId) {
        this.chooseOptionId = chooseOptionId;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public List<QuestionOptionBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<QuestionOptionBean> optionList) {
        this.optionList = optionList;
    }

    public long getExamQuestionId() {
        return examQuestionId;
    }

    public void setExamQuestionId(long examQuestionId) {
        this.examQuestionId = examQuestionId;
    }

    /**
     * Debug text including optionList, which is rendered through each QuestionOptionBean's own
     * toString.
     */
    @Override
    public String toString() {
        return "QuestionBean{" +
                "practiceQuestionId=" + practiceQuestionId +
                ", examQuestionId=" + examQuestionId +
                ", examinationId=" + examinationId +
                ", questionType=" + questionType +
                ", sort=" + sort +
                ", questionContent='" + questionContent + '\'' +
                ", answerParse='" + answerParse + '\'' +
                ", chooseOptionId='" + chooseOptionId + '\'' +
                ", remainingTime=" + remainingTime +
                ", isRight=" + isRight +
                ", optionList=" + optionList +
                '}';
    }

    /**
     * Because an int field starts at 0, a fresh bean reports NO_ANSWER until setIsRight changes
     * it.
     */
    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }
}
