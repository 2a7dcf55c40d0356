/*
 * Shows course ranking pages in a banner. Each page item is a Pair of two courses: onBindView
 * fills the top row with the first course and the bottom row with the second, and numbers them
 * from the page position. bindRow does all the per-row work, covering visibility, rank badge,
 * cover, title, learner count, price and tap target. Banner holders are recycled across pages, so
 * every bind sets each of these values again.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.utils.GlideUtils;
import com.talrefen.train.utils.PriceUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 热门排行：每页两门课程，上下两行，带排名。The bottom course of the last page may be null
 * (odd count), which hides the bottom row. A row tap opens that course's detail.
 */
public class BannerHotAdapter extends BannerAdapter<Pair<CommonCourseBean, CommonCourseBean>, BannerHotAdapter.HotHolder> {

    /**
     * Used for drawables, colours, Glide loads and starting the detail screen. It is held for as
     * long as the adapter lives.
     */
    private Context mContext;

    public BannerHotAdapter(List<Pair<CommonCourseBean, CommonCourseBean>> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public HotHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_hot_layout, parent, false));
    }

    @Override
    public void onBindView(HotHolder holder, Pair<CommonCourseBean, CommonCourseBean> data, int position, int size) {
        // Page n holds ranks 2n+1 and 2n+2.
        bindRow(holder.topRow, data.first, position * 2 + 1);
        // Example: position 1 gives ranks 3 and 4, so the bottom row of the second page is the
        // last highlighted rank.
        bindRow(holder.bottomRow, data.second, position * 2 + 2);
    }

    private void bindRow(View row, CommonCourseBean course, int rank) {
        // INVISIBLE, not GONE, keeps the empty row's space in the layout. The listener left over
        // from an earlier page is also removed, so tapping the blank row does nothing.
        if (course == null) {
            row.setVisibility(View.INVISIBLE);
            row.setOnClickListener(null);
            return;
        }
        // Set back to VISIBLE because a recycled holder may have hidden this row for an odd-sized
        // last page.
        row.setVisibility(View.VISIBLE);
        // Looked up on every bind because the holder keeps only the two row views, and both rows
        // use the same child ids.
        TextView tvRank = row.findViewById(R.id.tv_hot_rank);
        ImageView ivCourse = row.findViewById(R.id.iv_course);
        TextView tvTitle = row.findViewById(R.id.tv_course_title);
        TextView tvStudied = row.findViewById(R.id.tv_course_studied);
        TextView tvPrice = row.findViewById(R.id.tv_course_price);

        tvRank.setText(String.valueOf(rank));
        // The first three ranks get the highlighted badge.
        if (rank <= 3) {
            tvRank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_hot_ranking_hottest_bg));
            tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.home_white_color_one));
        } else {
            // The else branch resets the background and colour too. Without it, a row recycled
            // from rank 2 and rebound as rank 4 would keep the highlighted badge.
            tvRank.setBackground(null);
            tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.home_black_color_two));
        }
        GlideUtils.loadImageWithPlaceHolder(mContext, course.getCover(), ivCourse, R.drawable.ic_course_default);
        tvTitle.setText(course.getCourseName());
        tvStudied.setText(course.getLearnPeopleCount() + "人学习");
        // Only isFree equal to 1 counts as free. Any other value shows the price as formatted by
        // PriceUtil.formatTotal.
        if (course.getIsFree() == 1) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText("￥" + PriceUtil.formatTotal(course.getPrice()));
        }
        // The lambda captures this course and replaces whatever listener an earlier bind set on
        // the row.
        row.setOnClickListener(view -> CourseDetailActivity.startActivity(mContext, course.getCourseId()));
    }

    static class HotHolder extends RecyclerView.ViewHolder {
        View topRow;
        View bottomRow;

        HotHolder(@NonNull View itemView) {
            super(itemView);
            topRow = itemView.findViewById(R.id.layout_hot_top);
            bottomRow = itemView.findViewById(R.id.layout_hot_bottom);
        }
    }
}
