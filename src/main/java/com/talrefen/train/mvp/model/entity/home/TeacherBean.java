/*
 * Describes a lecturer and makes that description Parcelable so it can be passed between Android
 * components. writeToParcel writes teacherId, teacherName, imageUrl and intro, and the Parcel
 * constructor reads them back in that same order. The two orders must match because a Parcel is
 * read positionally. courseList is outside both methods, so a copy rebuilt through CREATOR has a
 * null courseList.
 */
package com.talrefen.train.mvp.model.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description : 讲师相关
 */
public class TeacherBean implements Parcelable{

    private String imageUrl;
    private String teacherName;
    private String teacherId;
    private String intro;

    // 不参与序列化
    private List<TeacherCourseBean> courseList;

    /**
     * The only constructor declared here; it consumes four strings in sequence, so swapping any
     * two reads would swap those field values.
     */
    protected TeacherBean(Parcel in) {
        teacherId = in.readString();
        teacherName = in.readString();
        imageUrl = in.readString();
        intro = in.readString();
    }

    /**
     * Required by Parcelable: rebuilds a bean from a Parcel and allocates arrays of it.
     */
    public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel in) {
            return new TeacherBean(in);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<TeacherCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<TeacherCourseBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teacherId);
        dest.writeString(teacherName);
        dest.writeString(imageUrl);
        dest.writeString(intro);
    }
}
