/*
 * Binds one teacher card: a round head image loaded through GlideUtils with a default placeholder,
 * the name and intro text, and a nested vertical list of that teacher's courses drawn by
 * TeacherCourseAdapter. Tapping the card opens HomeMoreActivity's teacher screen with the bound
 * TeacherBean.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.ui.activity.HomeMoreActivity;
import com.talrefen.train.utils.GlideUtils;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    private Context mContext;

    public TeacherAdapter(List<TeacherBean> teacherBeanList, Context context) {
        super(R.layout.item_teacher_layout, teacherBeanList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        // Replaced by the adapter's own context on each bind, so the constructor's context is used
        // only until the first bind.
        mContext = getContext();
        GlideUtils.loadCircleImageWithPlaceHolder(mContext, item.getImageUrl(), helper.getView(R.id.iv_teacher_head), R.drawable.ic_teacher_default);
        helper.setText(R.id.tv_teacher_name, item.getTeacherName())
                .setText(R.id.tv_teacher_info, item.getIntro());
        RecyclerView recyclerViewCourse = helper.getView(R.id.recycler_view_teacher_course);
        // A new layout manager and a new course adapter are set on every bind, so a recycled card
        // shows only the current teacher's courses.
        recyclerViewCourse.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerViewCourse.setAdapter(new TeacherCourseAdapter(item.getCourseList()));

        // The lambda captures this bind's item, so a recycled card opens the teacher it now shows.
        helper.itemView.setOnClickListener(view -> {
            HomeMoreActivity.startActivityTeacher(mContext, "讲师详情", item);
        });

    }
}
