/*
 * Holds shared constants: intent extra keys, Chinese label strings, screen and outcome codes, and
 * small integer codes for course types, certificate results and exam or practice state. Because
 * they are static final primitives and strings, their values are inlined into callers at compile
 * time, so changing one needs every user recompiled.
 */
package com.talrefen.train.constant;

public class CommonConstants {
    /**
     * Screen codes use 1001–1003 and outcome codes 2001–2005 (this one is 2003); giving a new code
     * a number already in use would make it indistinguishable from the existing one in any
     * comparison.
     */
    public static final int RESET_PWD_SUCCESS = 2003;
    /**
     * Same text as INTENT_TEACHER_COURSE, so the two compare equal with equals().
     */
    public static final String TEACHER_COURSE = "名师讲堂";
    public static final int COURSE_TYPE_SORT = 1;
    public static final int COURSE_TYPE_FREE = 2;
    public static final String TAB_TYPE = "tab_type";


    public static final String INTENT_COMBINATION_COURSE = "组合课";//组合课
    public static final String INTENT_HOT_COURSE = "热门排行";//热门排行
    public static final String INTENT_LIMIT_COURSE = "限时特价";//限时特价
    public static final String INTENT_TEACHER_COURSE = "名师讲堂";//名师讲堂
    public static final String INTENT_CERT_COURSE = "考证专区";//考证
    public static final String INTENT_PRO_COURSE = "专业提升";//专业提升
    public static final String INTENT_SELECT_COURSE = "精选好课";//精选好课
    /**
     * A numeric code held as a String, so compare it with equals() on strings, not against an int;
     * LiveEventBusKey has a same-named field with a different value.
     */
    public static final String COURSE_OFF_LINE = "90011";//下架课程
    public static final String INTENT_TEACHER_DETAIL = "讲师详情";//讲师详情
    public static final String INTENT_HOME_FRAGMENT = "首页";//首页
    public static final String INTENT_FREE_COURSE = "免费体验";//免费体验


    public static final int COURSE_TYPE = 4;
    public static final int COURSE_LEARNING_LIMIT = 30;
    public static final int COURSE_PRO_LIMIT = 10;
    public static final int COURSE_MORE_LIMIT = 10;


    // 考证结果
    public static final int CERT_RESULT_LEARN = 1;//在学
    public static final int CERT_RESULT_NOT_OBTAINED = 2;//未考
    public static final int CERT_RESULT_OBTAINED = 3;//已考

    public static final int LOGIN_ACTIVITY = 1001;//登录页面
    public static final int RESET_PWD_ACTIVITY = 1002;//重置密码

    public static final int LOGIN_SUCCESS = 2001;
    public static final int LOGIN_FINAL = 2002;
    public static final int RESET_PWD_FINAL = 2004;
    public static final String INTENT_LOGIN = "INTENT_LOGIN";
    public static final String INTENT_COURSE_FRAGMENT = "课程";//课程

    public static final String ACTIVITY_NAME = "activityName";

    public static final String INTENT_OBTAINED = "OBTAINED_CERT_NUM";//已考
    public static final String INTENT_NOT_OBTAINED = "NOT_OBTAINED_CERT_NUM";//未考
    public static final String INTENT_CERT_RESULT = "INTENT_CERT_RESULT";//考证结果
    public static final String INTENT_CERT_ID = "INTENT_CERT_ID";//证书id
    public static final String INTENT_CERT_TITLE = "INTENT_CERT_TITLE";//标题

    /**
     * These reuse the values 1 and 2 of COURSE_TYPE_SORT and COURSE_TYPE_FREE, so the integer
     * alone cannot tell which set it came from.
     */
    public static final int LIST_HEAD_CHARGE = 1;
    public static final int LIST_HEAD_FREE = 2;

    public static final int AUTH_SUCCESS = 2005;
    public static final int AUTH_ACTIVITY = 1003;

    public static final String COURSE_ID = "courseId";


    public static final int STATE_EXAM = 1;//考试中
    public static final int STATE_PRACTICE = 2;//练习中
    /**
     * 热门课程
     */
    public static final int COURSE_HOT_RANKING = 3;
}
