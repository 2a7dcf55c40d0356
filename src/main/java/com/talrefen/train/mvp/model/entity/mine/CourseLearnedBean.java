/*
 * Holds two public int counters, total study days and total courses studied.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 课程学习中心，学习天数与已学课程数
 */
public class CourseLearnedBean {
    public int totalStudyDays;
    public int totalStudyCourseNum;
}
