/*
 * Holds three learning-result counts: exams passed, certificates obtained and certificates still
 * needing an exam. Each is a private int with a getter and setter and no cross-checks.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 学习成果
 */
public class LearningOutComeBean {

    /**
     * 通过考试数量
     */
    private int passExamNum;

    /**
     * 取得证书数量
     */
    private int obtainCertNum;

    /**
     * 未取得证书的数量
     */
    private int needExamCertNum;

    public int getPassExamNum() {
        return passExamNum;
    }

    public void setPassExamNum(int passExamNum) {
        this.passExamNum = passExamNum;
    }

    public int getObtainCertNum() {
        return obtainCertNum;
    }

    public void setObtainCertNum(int obtainCertNum) {
        this.obtainCertNum = obtainCertNum;
    }

    /**
     * Starts at 0 like the other counts and accepts any int, including negatives.
     */
    public int getNeedExamCertNum() {
        return needExamCertNum;
    }

    public void setNeedExamCertNum(int needExamCertNum) {
        this.needExamCertNum = needExamCertNum;
    }
}
