/*
 * Integer codes naming kinds of update and navigation messages, grouped in ranges 10001 to 10015,
 * 1771 to 1801, plus 10086 and 20000000.
 */
package com.talbelix.student.content;

/**
 * Every value here is distinct, so a switch over these constants compiles and no two kinds
 * collide; a new code must avoid all existing values, for example 10086, which is already YUKE,
 * and 1778, which is currently unused and free.
 */
public class MsgType {
    // 切换用户界面
    public static final int UPDATE_USER_FRAGMENT = 10001;
    // 切换首页
    public static final int UPDATE_HOME_FRAGMENT = 10002;
    // 更新所有课程界面
    public static final int UPDATE_ALL_COURSERECORD = 10003;
    // 切换评论课程界面
    public static final int UPDATE_EVALUATE_COURSERECORD = 10004;
    // 更新校方留言
    public static final int UPDATE_SCHOOL_MESSAGE = 10005;
    // 更新脱蒙留言
    public static final int UPDATE_COMMUNITY_MESSAGE = 10006;
    // 更新系统留言
    public static final int UPDATE_SYSTEM_MESSAGE = 10007;
    // 更新未读消息数量
    public static final int UPDATE_MESSAGE_COUNT = 10008;
    // 切换个人中心留言
    public static final int UPDATE_USER_FRAGMENT_MESSAGE = 10009;
    // 用户设置更新密码
    public static final int UPDATE_USERSETTING_PWD = 10010;
    // 更新首页筛选
    public static final int UPDATE_HOME_SHAIXUAN = 10011;
    // 更新脱蒙userId
    public static final int UPDATE_COMMUNITY_USERID = 10012;
    // 更新在线教育
    public static final int UPDATE_ONLINE_COURSE = 10013;
    // 更新在线教育(从首页到正式页面)
    public static final int UPDATE_ONLINE_COURSE_DETAIL = 10014;
    // 更新首页阅读数量
    public static final int UPDATE_HOME_READ_COUNT = 10015;

    // 登录成功
    public final static int LOGIN_SUCCESS = 1771;

    // 切换我的
    public static final int UPDATE_MY = 1772;

    // 切换主界面
    public static final int Main_ITEM = 1773;

    // 切换消息
    public static final int UPDATE_MESSAGE = 1774;

    // 更新未完成课程
    public static final int UPDATE_UNFINISH_COURSE = 1775;

    // 更新已完成课程
    public static final int UPDATE_FINISH_COURSE = 1776;

    // 更新详情界面
    public static final int UPDATE_DETAIL_COURSE = 1777;

    // 更新余课
    public static final int UPDATE_YUKE = 1779;

    // 搜索课程
    public static final int SEARCH_COURSE = 1800;

    // 获取网络地址
    public static final int GET_NET_URL = 1801;

    // 更新错题界面
    public static final int MISTAKES_UPDATA = 20000000;

    // 余课
    public final static int YUKE = 10086;

}
