/*
 * Holds the data for one home-list section, with fieldType naming the section type that decides
 * which provider renders it. Each section type reads only its own list and count fields; the rest
 * stay at their defaults. Only bannerDataList starts as an empty list, and the other lists are
 * null until set. compareTo orders entities by their type constant, so sorting places sections in
 * constant order, from BANNER up to COURSE_COMMON.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ProviderMultiEntity implements Comparable<ProviderMultiEntity> {
    /**
     * Banner
     */
    public static final int BANNER = 1;
    /**
     * 热门模块
     */
    public static final int COURSE_HOT = 2;
    /**
     * 精选模块
     */
    public static final int COURSE_SELECT = 3;
    /**
     * 时间限制模块
     */
    public static final int COURSE_LIMIT = 4;

    /**
     * 组合课程模块
     */
    public static final int COURSE_COMBINATION = 5;
    /**
     * 上岗证
     */
    public static final int COURSE_CERT = 6;
    /**
     * 免费课程
     */
    public static final int COURSE_FREE = 7;
    /**
     * Section type bound by ProviderItemProCourse, which reads workTypeList and
     * courseProCountLimit.
     */
    public static final int COURSE_PRO = 8;
    public static final int TEACHER = 9;
    /**
     * Interest and learning sections share one provider, which switches on these two values to
     * pick the title, the visible link and the course list.
     */
    public static final int COURSE_INTEREST = 10;
    public static final int COURSE_LEARNING = 11;
    public static final int TEACHER_DETAIL = 12;
    public static final int COURSE_COMMON = 13;

    /**
     * 数据
     **/
    private List<BannerBean> bannerDataList = new ArrayList<>();
    /**
     * Each list stays null until its setter runs, so readers of a section other than banner get
     * null when nothing was set.
     */
    private List<CommonCourseBean> hotCourseList;
    private List<CommonCourseBean> selectCourseList;
    private List<CommonCourseBean> combinationCourseList;
    private List<CommonCourseBean> limitCourseList;
    private List<CommonCourseBean> freeCourseList;
    private List<CommonCourseBean> certCourseList;
    private List<CommonCourseBean> proCourseList;
    private List<TeacherBean> teacherList;
    private List<CommonCourseBean> interestCourseList;
    private List<CommonCourseBean> learningCourseList;
    private List<WorkTypeBean> workTypeList;

    private int courseTotalCountSelect;
    /**
     * Compared against COURSE_LEARNING_LIMIT to decide whether the learning section shows its
     * "all" link.
     */
    private int courseTotalCountLearning;
    private int courseTotalCountLimit;
    /**
     * Read and written through get/setCourseTotalCountFree below.
     */
    private int courseTotalCountFree;
    private int courseTotalCountCert;
    /**
     * Compared against COURSE_PRO_LIMIT when the pro section is bound, to set the first visibility
     * of "more".
     */
    private int courseProCountLimit;
    private int courseCombinationCountLimit;
    /**
     * 首页分类type
     */
    private int fieldType;

    public ProviderMultiEntity(int fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Returns fieldType, which is both the sort key and the section type.
     */
    public int getItemType() {
        return fieldType;
    }

    public int getCourseTotalCountLearning() {
        return courseTotalCountLearning;
    }

    public void setCourseTotalCountLearning(int courseTotalCountLearning) {
        this.courseTotalCountLearning = courseTotalCountLearning;
    }

    public int getCourseTotalCountSelect() {
        return courseTotalCountSelect;
    }

    public void setCourseTotalCountSelect(int courseTotalCountSelect) {
        this.courseTotalCountSelect = courseTotalCountSelect;
    }

    public int getCourseCombinationCountLimit() {
        return courseCombinationCountLimit;
    }

    public void setCourseCombinationCountLimit(int courseCombinationCountLimit) {
        this.courseCombinationCountLimit = courseCombinationCountLimit;
    }

    public int getCourseTotalCountLimit() {
        return courseTotalCountLimit;
    }

    public void setCourseTotalCountLimit(int courseTotalCountLimit) {
        this.courseTotalCountLimit = courseTotalCountLimit;
    }

    public int getCourseProCountLimit() {
        return courseProCountLimit;
    }

    public void setCourseProCountLimit(int courseProCountLimit) {
        this.courseProCountLimit = courseProCountLimit;
    }

    public List<CommonCourseBean> getCombinationCourseList() {
        return combinationCourseList;
    }

    public void setCombinationCourseList(List<CommonCourseBean> combinationCourseList) {
        this.combinationCourseList = combinationCourseList;
    }

    /**
     * Non-null by default, but the setter accepts whatever reference it is given, null included.
     */
    public List<BannerBean> getBannerDataList() {
        return bannerDataList;
    }

    public void setBannerDataList(List<BannerBean> bannerDataList) {
        this.bannerDataList = bannerDataList;
    }

    public List<CommonCourseBean> getHotCourseList() {
        return hotCourseList;
    }

    public void setHotCourseList(List<CommonCourseBean> hotCourseList) {
        this.hotCourseList = hotCourseList;
    }

    public List<CommonCourseBean> getSelectCourseList() {
        return selectCourseList;
    }

    public void setSelectCourseList(List<CommonCourseBean> selectCourseList) {
        this.selectCourseList = selectCourseList;
    }

    public List<CommonCourseBean> getLimitCourseList() {
        return limitCourseList;
    }

    public void setLimitCourseList(List<CommonCourseBean> limitCourseList) {
        this.limitCourseList = limitCourseList;
    }


    public List<CommonCourseBean> getFreeCourseList() {
        return freeCourseList;
    }

    public void setFreeCourseList(List<CommonCourseBean> freeCourseList) {
        this.freeCourseList = freeCourseList;
    }

    public List<WorkTypeBean> getWorkTypeList() {
        return workTypeList;
    }

    public void setWorkTypeList(List<WorkTypeBean> workTypeList) {
        this.workTypeList = workTypeList;
    }

    public List<CommonCourseBean> getProCourseList() {
        return proCourseList;
    }

    public void setProCourseList(List<CommonCourseBean> proCourseList) {
        this.proCourseList = proCourseList;
    }

    public List<CommonCourseBean> getInterestCourseList() {
        return interestCourseList;
    }

    public void setInterestCourseList(List<CommonCourseBean> interestCourseList) {
        this.interestCourseList = interestCourseList;
    }

    public List<CommonCourseBean> getLearningCourseList() {
        return learningCourseList;
    }

    public void setLearningCourseList(List<CommonCourseBean> learningCourseList) {
        this.learningCourseList = learningCourseList;
    }

    public List<TeacherBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherBean> teacherList) {
        this.teacherList = teacherList;
    }

    @Override
    public int compareTo(ProviderMultiEntity entity) {
        // Subtracts type constants: BANNER (1) against COURSE_HOT (2) gives -1, so the banner
        // sorts first; equal types give 0.
        return this.getItemType() - entity.getItemType();
    }

    public List<CommonCourseBean> getCertCourseList() {
        return certCourseList;
    }

    public void setCertCourseList(List<CommonCourseBean> certCourseList) {
        this.certCourseList = certCourseList;
    }

    public int getCourseTotalCountFree() {
        return courseTotalCountFree;
    }

    public void setCourseTotalCountFree(int courseTotalCountFree) {
        this.courseTotalCountFree = courseTotalCountFree;
    }

    public int getCourseTotalCountCert() {
        return courseTotalCountCert;
    }

    public void setCourseTotalCountCert(int courseTotalCountCert) {
        this.courseTotalCountCert = courseTotalCountCert;
    }

}
