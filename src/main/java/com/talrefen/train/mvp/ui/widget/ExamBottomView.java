/*
 * Bottom popup answer sheet: a six-column grid with one numbered cell per question and a count
 * line above it. initPopupContent reads mType, the question list, the answered set and both counts
 * once to build the text and the adapter, so setData and setRightAndWrongData take effect only if
 * called before the content is initialised. Each cell's background and text colour come from the
 * mode and that question's state.
 */
package com.talrefen.train.mvp.ui.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.constant.LiveEventBusKey;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 答题卡。type 1 (exam) marks the answered questions; type 2 (practice) marks right and wrong ones
 * and shows both counts. Tapping a number posts its index (CHANGE_EXAM_POSITION or
 * CHANGE_PRACTICE_POSITION) and closes the sheet.
 */
public class ExamBottomView extends BottomPopupView {
    private static final int SPAN_COUNT = 6;

    /**
     * Compared only with CommonConstants.STATE_EXAM; any other value takes the practice branches.
     */
    private int mType;
    /**
     * Empty defaults, so the sheet shows zero counts and no cells if setData is never called.
     */
    private List<QuestionBean> mQuestionData = new ArrayList<>();
    /**
     * Holds getExamQuestionId values of answered questions; read only in exam mode.
     */
    private Set<Long> mResolvedSet = new HashSet<>();
    private int mRightNum = 0;
    private int mWrongNum = 0;

    public ExamBottomView(@NonNull Context context, int type) {
        super(context);
        this.mType = type;
    }

    /**
     * Both arguments must be non-null, since initPopupContent calls size() on each; they are
     * stored as given.
     */
    public void setData(List<QuestionBean> questionData, Set<Long> resolvedSet) {
        this.mQuestionData = questionData;
        this.mResolvedSet = resolvedSet;
    }

    /**
     * Read only by the practice count line; shown as given, not counted from the questions.
     */
    public void setRightAndWrongData(int rightNum, int wrongNum) {
        this.mRightNum = rightNum;
        this.mWrongNum = wrongNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exam_bottom;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView countTV = findViewById(R.id.tv_card_count);
        if (mType == CommonConstants.STATE_EXAM) {
            // The answered count is the size of the set, e.g. 3 ids and 20 questions give
            // 已答3题，共20题.
            countTV.setText(String.format(Locale.CHINA, "已答%d题，共%d题", mResolvedSet.size(), mQuestionData.size()));
        } else {
            countTV.setText(String.format(Locale.CHINA, "答对%d题，答错%d题，共%d题", mRightNum, mWrongNum, mQuestionData.size()));
        }

        RecyclerView cardRV = findViewById(R.id.rv_exam_card);
        cardRV.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        BaseQuickAdapter<QuestionBean, BaseViewHolder> cardAdapter =
                new BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_exam_card, mQuestionData) {
                    @Override
                    protected void convert(BaseViewHolder holder, QuestionBean item) {
                        // Kept for unanswered exam questions and for practice questions marked
                        // neither right nor wrong.
                        int stateRes = R.drawable.ic_exam_state_normal;
                        if (mType == CommonConstants.STATE_EXAM) {
                            if (mResolvedSet.contains(item.getExamQuestionId())) {
                                stateRes = R.drawable.ic_exam_state_selected;
                            }
                        } else if (item.getIsRight() == QuestionBean.RIGHT_ANSWER) {
                            stateRes = R.drawable.ic_exam_state_right;
                        } else if (item.getIsRight() == QuestionBean.WRONG_ANSWER) {
                            stateRes = R.drawable.ic_exam_state_wrong;
                        }
                        // Shows the 1-based position; text is dark only on the normal background
                        // and white on the three marked ones.
                        holder.setText(R.id.tv_card_num, String.valueOf(getItemPosition(item) + 1))
                                .setBackgroundResource(R.id.tv_card_num, stateRes)
                                .setTextColorRes(R.id.tv_card_num, stateRes == R.drawable.ic_exam_state_normal
                                        ? R.color.exam_text_dark : R.color.exam_text_white);
                    }
                };
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position is the 0-based adapter index, which matches the question's index in the
            // list.
            LiveEventBus.get(mType == CommonConstants.STATE_EXAM ? LiveEventBusKey.CHANGE_EXAM_POSITION : LiveEventBusKey.CHANGE_PRACTICE_POSITION)
                    .post(position);
            dismiss();
        });
        cardRV.setAdapter(cardAdapter);
    }
}
