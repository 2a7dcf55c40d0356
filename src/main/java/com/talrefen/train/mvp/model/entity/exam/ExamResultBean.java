/*
 * Plain holder for one exam result, with accessors and no checks. Fields that are never set keep
 * Java defaults: 0 for the numbers and null for the name.
 */
package com.talrefen.train.mvp.model.entity.exam;

/**
 * @Description : 交卷后的考试结果
 */
public class ExamResultBean {

    // 考试成绩
    private int grade;

    // 是否通过，1：通过
    private int hasPass;

    // 通过后获得的证书 id
    private long certificateId;

    // 证书名称
    private String certificateName;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * This is an int flag, not a boolean. Only 1 is documented as passed, so compare with 1 rather
     * than testing for non-zero.
     */
    public int getHasPass() {
        return hasPass;
    }

    public void setHasPass(int hasPass) {
        this.hasPass = hasPass;
    }

    /**
     * A long id; an unset id reads as 0.
     */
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

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "ExamResultBean{" +
                "grade=" + grade +
                ", hasPass=" + hasPass +
                ", certificateId=" + certificateId +
                ", certificateName='" + certificateName + '\'' +
                '}';
    }
}
