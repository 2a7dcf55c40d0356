package com.talrefen.train.mvp.model.entity.course;

/**
 * Public fields with no accessors. hasCertificate is a String holding 0 or 1 per its comment,
 * while paidStatus and isFree are ints, so compare each in its own type.
 */
public class CourseBean {
    public String courseId;
    public String courseName;
    public String companyName;
    public String cover;
    public String courseDetail;
    public int learnProcess;
    public int num;
    public int price;
    public String name;
    public String phone;
    public int type;
    public int isFree;
    public int originalPrice;
    public long examinationId;//考试id,
    public long certificateId;//证书id,
    public int certificateNum;//证书数量,
    public String certificateName;//证书名称,
    public String hasCertificate;//是否有毕业证 0无 1有,
    public String intro;//积分兑换详情的地址,
    public int paidStatus;// 	int	买购状态 0没有 1有,
    public String lastWatchCoursePlanId;//ID,
    public int learnPeopleCount;//学习人数,
    public int courseNum;//课程数量,
    public String detailUrl;//详情,
    public String examinationName;//考试名字
    public String    promotionLink;//购买链接
}
