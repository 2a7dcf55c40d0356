/*
 * Implements Serializable so a category can be passed in an Intent or Bundle extra. It declares no
 * serialVersionUID, so the JVM computes one from the class shape.
 */
package com.talrefen.train.mvp.model.entity.home;

import java.io.Serializable;

/**
 * @Description : 课程分类（首页 tab、搜索类型筛选）
 */
public class CourseTypeBean implements Serializable {

    // 分类编码，作为 classificationCode 上传
    private String code;
    // 分类名称
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
