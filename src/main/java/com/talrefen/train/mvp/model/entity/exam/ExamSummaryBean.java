/*
 * Summary shown before an exam, kept in plain accessors with no validation. Times are whole
 * seconds held in longs. examStatus tells a fresh start (1) from a resumed exam (2), and a resumed
 * exam uses remainingTime.
 */
package com.talrefen.train.mvp.model.entity.exam;

/**
 * @Description : 考试开始页的考试概述
 */
public class ExamSummaryBean {

    // 试卷名称
    private String name;

    // 题目总数
    private int totalQuestionNum;

    // 考试时长（秒）
    private long duration;

    // 剩余答题时间（秒），继续考试时使用
    private long remainingTime;

    // 总分
    private int totalScore;

    // 及格分
    private int passScore;

    // 考试状态
    // 1：新开始
    // 2：继续考试
    private int examStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    /**
     * Seconds; for example, 3600 is a 60-minute exam.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Per its field note, this matters only when examStatus is 2. A value of 5400 means 90 minutes
     * are left.
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Nothing here keeps passScore at or below totalScore; both are stored exactly as set.
     */
    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    /**
     * Only 1 and 2 are documented. Any other value, including the default 0 when the field is
     * never set, gets no meaning from this class.
     */
    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    @Override
    public String toString() {
        return "ExamSummaryBean{" +
                "name='" + name + '\'' +
                ", totalQuestionNum=" + totalQuestionNum +
                ", duration=" + duration +
                ", remainingTime=" + remainingTime +
                ", totalScore=" + totalScore +
                ", passScore=" + passScore +
                ", examStatus=" + examStatus +
                '}';
    }
}
