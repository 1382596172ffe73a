/*
 * String and integer constants shared by the app: a server root, a base API prefix built from it,
 * relative endpoint paths, preference-style keys, a face-license file name and id, request and
 * result codes, and map app package names. Final fields are fixed at compile time. The non-final
 * empty URL strings and the license fields can be reassigned at run time by code that holds this
 * class.
 */
package com.talbelix.student.content;

public class Contents {
    /**
     * Server root that the base prefix and the absolute page URLs below are built on.
     */
    public static final String IP = "http://203.0.113.10:9001";
    /**
     * Ends with a slash, so relative paths below, which have no leading slash, join cleanly; for
     * example, BASE_URL plus "coach/findCoachDetail" gives one slash between the two parts.
     */
    public static final String BASE_URL = IP + "/app/lexiang/";
    /**
     * Empty and non-final, so it holds a usable link only after something assigns it; the same
     * holds for the other empty URL fields here.
     */
    public static String BRAND_SCHOOL_URL = "";
    public static String HELP_URL = "";
    public static String ABOUT_APP_URL = "";
    /**
     * Starts with a slash, so it is a path from the server root rather than from BASE_URL, e.g. IP
     * followed by this path.
     */
    public static final String AGREEMENT_URL = "/lexiang/dist/lexiangUserProtocol.html";
    /**
     * Relative to BASE_URL, like the other endpoint paths without a host.
     */
    public static final String COMMON_H5_URL ="student/homePage/findH5URL";
    // 上传方地址
    public static String UPLOAD_SITE_URL = "";
    // 邀请好友
    public static String YQHY_URL = "";
    // 驾校工作室
    public static String STUDIO_URL = "";
    // 教练
    public static String STUDIO_COACH_URL = "";
    //云报名
    public static String SIGN_UP_URL = "";
    //挽留
    public static final String BOOK_URL = IP+ "/files/lexiang/lxStudentAgreement/notification.html";
    /**
     * These four are keys whose value equals their own name, not URLs.
     */
    public static final String USER_EXERCISE_FRIST= "USER_EXERCISE_FRIST";
    public static final String USER_ANSER_TOTAL_FRIST= "USER_ANSER_TOTAL_FRIST";
    public static final String USER_EXERCISE_FOUR= "USER_EXERCISE_FOUR";
    public static final String USER_ANSER_TOTAL_fOUR= "USER_ANSER_TOTAL_fOUR";
    public static final String GET_IMFORMATION__URL = "find/getInformation";
    public static final String CHANGE_STATUS_URL = "message/changeMsgStatus";
    public static final String COMPLAINT_ATTENT_URL = "complaint/findComplaintList";
    public static final String STUDENT_ATTENT_URL = "course/studentAttendance";
    public static final String STUFFCOUNT_URL = "student/pending/findStuffCount";
    public static final String STUFFCOUNTLIST_URL = "student/pending/findStuffList";
    public static final String TYPESCHOOL_URL = "student/homePage/findSchoolList";
    public static final String BRANDSCHOOL_URL = "student/homePage/homePageSchoolList";

    public static final String CHECK_UPDATE_URL = "homePage/versionUpdate";
    public static final String MYSCHOOL_URL = "student/school/findMySchool";
    public static final String SIGN_UP_SCHOOL_URL = "presignup/studentPreSignUp";
    public static final String CAR_TYPE_URL = "presignup/getcoachCarType";
    public static final String STYLE_CLICK_DETAIL_URL = "school/updateSchoolStyle";
    public static final String STYLE_DETAIL_URL = "school/findSchoolStyleDetail";
    public static final String GOLDCOACH_URL = "goldmedacoach/findHomepageStudioList";


    public static final String COMMUNITY_USETID_URL = "community/saveAccount";//脱美版H5
   /**
    * Non-final and empty, so it must be set before use.
    */
   public static String COMMUNITY_URL = "";//脱美版H5

    public static final String DELETE_DEVICE_User_URL = "student/device/deleteDeviceUser";
    public static final String SAVE_DEVICE_User_URL = "student/device/saveDeviceUser";
    /**
     * Absolute page URL built from IP, unlike the relative endpoint paths around it.
     */
    public static final String AGGREE_URL =IP+ "/files/lexiang/lxStudentAgreement/electronicContract.html";
    public static final String SAVE_DEVICE__URL = "student/device/saveDevice";
    public static final String COACH_DETAIL_URL = "coach/findCoachDetail";
    public static final String SEARCH_COACH_URL = "coach/findCoachSimpleList";
    public static final String VIDEO_URL = "teachvideo/findTeachVideoURL";
    public static final String CANCLE_COLLECTION_URL = "student/collection/cancelCollection";
    public static final String SAVE_COLLECTION_URL = "student/collection/saveCollection";
    public static final String ONLINE_STUDY_URL = "student/netedu//enterNetEdu";


    /**
     * Non-final, so the license file name and id can be replaced at run time.
     */
    public static  String licenseFileName = "idl-license.face-android";
    // 授权的applicationId
    public static  String licenseID = "lxxj-release-face-android";

    // 上传方成功判断
    public static final int OK = 1;
    // 请求码
    public static final int REQUEST_CODE = 1001;
    // 跳转系统设置权限返回
    public static final int SETTING_PERMISSON = 1;
    // 返回码
    public static final int RESULT_CODE=1003;
    // 权限返回码
    public static final int PERMISSION_RESULT = 1004;

    /**
     * Held as a String, not an int.
     */
    public static final String rows = "8";
    // 百度地图的包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    // 高德地图的包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
}
