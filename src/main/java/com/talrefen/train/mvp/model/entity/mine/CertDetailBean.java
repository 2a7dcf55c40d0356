/*
 * Certificate detail with its courses nested as ListBean entries, each carrying the purchase and
 * exam state of one course. Both levels are plain getter and setter holders with no logic. status
 * and examinationId use the special values noted on their fields, and all prices are in cents. The
 * list is null until it is set, so check it before iterating.
 */
package com.talrefen.train.mvp.model.entity.mine;

import java.util.List;

/**
 * @Description : 证书详情
 */
public class CertDetailBean {

    /**
     * 证书名称
     */
    private String certificateName;

    /**
     * 证书介绍
     */
    private String certificateIntro;

    /**
     * 证书图片地址
     */
    private String certificateUrl;

    /**
     * 证书状态，5 为证书已生成
     */
    private int status;

    /**
     * 证书包含的课程
     */
    private List<ListBean> list;

    /**
     * Returns the name as stored, null if never set.
     */
    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateIntro() {
        return certificateIntro;
    }

    public void setCertificateIntro(String certificateIntro) {
        this.certificateIntro = certificateIntro;
    }

    /**
     * Read this together with status, because only status 5 marks the certificate image as
     * generated.
     */
    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    /**
     * Compare with 5 to know whether the certificate exists. No other status value is documented
     * here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show in this bean.
     * It is null until set.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference as is, with no copy and no null check.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 证书下的一门课程及其考试情况
     */
    public static class ListBean {

        /**
         * 课程 id
         */
        private String courseId;

        /**
         * 课程名称
         */
        private String courseName;

        /**
         * 课程封面
         */
        private String cover;

        /**
         * 价格（分）
         */
        private int price;

        /**
         * 原价（分）
         */
        private int originalPrice;

        /**
         * 课时数
         */
        private int planNum;

        /**
         * 学习人数
         */
        private int learnPeopleCount;

        /**
         * 是否已购买
         */
        private boolean hasPay;

        /**
         * 考试 id，0 表示没有试卷
         */
        private long examinationId;

        /**
         * 考试时长（秒）
         */
        private long examDuration;

        /**
         * 题目数量
         */
        private int questionNum;

        /**
         * 是否已考试
         */
        private boolean hasExam;

        /**
         * 考试时间
         */
        private String examTime;

        /**
         * 考试分数
         */
        private int examGrade;

        /**
         * 及格分数
         */
        private int passGrade;

        /**
         * The course id is a string, so compare ids with equals rather than ==.
         */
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

        /**
         * Cover image address, stored exactly as received.
         */
        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * Cents: 9900 shows as 99.00.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Also in cents; 12900 shows as 129.00.
         */
        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * Lesson count of this course.
         */
        public int getPlanNum() {
            return planNum;
        }

        public void setPlanNum(int planNum) {
            this.planNum = planNum;
        }

        public int getLearnPeopleCount() {
            return learnPeopleCount;
        }

        public void setLearnPeopleCount(int learnPeopleCount) {
            this.learnPeopleCount = learnPeopleCount;
        }

        /**
         * A real boolean here, unlike the int flags in the other course beans. The is-prefixed
         * getter is the JavaBean form for a boolean field.
         */
        public boolean isHasPay() {
            return hasPay;
        }

        public void setHasPay(boolean hasPay) {
            this.hasPay = hasPay;
        }

        /**
         * 0 means the course has no exam paper, so check this before using the other exam fields.
         */
        public long getExaminationId() {
            return examinationId;
        }

        public void setExaminationId(long examinationId) {
            this.examinationId = examinationId;
        }

        /**
         * Seconds: 1800 is a 30-minute exam.
         */
        public long getExamDuration() {
            return examDuration;
        }

        public void setExamDuration(long examDuration) {
            this.examDuration = examDuration;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * examTime and examGrade describe an exam already taken, so read them only when this is
         * true.
         */
        public boolean isHasExam() {
            return hasExam;
        }

        public void setHasExam(boolean hasExam) {
            this.hasExam = hasExam;
        }

        /**
         * Kept as the received string and never parsed, so no date format is assumed here.
         */
        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        /**
         * On the same scale as passGrade; for example, 58 against a passGrade of 60 is below the
         * mark.
         */
        public int getExamGrade() {
            return examGrade;
        }

        public void setExamGrade(int examGrade) {
            this.examGrade = examGrade;
        }

        /**
         * Pass mark for this course's exam, stored as set with no range check.
         */
        public int getPassGrade() {
            return passGrade;
        }

        public void setPassGrade(int passGrade) {
            this.passGrade = passGrade;
        }
    }
}
