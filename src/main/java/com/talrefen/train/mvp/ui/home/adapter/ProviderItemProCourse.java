/*
 * Renders the professional-course section: a horizontal row of work-type chips, a horizontal
 * course list and a "more" link. The views from the latest bind are kept in fields, so updateData
 * can swap courses and toggle "more" without a rebind. Tapping a chip marks only that chip
 * selected and passes its code to selectTypeCallBack. The host then loads courses and calls
 * updateData, which fills the shared courseClassAdapter and proCourseList. "More" opens
 * HomeMoreActivity with the code that getSelectedWorkType finds.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.talrefen.train.mvp.ui.activity.HomeMoreActivity;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.utils.Lists;

import java.util.List;

public class ProviderItemProCourse extends BaseItemProvider<ProviderMultiEntity> {
    Context mContext;
    TextView moreTV;
    RecyclerView recyclerViewType;
    RecyclerView recyclerViewCourse;
    /**
     * Built once in the constructor and reused across binds, so updateData can reach it before or
     * after a bind.
     */
    CourseClassAdapter courseClassAdapter;

    private int layoutType = ProviderMultiEntity.COURSE_PRO;
    List<WorkTypeBean> workTypeList;
    List<CommonCourseBean> proCourseList;

    public ProviderItemProCourse(Context context, int type) {
        this.layoutType = type;
        this.mContext = context;
        courseClassAdapter = new CourseClassAdapter(Lists.newArrayList());
    }

    public void setSelectTypeCallBack(SelectTypeCallBack selectTypeCallBack) {
        this.selectTypeCallBack = selectTypeCallBack;
    }

    /**
     * Stores the list that course clicks index by position, and shows "more" only when the total
     * exceeds the limit, for example limit+1 shows it and a total equal to the limit hides it.
     */
    public void updateData(List<CommonCourseBean> data, int total) {
        this.proCourseList = data;
        courseClassAdapter.setList(data);
        // moreTV is null until the first bind, so before that only the course data is updated.
        if (moreTV != null) {
            moreTV.setVisibility(total > CommonConstants.COURSE_PRO_LIMIT ? View.VISIBLE : View.GONE);
        }
    }

    public interface SelectTypeCallBack {
        void select(String code);
    }

    SelectTypeCallBack selectTypeCallBack;


    @Override
    public int getItemViewType() {
        return layoutType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_pro_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity data) {
        initProHelper(helper, data);
    }

    private void initProHelper(BaseViewHolder helper, ProviderMultiEntity entity) {
        // Kept so updateData can later change the visibility of "more".
        moreTV = helper.getView(R.id.tv_more);
        helper.getView(R.id.tv_more).setOnClickListener(v -> {
            HomeMoreActivity.startActivityProCourse(mContext, "专业提升", getSelectedWorkType());
        });
        recyclerViewType = helper.getView(R.id.type_recycler_view);
        // A missing decoration marks the first setup of this view, so the layout manager and
        // spacing are set once per recycled view.
        if (recyclerViewType.getItemDecorationCount() == 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewType.addItemDecoration(new RecyclerViewSpacesItemDecoration(16, RecyclerViewSpacesItemDecoration.HOR));
            recyclerViewType.setLayoutManager(gridLayoutManager);
        }
        // Stored so getSelectedWorkType can read the selection flags when "more" is tapped.
        workTypeList = entity.getWorkTypeList();
        ProTypeListAdapter proTypeListAdapter = new ProTypeListAdapter(workTypeList);
        // The loop sets the select flag true only at the tapped index, so the callback fires once,
        // with that chip's code.
        proTypeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < proTypeListAdapter.getData().size(); i++) {
                proTypeListAdapter.getData().get(i).setSelect(position == i);
                proTypeListAdapter.notifyDataSetChanged();
                if (selectTypeCallBack != null && proTypeListAdapter.getData().get(i).isSelect()) {
                    selectTypeCallBack.select(proTypeListAdapter.getData().get(i).getCode());
                }
            }
        });
        recyclerViewType.setAdapter(proTypeListAdapter);

        recyclerViewCourse = helper.getView(R.id.course_recycler_view);
        if (recyclerViewCourse.getItemDecorationCount() == 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewCourse.setLayoutManager(linearLayoutManager);
            recyclerViewCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, RecyclerViewSpacesItemDecoration.ALL_HOR));
        }
        recyclerViewCourse.setAdapter(courseClassAdapter);
        // The position indexes proCourseList, the same list that updateData hands to the adapter,
        // so both stay aligned.
        courseClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseDetailActivity.startActivity(mContext, proCourseList.get(position).getCourseId());
        });
        // Sets the first visibility from the entity's count with the same rule as updateData; a
        // later updateData call overrides it.
        if (entity.getCourseProCountLimit() > CommonConstants.COURSE_PRO_LIMIT) {
            helper.setGone(R.id.tv_more, false);
        } else {
            helper.setGone(R.id.tv_more, true);
        }
    }

    /**
     * Returns the code of the first selected work type, or an empty string when none is selected.
     */
    private String getSelectedWorkType() {
        for (WorkTypeBean bean : workTypeList) {
            if (bean.isSelect()) {
                return bean.getCode();
            }
        }
        return "";
    }
}
