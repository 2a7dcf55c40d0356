/*
 * Renders a detail-image row of the course-detail list for TYPE_DETAIL. It inflates
 * item_detail_image and loads the node's detail URL string into the row's single ImageView through
 * the app component's image loader. The URL string may hold several addresses joined by commas.
 */
package com.talrefen.train.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.course.CourseDetailNode;
import com.talrefen.train.mvp.ui.adapter.CourseDetailAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

/**
 * 介绍详情节点
 */
public class DetailNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return CourseDetailAdapter.TYPE_DETAIL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_image;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ImageView imageView = helper.findView(R.id.image_detail);
        CourseDetailNode detailNode = (CourseDetailNode) item;
        // A null or empty URL string skips loading, which leaves the ImageView untouched.
        if (!TextUtils.isEmpty(detailNode.getDetailUrl())) {
            // Each comma-separated piece issues its own load request into the same ImageView, so a
            // string with a single URL makes exactly one request.
            for (String url : detailNode.getDetailUrl().split(",")) {
                // The row has one ImageView, so CourseDetailActivity makes one node per detail
                // image and each row loads its own URL.
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                        .loadImage(getContext(), ImageConfigImpl.builder()
                                .url(url)
                                .imageView(imageView)
                                .build());
            }
        }
    }
}
