/*
 * Holds one popular-certificate entry: its id, its display name and the number of people who
 * obtained it. LearningOutcomeCenterPresenter receives lists of these and passes them to its view.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 其他热门证书
 */
public class OtherHotCertBean {

    /**
     * 证书 id
     */
    private String certificateId;

    /**
     * 证书名称
     */
    private String certificateName;

    /**
     * 获取人数
     */
    private int obtainNum;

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

    /**
     * obtainNum is a primitive int, so it reads 0 until something sets it.
     */
    public int getObtainNum() {
        return obtainNum;
    }

    public void setObtainNum(int obtainNum) {
        this.obtainNum = obtainNum;
    }
}
