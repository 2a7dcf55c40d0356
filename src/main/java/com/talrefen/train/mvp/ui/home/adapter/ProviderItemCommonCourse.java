/*
 * Home feed provider for course sections. One instance is built per view type and reports that
 * type; on bind it fills either a vertical teacher list or a horizontal course row. For course
 * sections, the holder's view type picks the course list, the section title and whether the more
 * link shows, and tapping more opens the full-list screen with that title. The title, the last
 * course RecyclerView and one spacing decoration live in fields shared by every row this instance
 * binds, and the more listener reads moldName at tap time.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.ui.activity.HomeMoreActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 课程类型
 */
public class ProviderItemCommonCourse extends BaseItemProvider<ProviderMultiEntity> {

    Context mContext;
    /**
     * The view type this instance serves; the constructor always replaces the default.
     */
    private int layoutType = 2;
    /**
     * One decoration instance with a spacing value of 12, reused for every course RecyclerView
     * this provider binds.
     */
    RecyclerViewSpacesItemDecoration courseItemDecoration;
    /**
     * Set in initCourseHelper and read both by tv_mold_name and by the more listener when it
     * fires.
     */
    String moldName;
    RecyclerView recyclerViewCourse;

    public ProviderItemCommonCourse(Context context, int layoutType) {
        this.layoutType = layoutType;
        this.mContext = context;
        courseItemDecoration = new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.ALL_HOR);
    }

    public int getLayoutType() {
        return layoutType;
    }

    @Override
    public int getItemViewType() {
        // Returns the type passed at construction, so the adapter routes only rows of that type to
        // this instance.
        return getLayoutType();
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_course_mold_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ProviderMultiEntity item) {
        // Routing here uses the item's own type, while initCourseHelper switches on the holder's
        // view type. For rows routed to this provider the two are the same value.
        if (item.getItemType() == ProviderMultiEntity.TEACHER) {//名师讲堂类型的type为9
            initTeacherHelper(helper, item);
        } else {//其他课程类型
            initCourseHelper(helper, item);
        }
    }


    private void initCourseHelper(BaseViewHolder helper, ProviderMultiEntity item) {

        CourseClassAdapter courseClassAdapter = null;
        switch (helper.getItemViewType()) {
            case ProviderMultiEntity.COURSE_HOT:
                courseClassAdapter = new CourseClassAdapter(item.getHotCourseList());
                moldName = "热门排行";
                // The hot section shows more whenever its list is non-empty; for example, 3 hot
                // courses already show it. The other sections instead compare a total count
                // against COURSE_MORE_LIMIT.
                if (item.getHotCourseList() == null || item.getHotCourseList().size() == 0) {
                    helper.setGone(R.id.tv_more, true);
                } else {
                    helper.setGone(R.id.tv_more, false);
                }
                break;
            case ProviderMultiEntity.COURSE_SELECT:
                courseClassAdapter = new CourseClassAdapter(item.getSelectCourseList());
                moldName = "精选好课";
                // Uses the total count rather than the list size, so more can show even for a
                // short list when the total is one above the limit.
                if (item.getCourseTotalCountSelect() > CommonConstants.COURSE_MORE_LIMIT) {//大于10时显示
                    helper.setGone(R.id.tv_more, false);
                } else {//不大于10时不显示
                    helper.setGone(R.id.tv_more, true);
                }
                break;
            case ProviderMultiEntity.COURSE_LIMIT:
                courseClassAdapter = new CourseClassAdapter(item.getLimitCourseList());
                moldName = "限时特价";
                if (item.getCourseTotalCountLimit() > CommonConstants.COURSE_MORE_LIMIT) {//大于10时显示
                    helper.setGone(R.id.tv_more, false);
                } else {//不大于10时不显示
                    helper.setGone(R.id.tv_more, true);
                }

                break;
            case ProviderMultiEntity.COURSE_COMBINATION:
                courseClassAdapter = new CourseClassAdapter(item.getCombinationCourseList());
                moldName = "组合课";
                if (item.getCourseCombinationCountLimit() > CommonConstants.COURSE_MORE_LIMIT) {//大于10时显示
                    helper.setGone(R.id.tv_more, false);
                } else {//不大于10时不显示
                    helper.setGone(R.id.tv_more, true);
                }
                break;
            case ProviderMultiEntity.COURSE_CERT:
                courseClassAdapter = new CourseClassAdapter(item.getCertCourseList());
                moldName = "考证专区";
                if (item.getCourseTotalCountCert() > CommonConstants.COURSE_MORE_LIMIT) {//大于10时显示
                    helper.setGone(R.id.tv_more, false);
                } else {//不大于10时不显示
                    helper.setGone(R.id.tv_more, true);
                }
                break;
            case ProviderMultiEntity.COURSE_FREE:
                courseClassAdapter = new CourseClassAdapter(item.getFreeCourseList());
                moldName = "免费体验";
                if (item.getCourseTotalCountFree() > CommonConstants.COURSE_MORE_LIMIT) {//大于10时显示
                    helper.setGone(R.id.tv_more, false);
                } else {//不大于10时不显示
                    helper.setGone(R.id.tv_more, true);
                }
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_mold_name, moldName);
        // When the section has no courses the title is hidden but keeps its space; tv_more was
        // already set in the case above.
        if (courseClassAdapter.getData()==null||courseClassAdapter.getData().size()==0){
            helper.setVisible(R.id.tv_mold_name, false);
        }else {
            helper.setVisible(R.id.tv_mold_name, true);
        }

        // The lambda reads the shared moldName field when tapped, not when bound.
        helper.getView(R.id.tv_more).setOnClickListener(view -> HomeMoreActivity.startActivity(mContext, moldName));

        recyclerViewCourse = helper.getView(R.id.course_recycler_view);
        // A one-span GridLayoutManager set to horizontal lays the courses out as a single
        // scrolling row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext,1);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewCourse.setLayoutManager(linearLayoutManager);
        // convert runs again for recycled holders, and adding the decoration each time would stack
        // its spacing, so it is added only when none is present.
        if (recyclerViewCourse.getItemDecorationCount()==0){
            recyclerViewCourse.addItemDecoration(courseItemDecoration);
        }

        // A new adapter on every bind replaces any earlier section's courses on a recycled view.
        recyclerViewCourse.setAdapter(courseClassAdapter);
    }


    /**
     * 初始化名师讲堂 type为9
     */
    private void initTeacherHelper(BaseViewHolder helper, ProviderMultiEntity item) {
        // The teacher section always shows the more link with fixed text, whatever the list size.
        helper.setGone(R.id.tv_more, false);
        helper.setText(R.id.tv_more, "查看全部");
        helper.setText(R.id.tv_mold_name, "名师讲堂");
        RecyclerView teacherRecycler = helper.getView(R.id.course_recycler_view);
        // The default LinearLayoutManager orientation is vertical, unlike the horizontal course
        // row.
        teacherRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (teacherRecycler.getItemDecorationCount() == 0) {
            // Teacher spacing (VER_TWO_ITEM) differs from the course spacing (ALL_HOR) and is added only
            // once.
            teacherRecycler.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER_TWO_ITEM));
        }
        helper.getView(R.id.tv_more).setOnClickListener(view -> HomeMoreActivity.startActivity(mContext, "名师讲堂"));
        // A new TeacherAdapter is built on every bind from the item's teacher list.
        teacherRecycler.setAdapter(new TeacherAdapter(item.getTeacherList(), mContext));
    }
}
