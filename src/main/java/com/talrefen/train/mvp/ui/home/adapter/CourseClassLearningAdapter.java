package com.talrefen.train.mvp.ui.home.adapter;

import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;

import java.util.List;

/**
 * 首页两列网格里的课程（您可能感兴趣、阿姨们都在学）: the home course card in the grid layout.
 * A tap opens the course detail.
 */
public class CourseClassLearningAdapter extends CourseClassAdapter {

    public CourseClassLearningAdapter(List<CommonCourseBean> data) {
        super(R.layout.item_course_class_learning_layout, data);
    }
}
