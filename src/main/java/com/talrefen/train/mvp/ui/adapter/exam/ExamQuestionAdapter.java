/*
 * Draws one question per list item and rebuilds its option rows from the bean on every bind and
 * after every tap, so the look always follows the model. The state lives on the beans themselves:
 * each option's check and hasCheck flags and the question's isRight. A tap on an option, or the
 * confirm button, changes those flags first and only then calls showOptions, which reads them back
 * to pick colours and decide whether the analysis is visible.
 */
package com.talrefen.train.mvp.ui.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.constant.LiveEventBusKey;
import com.talrefen.train.mvp.model.entity.exam.QuestionBean;
import com.talrefen.train.mvp.model.entity.exam.QuestionOptionBean;
import com.talrefen.train.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 考试/练习题目，一页一题。
 * Single choice and true/false keep one checked option and answer on the tap; multiple choice
 * toggles options and answers with the confirm button. type 1 (exam) only records the choice and
 * posts SUBMIT_EXAM_ANSWER. type 2 (practice) judges the answer here against the options' isRight,
 * shows right/wrong with the analysis, and posts SUBMIT_PRACTICE_ANSWER with the question's
 * previous isRight.
 */
public class ExamQuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    /**
     * Mode values for the constructor's type argument; only TYPE_PRACTICE makes isJudged return
     * true, so only practice ever shows right/wrong colours or the analysis.
     */
    public static final int TYPE_EXAM = 1;
    public static final int TYPE_PRACTICE = 2;

    /**
     * Used only as the context for the "choose an answer" toast.
     */
    private Context mContext;
    private int mType;

    public ExamQuestionAdapter(Context context, int type) {
        super(R.layout.item_exam_question);
        this.mContext = context;
        this.mType = type;
    }

    /**
     * The shown number is the list position plus one, so the third item reads "3. …". The confirm
     * button is visible only for multiple choice.
     */
    @Override
    protected void convert(BaseViewHolder holder, QuestionBean item) {
        holder.setText(R.id.tv_question_type, getTypeName(item.getQuestionType()))
                .setText(R.id.tv_question_content, String.format(Locale.CHINA, "%d. %s",
                        getItemPosition(item) + 1, item.getQuestionContent()))
                .setGone(R.id.btn_question_confirm, item.getQuestionType() != QuestionBean.MULTIPLE);
        // The listener is set again on every bind, so it always refers to the holder and item
        // currently bound to this view.
        holder.getView(R.id.btn_question_confirm).setOnClickListener(v -> {
            if (!hasChecked(item)) {
                ToastUtils.showToast(mContext, "请选择答案");
                return;
            }
            answer(holder, item);
        });
        showOptions(holder, item);
    }

    /**
     * Clearing the container first keeps repeated redraws from stacking duplicate rows.
     */
    private void showOptions(BaseViewHolder holder, QuestionBean item) {
        LinearLayout optionLayout = holder.getView(R.id.ll_question_option);
        optionLayout.removeAllViews();
        // Computed once per redraw and used both for the option colours and for the analysis
        // block.
        boolean judged = isJudged(item);
        List<QuestionOptionBean> options = item.getOptionList();
        for (int i = 0; i < options.size(); i++) {
            QuestionOptionBean option = options.get(i);
            View optionView = LayoutInflater.from(optionLayout.getContext())
                    .inflate(R.layout.item_exam_option, optionLayout, false);
            TextView sortTV = optionView.findViewById(R.id.tv_option_sort);
            TextView contentTV = optionView.findViewById(R.id.tv_option_content);
            sortTV.setText(getOptionLetter(i));
            contentTV.setText(option.getOptionContent());
            // 未选 / 已选；练习作答后：正确选项 / 选错的选项
            int stateRes = R.drawable.ic_exam_state_normal;
            int colorRes = R.color.exam_option_normal;
            // Branch order matters: a right option is marked right whether or not it was checked,
            // so a checked right option never shows as wrong. For example, if A is right and the
            // user checked B, A is drawn right and B wrong.
            if (judged && option.getIsRight() == 1) {
                stateRes = R.drawable.ic_exam_state_right;
                colorRes = R.color.exam_option_right;
            } else if (judged && option.isCheck()) {
                stateRes = R.drawable.ic_exam_state_wrong;
                colorRes = R.color.exam_option_wrong;
            } else if (!judged && option.isCheck()) {
                stateRes = R.drawable.ic_exam_state_selected;
                colorRes = R.color.exam_option_selected;
            }
            sortTV.setBackgroundResource(stateRes);
            // Dark text is used only on the plain state background; every marked state uses white
            // text.
            sortTV.setTextColor(ContextCompat.getColor(optionLayout.getContext(),
                    stateRes == R.drawable.ic_exam_state_normal ? R.color.exam_text_dark : R.color.exam_text_white));
            optionView.setBackgroundColor(ContextCompat.getColor(optionLayout.getContext(), colorRes));
            optionView.setOnClickListener(v -> onOptionClick(holder, item, option));
            optionLayout.addView(optionView);
        }
        showAnalysis(holder, item, judged);
    }

    /**
     * The analysis block stays hidden until the question is judged, so exam mode never shows it.
     */
    private void showAnalysis(BaseViewHolder holder, QuestionBean item, boolean judged) {
        holder.setGone(R.id.ll_question_analysis, !judged);
        if (!judged) {
            return;
        }
        if (item.getIsRight() == QuestionBean.RIGHT_ANSWER) {
            holder.setText(R.id.tv_question_result, "回答正确")
                    .setTextColorRes(R.id.tv_question_result, R.color.exam_right);
        } else {
            // Collects the letters of every right option, so right options at indexes 0 and 2 give
            // "A、C".
            List<String> rightLetters = new ArrayList<>();
            for (int i = 0; i < item.getOptionList().size(); i++) {
                if (item.getOptionList().get(i).getIsRight() == 1) {
                    rightLetters.add(getOptionLetter(i));
                }
            }
            holder.setText(R.id.tv_question_result, "回答错误，正确答案：" + TextUtils.join("、", rightLetters))
                    .setTextColorRes(R.id.tv_question_result, R.color.exam_wrong);
        }
        // An empty analysis is replaced by a "no analysis yet" text.
        holder.setText(R.id.tv_question_parse, "解析：" +
                (TextUtils.isEmpty(item.getAnswerParse()) ? "暂无解析" : item.getAnswerParse()));
    }

    private void onOptionClick(BaseViewHolder holder, QuestionBean item, QuestionOptionBean option) {
        if (item.getQuestionType() == QuestionBean.MULTIPLE) {
            // 多选：切换选中，改动后的答案等确认按钮再作答
            option.setCheck(!option.isCheck());
            // Clearing hasCheck on every option makes isJudged false, so the earlier judgement
            // disappears until confirm answers again.
            for (QuestionOptionBean o : item.getOptionList()) {
                o.setHasCheck(false);
            }
            showOptions(holder, item);
            return;
        }
        // 单选、判断：只保留一个选项
        for (QuestionOptionBean o : item.getOptionList()) {
            // Reference equality leaves exactly the tapped option checked and unchecks the others;
            // the answer is then submitted right away.
            o.setCheck(o == option);
        }
        answer(holder, item);
    }

    private void answer(BaseViewHolder holder, QuestionBean item) {
        // Exam mode only redraws to show the selection and posts the item's position; nothing is
        // judged here.
        if (mType == TYPE_EXAM) {
            showOptions(holder, item);
            LiveEventBus.get(LiveEventBusKey.SUBMIT_EXAM_ANSWER).post(getItemPosition(item));
            return;
        }
        // Read before setIsRight, so the event carries the state from before this answer, for
        // example NO_ANSWER on a first attempt.
        int previous = item.getIsRight();
        boolean right = true;
        for (QuestionOptionBean o : item.getOptionList()) {
            // The answer is right only if every option's check matches its isRight. With right
            // options {A, C} and only A checked, C mismatches and the answer is wrong. The loop
            // does not stop early because it also has to mark every option.
            if (o.isCheck() != (o.getIsRight() == 1)) {
                right = false;
            }
            o.setHasCheck(true);
        }
        // Stored on the bean so that showAnalysis and isJudged can read it on later redraws.
        item.setIsRight(right ? QuestionBean.RIGHT_ANSWER : QuestionBean.WRONG_ANSWER);
        showOptions(holder, item);
        LiveEventBus.get(LiveEventBusKey.SUBMIT_PRACTICE_ANSWER).post(previous);
    }

    /**
     * A practice question shows its judgement once its options are marked answered (hasCheck).
     */
    private boolean isJudged(QuestionBean item) {
        // Only the first option's hasCheck is read, which depends on answer and onOptionClick
        // always setting the flag on all options together. An empty option list is never judged.
        return mType == TYPE_PRACTICE && item.getIsRight() != QuestionBean.NO_ANSWER
                && !item.getOptionList().isEmpty() && item.getOptionList().get(0).isHasCheck();
    }

    /**
     * Used by the confirm button, which needs at least one checked option before answering.
     */
    private boolean hasChecked(QuestionBean item) {
        for (QuestionOptionBean o : item.getOptionList()) {
            if (o.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a zero-based index into a letter: 0 gives "A", 2 gives "C".
     */
    private String getOptionLetter(int index) {
        return String.valueOf((char) ('A' + index));
    }

    /**
     * Any type other than multiple choice or true/false is labelled as single choice.
     */
    private String getTypeName(int questionType) {
        switch (questionType) {
            case QuestionBean.MULTIPLE:
                return "多选题";
            case QuestionBean.JUDGMENT:
                return "判断题";
            case QuestionBean.SINGLE:
            default:
                return "单选题";
        }
    }
}
