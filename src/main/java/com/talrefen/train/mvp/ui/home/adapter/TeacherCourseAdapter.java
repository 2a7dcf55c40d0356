/*
 * Binds a course-name row and, on tap, opens CourseDetailActivity with that course's id.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.TeacherCourseBean;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;

import java.util.List;

public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseBean, BaseViewHolder> {
    public TeacherCourseAdapter(List<TeacherCourseBean> teacherCourseBeans) {
        super(R.layout.item_teacher_course_layout, teacherCourseBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean item) {
        helper.setText(R.id.tv_course_name, item.getCourseName());
        // Set on every bind, so a recycled row opens the course it currently shows.
        helper.itemView.setOnClickListener(view -> {
            CourseDetailActivity.startActivity(getContext(), item.getCourseId());
        });
    }
}
