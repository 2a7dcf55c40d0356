/*
 * Home feed provider for the banner row. On each bind it gives the Banner a new image adapter
 * built from the item's banner list, a right-aligned rectangle indicator and a click handler. The
 * handler routes by the banner's jump link type to a course detail screen, a web page or a
 * login-gated screen, and shows a snackbar for any other type.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.mvp.ui.activity.WebViewActivity;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.activity.mine.UpHouseholderActivity;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import org.jetbrains.annotations.NotNull;

/**
 * banner
 */
public class ProviderItemBannerCourse extends BaseItemProvider<ProviderMultiEntity> {
    private Context mContext;
    public ProviderItemBannerCourse(Context context){
        this.mContext = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ProviderMultiEntity item) {
        Banner banner = helper.getView(R.id.banner);
        // A new adapter is built on every bind, so a rebind replaces the pages with the item's
        // current list.
        banner.setAdapter(new BannerImgAdapter(item.getBannerDataList(),mContext))
                .setIndicator(new RectangleIndicator(mContext))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setOnBannerListener((data, position) -> {
            // Each data item handed to the listener is cast to BannerBean, so the banner list must
            // hold only that type.
            BannerBean bannerBean = (BannerBean) data;
            switch (bannerBean.getJumpLinkType()){
                case 1:
                    // A null or empty course id skips navigation with no feedback.
                    if (!TextUtils.isEmpty(bannerBean.getCourseId())){
                        CourseDetailActivity.startActivity(mContext,bannerBean.getCourseId());
                    }
                    break;

                case 2:
                    // A null or empty URL is likewise skipped; otherwise the page opens with a
                    // fixed title.
                    if (!TextUtils.isEmpty(bannerBean.getPicRedirectUrl())) {
                        WebViewActivity.start(mContext, bannerBean.getPicRedirectUrl(), "袋鼠上户");
                    }
                    break;

                //袋鼠上户
                case 3:
                    // A tap that ClickUtil reports as too fast is dropped before any screen
                    // starts.
                    if (ClickUtil.isFastClick()){
                        return;
                    }
                    // When not logged in, the login screen opens instead of the target screen.
                    if (!PreferenceUtils.isLogin()){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }else {
                        mContext.startActivity(new Intent(mContext, UpHouseholderActivity.class));
                    }
                    break;
                // Covers every jump type other than 1, 2 and 3, including 0.
                default:
                    ToastUtils.showSnackBar(mContext, "无更多的内容");
                    break;
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The row layout, whose R.id.banner view is read as a Banner in convert.
        return R.layout.layout_hot_ranking;
    }

    @Override
    public int getItemViewType() {
        // Ties this provider to rows of the BANNER type.
        return ProviderMultiEntity.BANNER;
    }
}
