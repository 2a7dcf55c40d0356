/*
 * Public-field holder for one course comment: id, author name, avatar URL, star count, text and
 * creation time.
 */
package com.talrefen.train.mvp.model.entity.course;

public class CourseCommentBean {

    public String courseCommentId;
    public String userName;
    public String headImageUrl;
    /**
     * Star rating as a plain int, with no range enforced here.
     */
    public int stars;
    public String content;
    public String createTime;
}
