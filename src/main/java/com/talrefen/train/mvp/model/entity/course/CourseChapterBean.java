package com.talrefen.train.mvp.model.entity.course;

/**
 * <p>描述：课程的章节实体</p>
 */
public class CourseChapterBean {

    public String coursePlanId;//课程Id
    public String coursePlanName;//课程名称
    public int sort;//课程排序
    public int duration;//视频时长
    public String videoUrl;//课程的视频链接
    public int trialable;//是否可以试看 1可以 0不可以
    /**
     * Per its comment this holds time already learned, not a percentage.
     */
    public int learnProcess;//学习进度(已学习时长)
    public String createTime;//课程创建时间
}
