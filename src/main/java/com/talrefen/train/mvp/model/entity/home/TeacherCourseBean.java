/*
 * Minimal course reference with only a string id and a name, read and written through plain
 * accessors with no checks.
 */
package com.talrefen.train.mvp.model.entity.home;

/**
 * @Description : 讲师名下的课程
 */
public class TeacherCourseBean {

    private String courseId;
    private String courseName;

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
}
