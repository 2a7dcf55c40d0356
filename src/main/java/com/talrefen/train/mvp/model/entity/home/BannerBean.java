/*
 * Carries one home-page banner entry: an image address, a redirect address, a display sort value,
 * a course id and an int jump type. The class has no logic and takes its values as set.
 */
package com.talrefen.train.mvp.model.entity.home;

/**
 * @Description : 首页 banner
 */
public class BannerBean {

    // 跳转类型
    private int jumpLinkType;
    /**
     * Numeric banner id, while courseId below is held as a String.
     */
    private long picRotationId;
    private String picUrl;
    private String picRedirectUrl;
    private int sort;
    private String courseId;

    /**
     * The jump type is a raw int code; this class defines no constants for its values.
     */
    public int getJumpLinkType() {
        return jumpLinkType;
    }

    public void setJumpLinkType(int jumpLinkType) {
        this.jumpLinkType = jumpLinkType;
    }

    public long getPicRotationId() {
        return picRotationId;
    }

    public void setPicRotationId(long picRotationId) {
        this.picRotationId = picRotationId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicRedirectUrl() {
        return picRedirectUrl;
    }

    public void setPicRedirectUrl(String picRedirectUrl) {
        this.picRedirectUrl = picRedirectUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
