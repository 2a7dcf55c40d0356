/*
 * Holds the exam-practice summary shown at the top of a practice page: the paper id, counts of
 * right, wrong and unanswered questions, the total question count, and the id of the latest
 * question practised. It is a plain mutable holder with a getter and setter per field and no
 * checks. The class does not tie the three answer counts to totalQuestion, so each keeps whatever
 * value was last set, starting at 0.
 */
package com.talrefen.train.mvp.model.entity.exam;

/**
 * @Description : 考试练习页面顶部考试信息
 */
public class PracticeSummaryBean {

    // 试卷 id
    private long examinationId;

    // 回答正确的题目数
    private int rightAnswerNum;

    // 回答错误的题目数
    private int wrongAnswerNum;

    // 未回答的题目数
    private int noAnswerNum;

    // 最后练习的最新题目 id
    private long lastPracticeQuestionId;

    // 题目总数
    private int totalQuestion;

    public long getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(long examinationId) {
        this.examinationId = examinationId;
    }

    public int getRightAnswerNum() {
        return rightAnswerNum;
    }

    public void setRightAnswerNum(int rightAnswerNum) {
        this.rightAnswerNum = rightAnswerNum;
    }

    public int getWrongAnswerNum() {
        return wrongAnswerNum;
    }

    public void setWrongAnswerNum(int wrongAnswerNum) {
        this.wrongAnswerNum = wrongAnswerNum;
    }

    public int getNoAnswerNum() {
        return noAnswerNum;
    }

    public void setNoAnswerNum(int noAnswerNum) {
        this.noAnswerNum = noAnswerNum;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /**
     * Debug text covering examinationId and the four count fields.
     */
    @Override
    public String toString() {
        return "PracticeSummaryBean{" +
                "examinationId=" + examinationId +
                ", rightAnswerNum=" + rightAnswerNum +
                ", wrongAnswerNum=" + wrongAnswerNum +
                ", noAnswerNum=" + noAnswerNum +
                ", totalQuestion=" + totalQuestion +
                '}';
    }

    /**
     * Defaults to 0 until set, the same as the other id and count fields.
     */
    public long getLastPracticeQuestionId() {
        return lastPracticeQuestionId;
    }

    public void setLastPracticeQuestionId(long lastPracticeQuestionId) {
        this.lastPracticeQuestionId = lastPracticeQuestionId;
    }
}
