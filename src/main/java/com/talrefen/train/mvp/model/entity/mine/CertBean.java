/*
 * Describes a certificate entry together with the course it belongs to and the learner's exam
 * result. The fields are private, with a getter and setter each. Nothing here checks them against
 * each other, so whether examGrade reaches passGrade, and what hasExam means for examGrade, is
 * left to the code that reads the bean.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 证书
 */
public class CertBean {

    /**
     * 证书 id
     */
    private String certificateId;

    /**
     * 证书名称
     */
    private String certificateName;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 学习进度
     */
    private int learnProcess;

    /**
     * 考试时间
     */
    private String examTime;

    /**
     * 是否已考试
     */
    private boolean hasExam;

    /**
     * 考试分数
     */
    private int examGrade;

    /**
     * 及格分数
     */
    private int passGrade;

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getLearnProcess() {
        return learnProcess;
    }

    public void setLearnProcess(int learnProcess) {
        this.learnProcess = learnProcess;
    }

    /**
     * Starts false, and examGrade starts at 0, so an unset bean reads as not examined with a zero
     * grade.
     */
    public boolean isHasExam() {
        return hasExam;
    }

    public void setHasExam(boolean hasExam) {
        this.hasExam = hasExam;
    }

    /**
     * The exam time is kept as a String and is not parsed into a date type.
     */
    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public int getExamGrade() {
        return examGrade;
    }

    public void setExamGrade(int examGrade) {
        this.examGrade = examGrade;
    }

    public int getPassGrade() {
        return passGrade;
    }

    public void setPassGrade(int passGrade) {
        this.passGrade = passGrade;
    }
}
