/*
 * Groups regular courses into a paid list and a free list of CommonCourseBean items, kept as two
 * separate fields that each stay null until their setter is called.
 */
package com.talrefen.train.mvp.model.entity.home;

import java.util.List;

/**
 * @Description : 普通课程，免费加收费都存了
 */
public class CommonCourseGroupBean {

    // 收费
    private List<CommonCourseBean> chargeCourseList;

    // 免费
    private List<CommonCourseBean> freeCourseList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CommonCourseBean> getChargeCourseList() {
        return chargeCourseList;
    }

    public void setChargeCourseList(List<CommonCourseBean> chargeCourseList) {
        this.chargeCourseList = chargeCourseList;
    }

    public List<CommonCourseBean> getFreeCourseList() {
        return freeCourseList;
    }

    public void setFreeCourseList(List<CommonCourseBean> freeCourseList) {
        this.freeCourseList = freeCourseList;
    }
}
