/*
 * Holds one study-center course as public fields; flags such as hasCertificate and isFree are
 * ints, not booleans, and prices are whole ints.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 学习中心课程
 */
public class StudyCenterCourseBean {
    public int num;
    public String courseId;
    public String courseName;
    public String cover;
    public int watchProcess;
    // 课程类型
    public int type;

    public int hasCertificate;
    public int price;
    public int certificateNum;
    public int originalPrice;
    public int isFree;
    public int courseNum;
    public int learnPeopleCount;
}
