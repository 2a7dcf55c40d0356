/*
 * Binds a list of selectable work types, showing each description with selected or unselected
 * colors according to the item's isSelect flag. Selection state lives on the beans, so changing it
 * means updating them and rebinding.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ProTypeListAdapter extends BaseQuickAdapter<WorkTypeBean, BaseViewHolder> {
    private Context mContext;
    public ProTypeListAdapter(List<WorkTypeBean> workTypeBeans) {
        super(R.layout.item_professional_select_layout, workTypeBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull WorkTypeBean item) {
        // Taken from the adapter on every bind because the constructor receives no Context.
        mContext = getContext();
        holder.setText(R.id.tv_pro_model, item.getDesc());

        // Both branches set the text color and background, so a recycled row never keeps the other
        // state's look.
        if(item.isSelect()){
            holder.setTextColor(R.id.tv_pro_model,ContextCompat.getColor(mContext, R.color.home_white_color_one));
            holder.getView(R.id.tv_pro_model).setBackground(ContextCompat.getDrawable(mContext,R.drawable.home_professional_type_select_bg));
        }else {
            holder.setTextColor(R.id.tv_pro_model,ContextCompat.getColor(mContext, R.color.home_black_color_one));
            holder.getView(R.id.tv_pro_model).setBackground(ContextCompat.getDrawable(mContext,R.drawable.home_professional_type_unselect_bg));

        }

    }
}
