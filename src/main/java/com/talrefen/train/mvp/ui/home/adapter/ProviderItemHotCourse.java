/*
 * Home feed provider for the hot ranking row. It groups the hot course list into pages of two and
 * shows them in a banner that does not loop automatically. Its more link opens the full-list
 * screen for the hot section.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;

import androidx.core.util.Pair;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.ui.activity.HomeMoreActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门排行
 */
public class ProviderItemHotCourse extends BaseItemProvider<ProviderMultiEntity> {

    private Context mContext;
    public ProviderItemHotCourse(Context context){
        this.mContext = context;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, ProviderMultiEntity item) {
        Banner banner = helper.getView(R.id.banner_hot);
        List<CommonCourseBean> hotCourses = item.getHotCourseList();

        // Each page holds two courses, top and bottom. With an odd count the last page's bottom
        // entry is null; for example, 5 courses give pages (0,1), (2,3) and (4,null).
        List<Pair<CommonCourseBean,CommonCourseBean>> hotPages = new ArrayList<>();
        // A null list yields an empty page list rather than an error.
        if(hotCourses != null){
            for(int i = 0; i < hotCourses.size(); i += 2){
                CommonCourseBean topBean = hotCourses.get(i);
                CommonCourseBean bottomBean = null;
                if(i+1 < hotCourses.size() ){
                    bottomBean = hotCourses.get(i+1);
                }
                hotPages.add(Pair.create(topBean, bottomBean));
            }
        }

        banner.setAdapter(new BannerHotAdapter(hotPages,mContext));
        // The indicator is right-aligned, and isAutoLoop(false) turns off automatic paging.
        banner.setIndicator(new RectangleIndicator(mContext))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .isAutoLoop(false);
        helper.getView(R.id.tv_hot_more).setOnClickListener(view -> HomeMoreActivity.startActivity(mContext, "热门排行"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_hot_layout;
    }

    @Override
    public int getItemViewType() {
        // Serves rows of the COURSE_HOT type.
        return ProviderMultiEntity.COURSE_HOT;
    }
}
