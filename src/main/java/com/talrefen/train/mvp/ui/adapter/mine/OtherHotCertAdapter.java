/*
 * Binds each popular-certificate entry into a centred learning-outcome row that shows only its
 * name and the number of people who obtained it, for example 获取人数:12, with no click handling or
 * visibility changes.
 */
package com.talrefen.train.mvp.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.model.entity.mine.OtherHotCertBean;

import java.util.List;

public class OtherHotCertAdapter extends BaseQuickAdapter<OtherHotCertBean, BaseViewHolder> {
public OtherHotCertAdapter(List<OtherHotCertBean> data) {
        super(R.layout.item_learning_outcome_center, data);
        }

@Override
protected void convert(BaseViewHolder helper, OtherHotCertBean item) {
        helper.setText(R.id.tv_cert_title, item.getCertificateName())
        .setText(R.id.tv_p_num, "获取人数:" + item.getObtainNum());
        }
        }
