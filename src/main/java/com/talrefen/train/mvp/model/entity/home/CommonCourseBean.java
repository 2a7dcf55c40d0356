/*
 * Course card data with plain accessors and no logic. Money is in integer cents. Several ints are
 * flags with documented values rather than booleans, so callers compare them with those values.
 */
package com.talrefen.train.mvp.model.entity.home;

/**
 * @Description : 首页、分类、搜索列表里的课程
 */
public class CommonCourseBean {

    private String courseId;
    private String courseName;
    // 封面地址
    private String cover;
    // 1 免费
    private int isFree;
    // 价格，单位分
    private int price;
    // 原价，单位分，0 表示没有原价
    private int originalPrice;
    // 学习人数
    private int learnPeopleCount;
    // 获得证书人数
    private int certPeopleNum;
    // 1 有证书
    private int hasCertificate;
    // 2 组合课
    private int type;
    // 组合课的证书数
    private int certificateNum;
    // 组合课包含的课程数
    private int courseNum;
    // 课时数
    private int num;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Only 1 means free. isFree and price are separate fields, and nothing here keeps them
     * consistent.
     */
    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    /**
     * Cents: a price of 1990 shows as 19.90. Whole cents avoid floating-point rounding.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Check for 0, which means there is no original price, before showing it. A value of 2990
     * reads as 29.90.
     */
    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getLearnPeopleCount() {
        return learnPeopleCount;
    }

    public void setLearnPeopleCount(int learnPeopleCount) {
        this.learnPeopleCount = learnPeopleCount;
    }

    public int getCertPeopleNum() {
        return certPeopleNum;
    }

    public void setCertPeopleNum(int certPeopleNum) {
        this.certPeopleNum = certPeopleNum;
    }

    public int getHasCertificate() {
        return hasCertificate;
    }

    public void setHasCertificate(int hasCertificate) {
        this.hasCertificate = hasCertificate;
    }

    /**
     * Only the value 2 is documented. certificateNum and courseNum carry figures for that kind of
     * course.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(int certificateNum) {
        this.certificateNum = certificateNum;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    /**
     * num counts lessons and differs from courseNum, which counts the courses inside a combined
     * course.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
