/*
 * Describes one option of a question: its exam and practice ids, display order, text and
 * correctness code. It also carries two booleans for the user's interaction, one for whether this
 * option was picked and one for whether the question has been answered.
 */
package com.talrefen.train.mvp.model.entity.exam;

/**
 * @Description : 考试练习的题目对应的选项
 */
public class QuestionOptionBean {

    // 考试选项 id
    private long examQuestionOptionId;

    // 练习考试选项 id
    private long practiceQuestionOptionId;

    // 选项顺序
    private int optionSort;

    // 选项内容
    private String optionContent;

    // 选项的对错
    private int isRight;

    // 用户有没有选这个选项
    private boolean isCheck;

    // 是否已经作答
    private boolean hasCheck;

    public long getExamQuestionOptionId() {
        return examQuestionOptionId;
    }

    public void setExamQuestionOptionId(long examQuestionOptionId) {
        this.examQuestionOptionId = examQuestionOptionId;
    }

    public long getPracticeQuestionOptionId() {
        return practiceQuestionOptionId;
    }

    public void setPracticeQuestionOptionId(long practiceQuestionOptionId) {
        this.practiceQuestionOptionId = practiceQuestionOptionId;
    }

    public int getOptionSort() {
        return optionSort;
    }

    public void setOptionSort(int optionSort) {
        this.optionSort = optionSort;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    /**
     * Kept as an int code rather than a boolean; this class defines no constants for its values,
     * unlike QuestionBean, which defines codes for its own isRight.
     */
    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    /**
     * Both booleans start false on a new option, so nothing counts as picked or answered until the
     * setters run.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Debug text that includes isCheck but not hasCheck.
     */
    @Override
    public String toString() {
        return "QuestionOptionBean{" +
                "examQuestionOptionId=" + examQuestionOptionId +
                ", practiceQuestionOptionId=" + practiceQuestionOptionId +
                ", optionSort=" + optionSort +
                ", optionContent='" + optionContent + '\'' +
                ", isRight=" + isRight +
                ", isCheck=" + isCheck +
                '}';
    }

    public boolean isHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
    }

}
