/*
 * Public-field shape of one catalogue group, with a name, an int sort key and the chapter list
 * that belongs to it.
 */
package com.talrefen.train.mvp.model.entity.course;

import java.util.List;

/**
 * <p>描述：课程的目录实体</p>
 */
public class CourseCatalogueBean {

    public String groupName;
    public int groupSort;
    //课程章节
    public List<CourseChapterBean> coursePlanList;
}
