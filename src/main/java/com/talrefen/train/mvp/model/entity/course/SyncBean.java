/*
 * Mutable record of one watch session. It ties a course and chapter, each by id and name, to the
 * chapter's duration, the time actually watched and a creation time. Each field has a getter and
 * setter pair, and there is no validation.
 */
package com.talrefen.train.mvp.model.entity.course;

public class SyncBean {

    /**
     * Every String field in this class starts as null and every int as 0 until its setter runs.
     */
    private String watchRecordId;//观看记录ID
//课程ID
    private String courseId;
//课程名称
    private String courseName;
//课程章节ID
    private String coursePlanId;
//课程章节名称
    private String coursePlanName;
//时长
    private int duration;
//观看时长
    private int watchDuration;
//创建时间
    private String createTime;

    public String getWatchRecordId() {
        return watchRecordId;
    }

    public void setWatchRecordId(String watchRecordId) {
        this.watchRecordId = watchRecordId;
    }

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

    public String getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(String coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public String getCoursePlanName() {
        return coursePlanName;
    }

    public void setCoursePlanName(String coursePlanName) {
        this.coursePlanName = coursePlanName;
    }

    /**
     * Set independently of watchDuration, and nothing here keeps watchDuration at or below this
     * value.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Unit not fixed here; it is stored exactly as set.
     */
    public int getWatchDuration() {
        return watchDuration;
    }

    public void setWatchDuration(int watchDuration) {
        this.watchDuration = watchDuration;
    }

    /**
     * Kept as an unparsed String, so no date format is checked.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
