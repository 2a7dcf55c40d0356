/*
 * Renders one home-list section as a titled two-column grid of courses, choosing its title,
 * buttons and course list from the view type passed to the constructor. In convert, the interest
 * type hides the "all" link and shows the entity's interest courses. The learning type hides the
 * "change" link and shows the entity's learning courses. A "change" tap disables the tapped view
 * and keeps it, so the host must call setChangeViewEnable once the change finishes, or the button
 * stays disabled. The callbacks are set from outside and are reached only through the tap
 * listeners set in convert.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.utils.Lists;

import java.util.List;

public class ProviderItemLearningCourse extends BaseItemProvider<ProviderMultiEntity> {
    private Context mContext;
    /**
     * Overwritten by the constructor, so the default only shows the intended type.
     */
    private int layoutType = ProviderMultiEntity.COURSE_LEARNING;
    private AllCourseCallBack allCourseCallBack;
    private ChangeCourseCallBack changeCourseCallBack;
    private List<CommonCourseBean> courseBeanList = Lists.newArrayList();
    /**
     * Starts true, so the learning section may show its "all" link unless the host turns it off.
     */
    private boolean isShowAll = true;

    public interface AllCourseCallBack {
        void allCourse();
    }

    public interface ChangeCourseCallBack {
        void changeCourse();
    }

    public ProviderItemLearningCourse(Context context, int type) {
        this.layoutType = type;
        this.mContext = context;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    /**
     * Appends to the shared course list and refreshes the outer adapter; convert later replaces
     * courseBeanList with the entity's list for the bound view type.
     */
    public void addCourseList(List<CommonCourseBean> list) {
        courseBeanList.addAll(list);
        this.getAdapter().notifyDataSetChanged();
    }

    public void updateInterestData(List<CommonCourseBean> list) {
        this.courseBeanList = list;
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * The last "change" view tapped, kept so setChangeViewEnable can re-enable it; null until the
     * first tap, which makes the enable call do nothing.
     */
    private View changeView;

    public void setChangeViewEnable() {
        if (changeView != null) {
            changeView.setEnabled(true);
        }
    }

    public void setAllCourseCallBack(AllCourseCallBack allCourseCallBack) {
        this.allCourseCallBack = allCourseCallBack;
    }

    public void setChangeCourseCallBack(ChangeCourseCallBack changeCourseCallBack) {
        this.changeCourseCallBack = changeCourseCallBack;
    }

    public int getLayoutType() {
        return layoutType;
    }

    @Override
    public int getItemViewType() {
        return getLayoutType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_learning_layout;
    }

    /**
     * Title shared across binds; a view type matching neither case keeps the previous bind's
     * title.
     */
    String moldName = "";

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity data) {
        initCourseLearningHelper(helper, data);
    }

    private void initCourseLearningHelper(BaseViewHolder helper, ProviderMultiEntity entity) {
        // The holder's view type equals the layoutType this provider reports through
        // getItemViewType.
        switch (helper.getItemViewType()) {
            case ProviderMultiEntity.COURSE_INTEREST:
                moldName = "您可能感兴趣";
                helper.setGone(R.id.tv_all, true);
                courseBeanList = entity.getInterestCourseList();
                break;
            case ProviderMultiEntity.COURSE_LEARNING:
                // tv_all shows only while showAll is on and there are at least 30 learning
                // courses. For example, 29 hides it and 30 shows it.
                helper.setGone(R.id.tv_all, !(isShowAll && (entity.getCourseTotalCountLearning() >= CommonConstants.COURSE_LEARNING_LIMIT)));
                helper.setGone(R.id.tv_change, true);
                moldName = "阿姨们都在学";
                courseBeanList = entity.getLearningCourseList();
                break;
        }
        helper.setText(R.id.tv_mold_name, moldName);
        // Disabling before the callback stops repeated taps from starting another change while one
        // is running.
        helper.getView(R.id.tv_change).setOnClickListener(view -> {
            changeView = view;
            view.setEnabled(false);
            if (changeCourseCallBack != null) {
                changeCourseCallBack.changeCourse();
            }
        });

        helper.getView(R.id.tv_all).setOnClickListener(view -> allCourseCallBack.allCourse());

        RecyclerView recyclerViewCourse = helper.getView(R.id.course_recycler_view);
        // A new two-column grid manager is set on each bind.
        recyclerViewCourse.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Holders are reused, so the decoration is added only once; adding it on every bind would
        // stack the spacing.
        if (recyclerViewCourse.getItemDecorationCount() == 0) {
            recyclerViewCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.VER_TWO_COLUMNS));
        }

        // A new inner adapter is built on every bind from whichever list the switch selected.
        recyclerViewCourse.setAdapter(new CourseClassLearningAdapter(courseBeanList));

    }
}
