/*
 * Binds home banner pages. Each BannerBean's picUrl is loaded by GlideUtils into the holder's
 * ImageView, which also gets a content description numbered from 1.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;

import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.utils.GlideUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 首页轮播图：每页一张图片 (picUrl)。Taps are handled by the banner's OnBannerListener, which
 * receives the BannerBean of the page.
 */
public class BannerImgAdapter extends BannerImageAdapter<BannerBean> {

    private Context mContext;

    public BannerImgAdapter(List<BannerBean> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        // position + 1 makes the first page read as 轮播图1 rather than 0.
        holder.imageView.setContentDescription("轮播图" + (position + 1));
        GlideUtils.loadImage(mContext, data.getPicUrl(), holder.imageView);
    }
}
