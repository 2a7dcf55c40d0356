/*
 * Leaf node of the catalogue tree for one chapter. It holds the chapter's id, title, video URL,
 * duration, trial flag, learning progress and last-watched and free flags. All values are fixed at
 * construction and read through getters.
 */
package com.talrefen.train.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ChapterNode extends BaseNode {



    private String title;
    /**
     * Kept as an int flag, while isLastWatch and isFree are booleans.
     */
    private int trialable;
    private String videoUrl;
    private int learnProcess;
    private String coursePlanId;
    private int duration;
    private boolean isLastWatch;
    private boolean isFree;

    /**
     * The parameter order differs from the field order. The id comes first, and the duration comes
     * before trialable and progress, so calls must follow this signature rather than the field
     * list.
     */
    public ChapterNode(String coursePlanId, String title, String videoUrl,int duration, int trialable,
                       int learnProcess,boolean isLastWatch,boolean isFree) {
        this.coursePlanId=coursePlanId;
        this.title = title;
        this.videoUrl = videoUrl;
        this.learnProcess = learnProcess;
        this.trialable = trialable;
        this.duration=duration;
        this.isLastWatch=isLastWatch;
        this.isFree=isFree;
    }

    public String getTitle() {
        return title;
    }


    public int getTrialable() {
        return trialable;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getLearnProcess() {
        return learnProcess;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Always null: a chapter is built with no child list, so it stays at the bottom of the
        // tree.
        return null;
    }

    public String getCoursePlanId() {
        return coursePlanId;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Named without a get prefix, like the field it returns.
     */
    public boolean isLastWatch() {
        return isLastWatch;
    }

    public boolean isFree() {
        return isFree;
    }
}
