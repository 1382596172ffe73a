/*
 * Declares the Retrofit service for the student app, where each method names one POST path
 * relative to the base address and returns a Call that the caller must execute or enqueue. Methods
 * marked @FormUrlEncoded send their arguments as a form body, each argument under the name given
 * in its @Field annotation rather than its Java parameter name. Methods without that annotation
 * send no fields. Every response is typed as Object, so what callers receive depends on the
 * converter the Retrofit instance is built with.
 */
package com.talbelix.student.retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * Interface fields are implicitly public static final, so this server address is a
     * compile-time constant shared by whatever builds the Retrofit client.
     */
    String HOST = "http://203.0.113.10:9001";

    // 登录
    @FormUrlEncoded
    @POST("app/lexiang/login/appStudentLogin")
    Call<Object> AppStudentLogin(@Field("phone") String phone, @Field("password") String password);

    // 登录手机验证码
    @FormUrlEncoded
    @POST("app/lexiang/login/appMsgCode")
    Call<Object> AppMsgCode(@Field("phone") String phone);

    // 手机验证码登录
    @FormUrlEncoded
    @POST("app/lexiang/login/appStudentMsgCodeLogin")
    Call<Object> AppStudengMsgCodeLogin(@Field("phone") String phone, @Field("msgCode") String msgCode);

    // 登出
    @POST("app/lexiang/login/appStudentLogout")
    Call<Object> AppStudentLogout();

    /**
     * 游客注册
     */
    @FormUrlEncoded
    @POST("app/lexiang/login/appTouristRegist")
    Call<Object> AppTouristRegist(@Field("phone") String phone, @Field("password") String password);

    // 获取学生信息
    @FormUrlEncoded
    @POST("app/lexiang/studentSetting/getStudentInfo")
    Call<Object> GetStudentInfo(@Field("phone") String phone);

    /**
     * Looks up one coach by its id, sent as a string form field.
     */
    @FormUrlEncoded
    @POST("app/lexiang/coach/findCoachDetail")
    Call<Object> FindCoachDetail(@Field("coachId") String coachId);

    /**
     * Paged coach list for a school; page and rows are strings here, so any number formatting is
     * left to the caller.
     */
    @FormUrlEncoded
    @POST("app/lexiang/coach/findCoachList")
    Call<Object> FindCoachList(@Field("schoolId") String schoolId, @Field("page") String page, @Field("rows") String rows);


    /**
     * Posts to the findOnlineClassNewDateList path, keyed by the student's phone and a search date
     * string.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/findOnlineClassNewDateList")
    Call<Object> FindOnlineClassDateList(@Field("phone") String phone, @Field("searchDate") String searchDate);


    // 根据日期查找自约预约详情

    @FormUrlEncoded
    @POST("app/lexiang/course/findOnlineClassListByDate")
    Call<Object> FindOnlineClassListByDate(@Field("phone") String phone, @Field("date") String date);


    /**
     * Fetches one appointment's details; both ids travel as strings, unlike StudentAppointment,
     * which takes them as long.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/findOnlineClassListDetail")
    Call<Object> FindOnlineClassListDetail(@Field("appointmentId") String appointmentId, @Field("studentId") String studentId);

    //   根据查询到的预约课程，预定课程
    @FormUrlEncoded
    @POST("app/lexiang/course/studentAppointment")
    Call<Object> StudentAppointment(@Field("schoolId") long schoolId, @Field("studentId") long studentId, @Field("appointmentId") long appointmentId, @Field("status") String status);

    /**
     * Fetches a school's information by school id.
     */
    @FormUrlEncoded
    @POST("app/lexiang/school/findSchoolInformation")
    Call<Object> FindSchoolInformation(@Field("schoolId") String schoolId);

    /**
     * School search with eight form fields; coordinates are passed as strings, and page with rows
     * drive paging.
     */
    @FormUrlEncoded
    @POST("app/lexiang/presignup/findSchoolList")
    Call<Object> FindSchoolList(@Field("schoolType") String schoolType, @Field("orderType") String orderType, @Field("regionCode") String regionCode, @Field("schoolName") String schoolName, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("page") String page, @Field("rows") String rows);

    /**
     * Shares its path with findSchoolRegion below, but sends only schoolId with no page or rows
     * fields.
     */
    @FormUrlEncoded
    @POST("app/lexiang/school/findSchoolRegion")
    Call<Object> FindSchoolRegion(@Field("schoolId") String schoolId);

    /**
     * Paged list of a school's style entries.
     */
    @FormUrlEncoded
    @POST("app/lexiang/school/findSchoolStyle")
    Call<Object> FindSchoolStyle(@Field("schoolId") String schoolId, @Field("page") String page, @Field("rows") String rows);

    /**
     * Fetches one style entry; the phone field identifies the requesting student.
     */
    @FormUrlEncoded
    @POST("app/lexiang/school/findSchoolStyleDetail")
    Call<Object> FindSchoolStyleDetail(@Field("styleId") String styleId, @Field("phone") String phone);

    //     修改密码
    @FormUrlEncoded
    @POST("app/lexiang/studentSetting/appStudentChangePassWord")
    Call<Object> AppStudentChangePassWord(@Field("phone") String phone, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * The int type argument is written into the form body as its decimal text, for example 1
     * becomes "1".
     */
    @FormUrlEncoded
    @POST("app/lexiang/school/updateSchoolStyle")
    Call<Object> UpdateSchoolStyle(@Field("styleId") String styleId, @Field("type") int type,@Field("phone") String phone);


    /**
     * Home-page school information, paged and sent with the device's latitude and longitude as
     * strings.
     */
    @FormUrlEncoded
    @POST("app/lexiang/homePage/homeSchoolInformation")
    Call<Object> HomeSchoolInformation(@Field("schoolId") String schoolId, @Field("page") String page, @Field("rows") String rows, @Field("latitude") String latitude, @Field("longitude") String longitude);

    //    轮播图片

    @FormUrlEncoded
    @POST("app/lexiang/homePage/homeRollPicture")
    Call<Object> HomeRollPicture(@Field("phone") String phone);

    /**
     * Fetches car types for a school from the presignup path.
     */
    @FormUrlEncoded
    @POST("app/lexiang/presignup/getcoachCarType")
    Call<Object> GetcoachCarType(@Field("schoolId") String schoolId);
    //    预报名

    @FormUrlEncoded
    @POST("app/lexiang/presignup/studentPreSignUp")
    Call<Object> StudentPreSignUp(@Field("schoolId") String schoolId, @Field("studentName") String studentName, @Field("certNo") String certNo, @Field("mobile") String mobile, @Field("applyDriveCar") String applyDriveCar, @Field("appointmentTime") String appointmentTime, @Field("signupSource") String signupSource);

    /**
     * Sends the current phone, the student id and a message code to the check-old-phone path.
     */
    @FormUrlEncoded
    @POST("app/lexiang/studentSetting/appStudentCheckOldPhone")
    Call<Object> AppStudentCheckOldPhone(@Field("phone") String phone, @Field("id") String id, @Field("msgCode") String msgCode);

    /**
     * Same three fields as the old-phone check, posted to the check-new-phone path.
     */
    @FormUrlEncoded
    @POST("app/lexiang/studentSetting/appStudentCheckNewPhone")
    Call<Object> AppStudentCheckNewPhone(@Field("phone") String phone, @Field("id") String id, @Field("msgCode") String msgCode);

    /**
     * The image goes as a plain form string in imageCode, not as a multipart part, so the caller
     * must encode it as text first.
     */
    @FormUrlEncoded
    @POST("app/lexiang/studentSetting/uploadStudentImage")
    Call<Object> UploadStudentImage(@Field("phone") String phone, @Field("imageCode") String imageCode);

    /**
     * Reports the student's operating system against their phone number.
     */
    @FormUrlEncoded
    @POST("app/lexiang/login/appStudentOperatingSystem")
    Call<Object> AppStudentOperatingSystem(@Field("phone") String phone, @Field("operatingSystem") String operatingSystem);

    //注册的时候检验验证码
    @FormUrlEncoded
    @POST("app/lexiang/login/appCheckRegisterCode")
    Call<Object> checkRegisterCode(@Field("phone") String phone, @Field("msgCode") String msgCode);

    /**
     * Requests a registration code for a phone; checkRegisterCode then submits that code with the
     * same phone.
     */
    @FormUrlEncoded
    @POST("app/lexiang/login/appRegisterMsgCode")
    Call<Object> getRegisterCode(@Field("phone") String phone);

    /**
     * Submits a coach change request; each of the five arguments is a separate form field.
     */
    @FormUrlEncoded
    @POST("app/lexiang/coachChangeApply/appChangeCoachApply")
    Call<Object> commitCoachChange(@Field("phone") String phone, @Field("applyReason") String applyReason,
                                   @Field("coachId") String coachId, @Field("classId") String classId, @Field("subjectId") String subjectId);

    /**
     * Posts a single title field to the version update path.
     */
    @FormUrlEncoded
    @POST("app/lexiang/homePage/versionUpdate")
    Call<Object> VersionUpdate(@Field("title") String title);

    /**
     * Fetches the training summary for the student identified by phone.
     */
    @FormUrlEncoded
    @POST("app/lexiang/learningQuery/getStudentTrainningSummary")
    Call<Object> GetStudentTrainningSummary(@Field("phone") String phone);

    /**
     * Paged course records for a student.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/findStudentCourseRecord")
    Call<Object> FindStudentCourseRecord(@Field("phone") String phone, @Field("page") String page, @Field("rows") String rows);

    /**
     * Fetches the coach evaluation for one course record.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/findStudentEvaluationCoach")
    Call<Object> FindStudentEvaluationCoach(@Field("courseRecordId") String courseRecordId);

    /**
     * Field names, not parameter names, reach the server: serviceAttitude is sent as
     * coachAbilityScore, driveProficiency as coachAttitudeScore, erpScore as coachHygieneScore,
     * label as coachLabel and describe as coachEvaluationContent.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/studentEvaluationCoach")
    Call<Object> StudentEvaluationCoach(@Field("courseRecordId") String courseRecordId,
                                        @Field("coachAbilityScore") String serviceAttitude,
                                        @Field("coachAttitudeScore") String driveProficiency,
                                        @Field("coachHygieneScore") String erpScore,
                                        @Field("coachLabel") String label,
                                        @Field("coachEvaluationContent") String describe);

    /**
     * Sends an attendance status for one course record.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/studentAttendance")
    Call<Object> StudentAttendance(@Field("courseRecordId") String courseRecordId, @Field("status") String status);


    //    获取token
    @POST("app/lexiang/forum/getStudentForumToken")
    Call<Object> getToken();

    /**
     * The mobile argument is sent under the field name account, together with a type.
     */
    @FormUrlEncoded
    @POST("app/lexiang/community/saveAccount")
    Call<Object> getUserId(@Field("account") String mobile, @Field("type") String type);

    // 第三方绑定
    @FormUrlEncoded
    @POST("app/lexiang/login/appBindThirdStudent")
    Call<Object> appThirdBind(@Field("method") String method, @Field("type") String type, @Field("openId") String openId, @Field("phone") String mobile, @Field("code") String code);

    // 第三方登录
    @FormUrlEncoded
    @POST("app/lexiang/login/appStudentThirdLogin")
    Call<Object> appThirdLogin(@Field("type") String type, @Field("openId") String openId);

    // 第三方解绑
    @FormUrlEncoded
    @POST("app/lexiang/login/appCancelBindThird")
    Call<Object> appThirdCancleBind(@Field("type") String type, @Field("openId") String openId);
    //  查询投诉建议手机号

    @FormUrlEncoded
    @POST("app/lexiang/hotline/findComplaintsHotline")
    Call<Object> findSuggestPhone(@Field("schoolId") String schoolId);

    // 查找投诉建议类型
    @POST("app/lexiang/schoolMailbox/getSuggestionList")
    Call<Object> getSuggestTypeList();


    //  提交投诉或建议
    @FormUrlEncoded
    @POST("app/lexiang/schoolMailbox/saveMailInfo")
    Call<Object> SaveMailInfo(@Field("phone") String phone, @Field("suggestionId") String suggestionId, @Field("pubContent") String mContent);

    /**
     * Fetches the complaint list for the given phone.
     */
    @FormUrlEncoded
    @POST("app/lexiang/complaint/findComplaintList")
    Call<Object> getMyComplain(@Field("phone") String phone);

    /**
     * Paged list of a school's points.
     */
    @FormUrlEncoded
    @POST("app/lexiang/school/findSchoolPoint")
    Call<Object> findSchoolPoint(@Field("schoolId") String schoolId, @Field("page") String page, @Field("rows") String rows);

    /**
     * Same path as FindSchoolRegion, but this variant also sends page and rows.
     */
    @FormUrlEncoded
    @POST("app/lexiang/school/findSchoolRegion")
    Call<Object> findSchoolRegion(@Field("schoolId") String schoolId, @Field("page") String page, @Field("rows") String rows);

    /**
     * Paged shuttle bus list for a school.
     */
    @FormUrlEncoded
    @POST("app/lexiang/shuttleBus/getShuttleBusList")
    Call<Object> getShuttleBusList(@Field("schoolId") String schoolId, @Field("page") String page, @Field("rows") String rows);

    /**
     * The shuttleBusId argument goes out under the field name id.
     */
    @FormUrlEncoded
    @POST("app/lexiang/shuttleBus/getShuttleBusDetail")
    Call<Object> getShuttleBusDetail(@Field("id") String shuttleBusId);

    /**
     * Takes the same id field as getShuttleBusDetail but posts to a different path.
     */
    @FormUrlEncoded
    @POST("app/lexiang/shuttleBus/getShuttleBusReturenDetail")
    Call<Object> getShuttleBusReturenDetail(@Field("id") String shuttleBusId);

    /**
     * Fetches a bus location by bus id.
     */
    @FormUrlEncoded
    @POST("app/lexiang/shuttleBus/getShuttleBusLocation")
    Call<Object> getShuttleBusLocation(@Field("busId") String busId);

    /**
     * Paged student messages, filtered by a type string.
     */
    @FormUrlEncoded
    @POST("app/lexiang/message/findStudentMsg")
    Call<Object> FindStudentMsg(@Field("phone") String phone, @Field("type") String type, @Field("page") String page, @Field("rows") String rows);

    /**
     * Fetches one message by message id and student id.
     */
    @FormUrlEncoded
    @POST("app/lexiang/message/findSingleStudentMsg")
    Call<Object> FindSingleStudentMsg(@Field("msgId") String msgId, @Field("studentId") String studentId);

    /**
     * Records whether a message is resolved; isResolve is passed as a string.
     */
    @FormUrlEncoded
    @POST("app/lexiang/message/saveMsgResolve")
    Call<Object> saveMsgResolve(@Field("msgId") String msgId, @Field("isResolve") String isResolve);

    @POST("app/lexiang/homePage/brandSchoolRollPicture")
    Call<Object> brandSchoolRollPicture();

    /**
     * Fetches the student's coaches by phone.
     */
    @FormUrlEncoded
    @POST("app/lexiang/coachChangeApply/findMyCoach")
    Call<Object> findMyCoachList(@Field("phone") String phone);

    /**
     * Unlike FindCoachList, sends only schoolId with no page or rows fields.
     */
    @FormUrlEncoded
    @POST("app/lexiang/coach/findCoachSimpleList")
    Call<Object> findCoachListNoPage(@Field("schoolId") String schoolId);

    /**
     * The weekDay argument is sent under the field name date.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/findSubjectTable")
    Call<Object> findSubjectTable(@Field("studentId") String studentId, @Field("date") String weekDay);

    /**
     * selectDate is sent as date, timeId as searchTime and coachId as searchCoachId.
     */
    @FormUrlEncoded
    @POST("app/lexiang/course/findOnlineClassListBySubject")
    Call<Object> findOnlineClassListBySubject(@Field("subjectId") String subjectId, @Field("phone") String phone,
                                              @Field("date") String selectDate, @Field("searchTime") String timeId
            , @Field("searchCoachId") String coachId);

    /**
     * Fetches exam results for the student identified by phone.
     */
    @FormUrlEncoded
    @POST("app/lexiang/learningQuery/findStudentExamResultInfo")
    Call<Object> FindStudentExamResultInfo(@Field("phone") String phone);

    /**
     * Paged strategy list, filtered by strategy type and school.
     */
    @FormUrlEncoded
    @POST("app/lexiang/strategy/findStrategyList")
    Call<Object> FindStrategyList(@Field("strategyType") String strategyType, @Field("schoolId") String schoolId, @Field("page") String page, @Field("rows") String rows);
    /**
     * Fetches teaching videos filtered by subType.
     */
    @FormUrlEncoded
    @POST("app/lexiang/teachvideo/findTeachVideo")
    Call<Object> getVideo(@Field("subType") String subType);
    /**
     * Fetches appointment information for the student identified by phone.
     */
    @FormUrlEncoded
    @POST("app/lexiang/learningQuery/getStudentAppointmentInfo")
    Call<Object> getYueKeQk(@Field("phone") String phone);

}
