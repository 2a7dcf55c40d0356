package com.talrefen.train.mvp.presenter;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;

/**
 * One row of the category page: either a section header (精品课程 / 免费体验) or a course.
 * headType follows CommonConstants.LIST_HEAD_CHARGE (1) and LIST_HEAD_FREE (2); a course row has
 * headType 0 and a header has no course bean.
 */
public class CommonCourseSectionBean extends JSectionEntity {

    private boolean isHeader;
    private int headType;
    private CommonCourseBean courseBean;

    /**
     * 头部
     */
    public CommonCourseSectionBean(boolean isHeader, int headType) {
        this.isHeader = isHeader;
        this.headType = headType;
    }

    /**
     * 课程
     */
    public CommonCourseSectionBean(CommonCourseBean courseBean) {
        this.isHeader = false;
        this.courseBean = courseBean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public int getHeadType() {
        return headType;
    }

    public CommonCourseBean getCourseBean() {
        return courseBean;
    }
}
