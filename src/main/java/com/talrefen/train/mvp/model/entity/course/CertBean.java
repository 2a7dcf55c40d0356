/*
 * Mutable data holder for one certificate. It carries the id, name, intro, exam duration, question
 * count, pass score, grade and two exam status ints. Each field has exactly one getter and setter
 * pair, and there is no other logic.
 */
package com.talrefen.train.mvp.model.entity.course;

/**
 * <p>描述：证书的Bean</p>
 */
public class CertBean {

    /**
     * Held as a long and defaults to 0 when never set. The chapter and sync beans use String ids
     * instead.
     */
    private long certificateId;
    private String certificateName;
    private String certificateIntro;
    /**
     * A long, while the question count and pass score are ints. No time unit is fixed here.
     */
    private long duration;
    private int totalQuestionNum;
    private int passScore;
    /**
     * Free text rather than a number, so it is compared as a string, not ranked numerically.
     */
    private String grade;
    /**
     * Both passExam and examStatus are raw ints with no values defined in this class. Like every
     * int field here, they read 0 if never set.
     */
    private int passExam;
    private int examStatus;

    public long getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(long certificateId) {
        this.certificateId = certificateId;
    }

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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getPassExam() {
        return passExam;
    }

    public void setPassExam(int passExam) {
        this.passExam = passExam;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }
}
