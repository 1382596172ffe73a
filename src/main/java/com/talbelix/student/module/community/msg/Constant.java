/*
 * Holds int codes shared across the community module as compile-time constants; the twelve codes
 * in the 5298 to 5310 range are all distinct, so a new code there must avoid reusing one.
 */
package com.talbelix.student.module.community.msg;

public class Constant {

    //点赞/取消点赞
    public final static int UPDATE_RECOMMEND = 5305;
    public final static int UPDATE_ATTENTION = 5306;

    public final static int SKIP_USET = 5298;
    public final static int SELECT_LOACTION = 5299;
    public final static int SELECT_CHANNEL = 5300;
    public final static int UPDATE_SEARCH_ALL = 5301;
    public final static int UPDATE_SEARCH_USER = 5302;
    public final static int UPDATE_SEARCH_TREND = 5304;

    //个人主页动态列表
    public final static int UPDATE_PERSONAL = 5307;

    //发布时选择图片，视频提醒
    public final static int ALERT_PICTURE = 5308;
    public final static int SELECT_VIDEO = 5309;
    public final static int DELETE_VIDEO = 5310;

    /**
     * OK and RESULT_CODE sit outside that range and differ from every other code.
     */
    public final static int OK = 1;
    public final static int RESULT_CODE = 1003;

}
