/*
 * Wraps the app's HTTP API behind one shared Retrofit client: each public request method builds a
 * call from ApiInterface, clones it and hands it to ExecuteCall together with a string tag.
 * ExecuteCall enqueues the call. On an HTTP 200 answer it first parses the body text with Gson as
 * Basebean to read its flg status. It then parses the body again into the bean chosen by the tag
 * and passes it to the caller's DataListener along with one of the Api_ integer codes. A flg of -2
 * wipes the stored login and reports Api_NoLogin, while flg 0 or -1 only shows the server message.
 * The client is built in the constructor, so initRetrofit must finish before any request method
 * runs, and getInstance hands out one shared instance.
 */
package com.talbelix.student.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushManager;
import com.talbelix.student.app.App;
import com.talbelix.student.bean.BanCheBean;
import com.talbelix.student.bean.BanCheDetailBean;
import com.talbelix.student.bean.Basebean;
import com.talbelix.student.bean.BrandSchoolBanner;
import com.talbelix.student.bean.BusLocationBean;
import com.talbelix.student.bean.ClassListByDate;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.bean.CoachCarType;
import com.talbelix.student.bean.CoachDetail;
import com.talbelix.student.bean.CourseRecord;
import com.talbelix.student.bean.DateList;
import com.talbelix.student.bean.EvaluationCoach;
import com.talbelix.student.bean.ExamResult;
import com.talbelix.student.bean.HandelMsgBean;
import com.talbelix.student.bean.HomePageSchool;
import com.talbelix.student.bean.HomePageScrollPic;
import com.talbelix.student.bean.LoginBean;
import com.talbelix.student.bean.MsgBean;
import com.talbelix.student.bean.MsgFindCoachDetails;
import com.talbelix.student.bean.MyCoach;
import com.talbelix.student.module.home.model.MyComplainBean;
import com.talbelix.student.bean.Region;
import com.talbelix.student.bean.ResultInfo;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.bean.SchoolInformation;
import com.talbelix.student.bean.SchoolList;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.bean.SchoolStyleDetailBean;
import com.talbelix.student.module.home.model.SearchCoachBean;
import com.talbelix.student.bean.StrategyList;
import com.talbelix.student.bean.StudentInfo;
import com.talbelix.student.bean.StudentMsgById;
import com.talbelix.student.bean.StudentMsgList;
import com.talbelix.student.bean.StudentTrainningSummary;
import com.talbelix.student.bean.SubjectBean;
import com.talbelix.student.module.user.model.SuggestPhoneBean;
import com.talbelix.student.bean.SuggestTypeBean;
import com.talbelix.student.bean.TokenBean;
import com.talbelix.student.bean.UpdateStyleBean;
import com.talbelix.student.bean.VersionUpDate;
import com.talbelix.student.bean.VideoBean;
import com.talbelix.student.bean.YueKeQkBean;
import com.talbelix.student.module.community.main.model.FirstEnterBean;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.utils.StringConverterFactory;
import com.talbelix.student.util.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Request methods share only the retrofit and apiInterface fields. The state of each request lives
 * in its own enqueued Call and in the anonymous Callback that ExecuteCall creates for it, so
 * requests keep no bookkeeping in the service itself.
 */
public class RetrofitService extends HttpEngine {

    /**
     * Proxy created by retrofit.create in init. It stays null until initRetrofit has built
     * retrofit, so every request method depends on the constructor having completed.
     */
    private ApiInterface apiInterface;
    /**
     * Built once by initRetrofit with the customised OkHttpClient. It is kept only so that init
     * can create apiInterface from it.
     */
    private Retrofit retrofit;
    public String VERSION = "v1.0";
    /**
     * Used only on the flg -2 path of ExecuteCall, where it blanks the id, phone and schoolId
     * entries before the rest of the stored data is removed.
     */
    SharedPrefsUtil sp;

    /**
     * Never assigned in this class, so it keeps Java's default 0. ExecuteCall passes it as the
     * third argument of every onReceivedData call. It is also the first argument when a login or
     * message-list answer carries a flg other than 1 that got past the earlier filters.
     */
    public static int Api_Error;
    /**
     * Matches the server's flg value -2. ExecuteCall reports this code after it has cleared the
     * local login, whatever request produced the answer.
     */
    public static int Api_NoLogin = -2;

    /**
     * The codes 1 to 64 are all distinct. A listener shared by several requests can therefore
     * switch on the first argument of onReceivedData to tell which answer arrived. ExecuteCall
     * picks the code from the tag the request method passed in.
     */
    public static int Api_HomePage_Schools = 1;
    public static int Api_HomePage_Banner = 2;
    public static int Api_MsgLogin = 3;
    public static int Api_Login = 4;
    public static int Api_SubScribeApply = 5;
    public static int Api_SchoolInformation = 6;
    public static int Api_FindSchoolStyle = 7;
    public static int Api_FindCoachList = 8;
    public static int Api_Region = 9;
    public static int Api_CoachCarType = 10;
    public static int Api_SchoolList = 11;
    public static int Api_UploadStudentImage = 12;
    public static int Api_AppStudentMsgCodeLogin = 13;
    public static int Api_StudentMsgList = 14;
    public static int Api_StudentMsgById = 15;
    public static int Api_appMsgCode = 16;
    public static int Api_appStudentLogout = 17;
    public static int Api_appStudentChangePassWord = 18;
    public static int Api_appStudentCheckOldPhone = 19;
    public static int Api_appStudentCheckNewPhone = 20;
    public static int Api_findOnlineClassDateList = 21;
    public static int Api_StrategyList = 22;
    public static int Api_findOnlineClassListByDate = 23;
    public static int Api_saveMailInfo = 24;
    public static int Api_studentAppointment = 25;
    public static int Api_StudentInfo = 26;
    public static int Api_StudentTrainningSummary = 27;
    public static int Api_FindStudentExamResultInfo = 28;
    public static int Api_FindStudentCourseRecord = 29;
    public static int Api_studentAttendance = 30;
    public static int Api_findStudentEvaluationCoach = 31;
    public static int Api_studentEvaluationCoach = 32;
    public static int Api_findCoachDetail = 33;
    public static int Api_versionUpdate = 34;
    public static int Api_findOnlineClassListDetail = 35;
    public static int Api_appTouristRegist = 36;
    public static int Api_findMyCoach = 37;
    public static int Api_coachChange = 38;
    public static int Api_getRegisterCode = 39;
    public static int Api_checkRegisterCode = 40;
    public static int Api_submitRegister = 41;
    public static int Api_myComplain = 42;
    public static int Api_brandSchoolBanner = 43;
    public static int Api_schoolPoint = 44;
    public static int Api_schoolRegion = 45;
    public static int Api_getToken = 46;
    public static int Api_getShuttleBusList = 47;
    public static int Api_FindSchoolStyleDetail = 48;
    public static int Api_updateSchoolStyle = 49;
    public static int Api_getShuttleBusDetail = 50;
    public static int Api_getShuttleBusReturnDetail = 51;
    public static int Api_getVideo = 52;
    public static int Api_thirdLogin = 53;
    public static int Api_thirdBind = 54;
    public static int Api_thirdCancleBind = 55;
    public static int Api_findSubjectTable = 56;
    public static int Api_findOnlineClassListBySubject = 57;
    public static int Api_getShuttleBusLocation = 58;
    public static int Api_findCoachListNoPage = 59;
    public static int Api_getYueKeQk = 60;
    public static int Api_getSuggestType = 61;
    public static int Api_findSuggestPhone = 62;
    public static int Api_saveMsgResolve = 63;
    public static int Api_getUserId = 64;

    /**
     * The tag "homeRollPicture" makes ExecuteCall parse a HomePageScrollPic and report
     * Api_HomePage_Banner. Only the clone is enqueued, because a Retrofit Call can run at most
     * once; the original call object is left unused.
     */
    public void GetHomeScrollImg(DataListener dataListener, String state) {
        Call<Object> call = apiInterface.HomeRollPicture(state);
        Call<Object> test = call.clone();
        ExecuteCall(dataListener, test, "homeRollPicture");
    }

    /**
     * The five location and paging values go to ApiInterface in the order given. The answer
     * arrives as a HomePageSchool under Api_HomePage_Schools.
     */
    public void GetHomeSchoolInfo(DataListener dataListener, String cityId, String regionId, String lat, String lng, String pageSize) {
        Call<Object> homeSchoolInformation = apiInterface.HomeSchoolInformation(cityId, regionId, lat, lng, pageSize);
        ExecuteCall(dataListener, homeSchoolInformation.clone(), "homeSchoolInformation");
    }

    /**
     * Password login gets a second flg check in ExecuteCall. flg 1 yields a LoginBean under
     * Api_Login. Any other flg that passed the earlier filters, meaning not -2, 0 or -1, yields a
     * ResultInfoDataNull under Api_Error, which is 0.
     */
    public void AppStudentLogin(DataListener dataListener, String phone, String password) {
        Call<Object> appStudentLogin = apiInterface.AppStudentLogin(phone, password);
        ExecuteCall(dataListener, appStudentLogin.clone(), "appStudentLogin");
    }

    /**
     * Requests an SMS code for the phone. The reply comes back as a ResultInfoDataNull under
     * Api_appMsgCode, and a flg of 0 or -1 produces only a toast.
     */
    public void AppMsgCode(DataListener dataListener, String phone) {
        Call<Object> appMsgCode = apiInterface.AppMsgCode(phone);
        ExecuteCall(dataListener, appMsgCode.clone(), "appMsgCode");
    }

    /**
     * The answer is parsed as a LoginBean and reported under Api_AppStudentMsgCodeLogin. Unlike
     * password login there is no flg 1 check, so a flg such as 2 still arrives as a LoginBean.
     */
    public void AppStudengMsgCodeLogin(DataListener dataListener, String phone, String msgCode) {
        Call<Object> appStudentMsgCodeLogin = apiInterface.AppStudengMsgCodeLogin(phone, msgCode);
        ExecuteCall(dataListener, appStudentMsgCodeLogin.clone(), "appStudentMsgCodeLogin");
    }

    /**
     * The answer is parsed as a ResultInfoDataNull under Api_appTouristRegist. submitRegister
     * calls the same ApiInterface method but is parsed differently because its tag differs.
     */
    public void AppTouristRegist(DataListener dataListener, String phone, String msgCode) {
        Call<Object> appTouristRegist = apiInterface.AppTouristRegist(phone, msgCode);
        ExecuteCall(dataListener, appTouristRegist.clone(), "appTouristRegist");
    }

    public void StudentPreSignUp(DataListener dataListener, String name, String phone, String schoolID, String coachCarType, String coachGender, String remark) {
        // Sends a fixed "0" as the seventh argument, so callers cannot choose that value. The
        // answer is reported as a ResultInfoDataNull under Api_SubScribeApply.
        Call<Object> studentPreSignUp = apiInterface.StudentPreSignUp(name, phone, schoolID, coachCarType, coachGender, remark, "0");
        ExecuteCall(dataListener, studentPreSignUp.clone(), "studentPreSignUp");
    }

    public void FindSchoolInformation(DataListener dataListener, String schoolId) {
        // The answer is logged through its toString and then delivered as a SchoolInformation
        // under Api_SchoolInformation.
        Call<Object> findSchoolInformation = apiInterface.FindSchoolInformation(schoolId);
        ExecuteCall(dataListener, findSchoolInformation.clone(), "findSchoolInformation");
    }

    public void FindSchoolStyle(DataListener dataListener, String schoolId, String page, String pageSize) {
        // page and pageSize are passed through as strings without checks. The answer arrives as a
        // SchoolStyleBean under Api_FindSchoolStyle.
        Call<Object> findSchoolStyle = apiInterface.FindSchoolStyle(schoolId, page, pageSize);
        ExecuteCall(dataListener, findSchoolStyle.clone(), "findSchoolStyle");
    }

    public void FindSchoolStyleDetail(DataListener dataListener, String schoolId, String id) {
        // The answer is parsed as a SchoolStyleDetailBean and reported under
        // Api_FindSchoolStyleDetail.
        Call<Object> findSchoolStyleDetail = apiInterface.FindSchoolStyleDetail(schoolId, id);
        ExecuteCall(dataListener, findSchoolStyleDetail.clone(), "findSchoolStyleDetail");
    }

    public void UpdateSchoolStyle(DataListener dataListener, String schoolId, int styleID, String state) {
        // styleID is the only int among these arguments and goes to ApiInterface unchanged. The
        // reply arrives as an UpdateStyleBean under Api_updateSchoolStyle.
        Call<Object> updateSchoolStyle = apiInterface.UpdateSchoolStyle(schoolId, styleID, state);
        ExecuteCall(dataListener, updateSchoolStyle.clone(), "updateSchoolStyle");
    }

    public void FindCoachList(DataListener dataListener, String age, String schoolId, String pageSize) {
        // The answer is parsed as a CoachBean under Api_FindCoachList. findCoachListNoPage uses a
        // different bean for its coach list.
        Call<Object> findCoachList = apiInterface.FindCoachList(age, schoolId, pageSize);
        ExecuteCall(dataListener, findCoachList.clone(), "findCoachList");
    }

    public void FindSchoolRegion(DataListener dataListener, String state) {
        // The tag "findSchoolRegion" yields a Region under Api_Region. The lower-case
        // findSchoolRegion method further down uses the tag "findSchoolExePlaceRegion", so the two
        // overloads never share a parsing branch.
        Call<Object> findSchoolRegion = apiInterface.FindSchoolRegion(state);
        ExecuteCall(dataListener, findSchoolRegion.clone(), "findSchoolRegion");
    }

    public void GetcoachCarType(DataListener dataListener, String state) {
        // The answer is delivered as a CoachCarType under Api_CoachCarType.
        Call<Object> getcoachCarType = apiInterface.GetcoachCarType(state);
        ExecuteCall(dataListener, getcoachCarType.clone(), "getcoachCarType");
    }

    public void FindSchoolList(DataListener dataListener, String currentCity, String positionArea, String screenArea, String page, String limit, String lat, String lng, String order) {
        // The eight filter, paging and position values are forwarded in the order given. The
        // answer arrives as a SchoolList under Api_SchoolList.
        Call<Object> findSchoolList = apiInterface.FindSchoolList(currentCity, positionArea, screenArea, page, limit, lat, lng, order);
        ExecuteCall(dataListener, findSchoolList.clone(), "findSchoolList");
    }

    //上传学员头像
    public void UploadStudentImage(DataListener dataListener, String id, String avatar) {
        // This is the only request whose success answer is parsed as a ResultInfo rather than a
        // ResultInfoDataNull; it is reported under Api_UploadStudentImage.
        Call<Object> uploadStudentImage = apiInterface.UploadStudentImage(id, avatar);
        ExecuteCall(dataListener, uploadStudentImage.clone(), "uploadStudentImage");
    }

    //记录用户使用的操作系统
    public void AppStudentOperatingSystem(DataListener dataListener, String codeName, String phone) {
        // No branch in ExecuteCall tests the tag "appStudentOperatingSystem", so a successful
        // answer never reaches the listener. Only a flg -2 answer, which triggers the logout path,
        // or a flg 0 or -1 answer, which shows a toast, has any effect.
        Call<Object> appStudentOperatingSystem = apiInterface.AppStudentOperatingSystem(codeName, phone);
        ExecuteCall(dataListener, appStudentOperatingSystem.clone(), "appStudentOperatingSystem");
    }

    //学员消息列表
    public void FindStudentMsg(DataListener dataListener, String id, String page, String pageSize, String msgStatus) {
        // flg 1 yields a StudentMsgList under Api_StudentMsgList. Any other flg that got past the
        // filters is logged and delivered as a ResultInfoDataNull under Api_Error.
        Call<Object> findStudentMsg = apiInterface.FindStudentMsg(id, page, pageSize, msgStatus);
        ExecuteCall(dataListener, findStudentMsg.clone(), "findStudentMsg");
    }

    //通过ID查询学员消息
    public void FindSingleStudentMsg(DataListener dataListener, String id, String msgID) {
        // The local variable reuses the name findStudentMsg, but the tag "findSingleStudentMsg"
        // routes the answer to a StudentMsgById under Api_StudentMsgById.
        Call<Object> findStudentMsg = apiInterface.FindSingleStudentMsg(id, msgID);
        ExecuteCall(dataListener, findStudentMsg.clone(), "findSingleStudentMsg");
    }

    //退出登录
    public void AppStudentLogout(DataListener dataListener) {
        // Takes no arguments and clears nothing locally. The local logout clean-up in ExecuteCall
        // runs only when an answer carries flg -2; this request's reply arrives as a
        // ResultInfoDataNull under Api_appStudentLogout.
        Call<Object> appStudentLogout = apiInterface.AppStudentLogout();
        ExecuteCall(dataListener, appStudentLogout.clone(), "appStudentLogout");
    }

    //修改密码
    public void AppStudentChangePassWord(DataListener dataListener, String id, String oldPassWord, String newPassWord) {
        // The answer is delivered as a ResultInfoDataNull under Api_appStudentChangePassWord. A
        // rejected change with flg 0 or -1 shows only the server message.
        Call<Object> appStudentChangePassWord = apiInterface.AppStudentChangePassWord(id, oldPassWord, newPassWord);
        ExecuteCall(dataListener, appStudentChangePassWord.clone(), "appStudentChangePassWord");
    }

    //验证老手机号
    public void AppStudentCheckOldPhone(DataListener dataListener, String id, String phone, String msgCode) {
        // Answered with a ResultInfoDataNull under Api_appStudentCheckOldPhone. This request and
        // the new-phone check are separate calls, and the caller decides their order.
        Call<Object> appStudentCheckOldPhone = apiInterface.AppStudentCheckOldPhone(id, phone, msgCode);
        ExecuteCall(dataListener, appStudentCheckOldPhone.clone(), "appStudentCheckOldPhone");
    }

    //修改为新手机号
    public void AppStudentCheckNewPhone(DataListener dataListener, String id, String phone, String msgCode) {
        // The answer is delivered as a ResultInfoDataNull under Api_appStudentCheckNewPhone.
        Call<Object> appStudentCheckNewPhone = apiInterface.AppStudentCheckNewPhone(id, phone, msgCode);
        ExecuteCall(dataListener, appStudentCheckNewPhone.clone(), "appStudentCheckNewPhone");
    }

    //查询网约课日期列表
    public void FindOnlineClassDateList(DataListener dataListener, String id, String schoolId) {
        // The answer is parsed as a DateList under Api_findOnlineClassDateList.
        Call<Object> findOnlineClassDateList = apiInterface.FindOnlineClassDateList(id, schoolId);
        ExecuteCall(dataListener, findOnlineClassDateList.clone(), "findOnlineClassDateList");
    }

    //通过日期查询网约课列表
    public void FindOnlineClassListByDate(DataListener dataListener, String id, String date) {
        // The answer is parsed as a ClassListByDate under Api_findOnlineClassListByDate.
        // findOnlineClassListBySubject uses the same bean but reports a different code.
        Call<Object> findOnlineClassListByDate = apiInterface.FindOnlineClassListByDate(id, date);
        ExecuteCall(dataListener, findOnlineClassListByDate.clone(), "findOnlineClassListByDate");
    }

    //预约课程
    public void StudentAppointment(DataListener dataListener, long classId, long studentId, long coachId, String date) {
        // The ids are longs, unlike the string ids elsewhere. ExecuteCall handles this tag before
        // the flg 0 and -1 filter, so the listener gets a ResultInfoDataNull under
        // Api_studentAppointment for both success and refusal. Only flg -2 diverts it.
        Call<Object> studentAppointment = apiInterface.StudentAppointment(classId, studentId, coachId, date);
        ExecuteCall(dataListener, studentAppointment.clone(), "studentAppointment");
    }

    //培训攻略
    public void FindStrategyList(DataListener dataListener, String id, String page, String pageSize, String classMode) {
        // The answer is parsed as a StrategyList under Api_StrategyList.
        Call<Object> findStrategyList = apiInterface.FindStrategyList(id, page, pageSize, classMode);
        ExecuteCall(dataListener, findStrategyList.clone(), "findStrategyList");
    }


    public void SaveMailInfo(DataListener dataListener, String id, String mail, String reason) {
        // The answer is delivered as a ResultInfoDataNull under Api_saveMailInfo.
        Call<Object> saveMailInfo = apiInterface.SaveMailInfo(id, mail, reason);
        ExecuteCall(dataListener, saveMailInfo.clone(), "saveMailInfo");
    }

    public void GetStudentInfo(DataListener dataListener, String id) {
        // The answer is parsed as a StudentInfo under Api_StudentInfo.
        Call<Object> getStudentInfo = apiInterface.GetStudentInfo(id);
        ExecuteCall(dataListener, getStudentInfo.clone(), "getStudentInfo");
    }

    public void GetStudentTrainningSummary(DataListener dataListener, String id) {
        // The answer is parsed as a StudentTrainningSummary under Api_StudentTrainningSummary.
        Call<Object> studentTrainningSummary = apiInterface.GetStudentTrainningSummary(id);
        ExecuteCall(dataListener, studentTrainningSummary.clone(), "getStudentTrainningSummary");
    }

    public void FindStudentExamResultInfo(DataListener dataListener, String id) {
        // Only flg 1 reaches the listener, as an ExamResult under Api_FindStudentExamResultInfo.
        // Any other flg that passed the filters shows the server message and leaves the listener
        // uncalled.
        Call<Object> findStudentExamResultInfo = apiInterface.FindStudentExamResultInfo(id);
        ExecuteCall(dataListener, findStudentExamResultInfo.clone(), "findStudentExamResultInfo");
    }

    public void FindStudentCourseRecord(DataListener dataListener, String id, String page, String pageSize) {
        // The answer is parsed as a CourseRecord under Api_FindStudentCourseRecord.
        Call<Object> findStudentCourseRecord = apiInterface.FindStudentCourseRecord(id, page, pageSize);
        ExecuteCall(dataListener, findStudentCourseRecord.clone(), "findStudentCourseRecord");
    }

    public void StudentAttendance(DataListener dataListener, String id, String classCarType) {
        // The answer is delivered as a ResultInfoDataNull under Api_studentAttendance.
        Call<Object> studentAttendance = apiInterface.StudentAttendance(id, classCarType);
        ExecuteCall(dataListener, studentAttendance.clone(), "studentAttendance");
    }

    public void FindStudentEvaluationCoach(DataListener dataListener, String id) {
        // The answer is parsed as an EvaluationCoach under Api_findStudentEvaluationCoach.
        Call<Object> findStudentEvaluationCoach = apiInterface.FindStudentEvaluationCoach(id);
        ExecuteCall(dataListener, findStudentEvaluationCoach.clone(), "findStudentEvaluationCoach");
    }

    public void FindCoachDetail(DataListener dataListener, String coachId) {
        // The answer is parsed as a CoachDetail under Api_findCoachDetail.
        Call<Object> findCoachDetail = apiInterface.FindCoachDetail(coachId);
        ExecuteCall(dataListener, findCoachDetail.clone(), "findCoachDetail");
    }

    public void VersionUpdate(DataListener dataListener, String studentId) {
        // The answer is parsed as a VersionUpDate under Api_versionUpdate.
        Call<Object> VersionUpdate = apiInterface.VersionUpdate(studentId);
        ExecuteCall(dataListener, VersionUpdate.clone(), "versionUpdate");
    }

    public void StudentEvaluationCoach(DataListener dataListener, String id, String coach_id, String content, String levelInfo, String classCarType, String categories) {
        // The six evaluation values are forwarded in order. The reply arrives as a
        // ResultInfoDataNull under Api_studentEvaluationCoach.
        Call<Object> studentEvaluationCoach = apiInterface.StudentEvaluationCoach(id, coach_id, content, levelInfo, classCarType, categories);
        ExecuteCall(dataListener, studentEvaluationCoach.clone(), "studentEvaluationCoach");
    }

    public void FindOnlineClassListDetail(DataListener dataListener, String studentId, String onlineId) {
        // The answer is parsed as a MsgFindCoachDetails under Api_findOnlineClassListDetail.
        Call<Object> findOnlineClassListDetail = apiInterface.FindOnlineClassListDetail(studentId, onlineId);
        ExecuteCall(dataListener, findOnlineClassListDetail.clone(), "findOnlineClassListDetail");
    }

    public void findMyCoachList(DataListener dataListener, String studentId) {
        // The answer is parsed as a MyCoach under Api_findMyCoach.
        Call<Object> findMyCoachList = apiInterface.findMyCoachList(studentId);
        ExecuteCall(dataListener, findMyCoachList.clone(), "findMyCoachList");
    }

    public void applyCoachChange(DataListener dataListener, String studentId, String coachId, String reason, String remarks, String schoolId) {
        // Calls ApiInterface.commitCoachChange, but the tag "applyCoachChange" is what ExecuteCall
        // matches. The answer arrives as a MsgBean under Api_coachChange.
        Call<Object> commitCoachChange = apiInterface.commitCoachChange(studentId, coachId, reason, remarks, schoolId);
        ExecuteCall(dataListener, commitCoachChange.clone(), "applyCoachChange");
    }

    public void getRegisterCode(DataListener dataListener, String phone) {
        // The answer is delivered as a MsgBean under Api_getRegisterCode.
        Call<Object> registerCode = apiInterface.getRegisterCode(phone);
        ExecuteCall(dataListener, registerCode.clone(), "getRegisterCode");
    }

    public void checkRegisterCode(DataListener dataListener, String phone, String msgCode) {
        // The answer is delivered as a MsgBean under Api_checkRegisterCode.
        Call<Object> checkRegisterCode = apiInterface.checkRegisterCode(phone, msgCode);
        ExecuteCall(dataListener, checkRegisterCode.clone(), "checkRegisterCode");
    }

    public void submitRegister(DataListener dataListener, String phone, String pwd) {
        // Uses the same ApiInterface method as AppTouristRegist, with pwd in the second position.
        // Its own tag "submitRegister" makes ExecuteCall parse a LoginBean under
        // Api_submitRegister instead of a ResultInfoDataNull.
        Call<Object> submitRegister = apiInterface.AppTouristRegist(phone, pwd);
        ExecuteCall(dataListener, submitRegister.clone(), "submitRegister");
    }

    public void myComplain(DataListener dataListener, String studentId) {
        // The answer is parsed as a MyComplainBean under Api_myComplain.
        Call<Object> myComplain = apiInterface.getMyComplain(studentId);
        ExecuteCall(dataListener, myComplain.clone(), "myComplain");
    }

    public void brandSchoolBanner(DataListener dataListener) {
        // Takes no arguments. The answer is parsed as a BrandSchoolBanner under
        // Api_brandSchoolBanner.
        Call<Object> brandSchoolBanner = apiInterface.brandSchoolRollPicture();
        ExecuteCall(dataListener, brandSchoolBanner.clone(), "brandSchoolBanner");
    }

    public void findSchoolPoint(DataListener dataListener, String schoolId, String longitude, String latitude) {
        // Longitude is passed before latitude here, while getShuttleBusList takes lat before
        // longi. The answer is a SchoolPointBean under Api_schoolPoint.
        Call<Object> findSchoolPoint = apiInterface.findSchoolPoint(schoolId, longitude, latitude);
        ExecuteCall(dataListener, findSchoolPoint.clone(), "findSchoolPoint");
    }

    public void findSchoolRegion(DataListener dataListener, String longitude, String latitude, String studentId) {
        // The tag "findSchoolExePlaceRegion" keeps this overload apart from FindSchoolRegion. Its
        // answer is parsed as a SchoolExePlaceBean under Api_schoolRegion.
        Call<Object> findSchoolRegion = apiInterface.findSchoolRegion(longitude, latitude, studentId);
        ExecuteCall(dataListener, findSchoolRegion.clone(), "findSchoolExePlaceRegion");
    }

    public void getToken(DataListener dataListener) {
        // Takes no arguments. The answer is parsed as a TokenBean under Api_getToken.
        Call<Object> token = apiInterface.getToken();
        ExecuteCall(dataListener, token.clone(), "getToken");
    }

    public void getShuttleBusList(DataListener dataListener, String studentId, String lat, String longi) {
        // The answer is parsed as a BanCheBean under Api_getShuttleBusList.
        Call<Object> shuttleBusList = apiInterface.getShuttleBusList(studentId, lat, longi);
        ExecuteCall(dataListener, shuttleBusList.clone(), "getShuttleBusList");
    }

    public void getShuttleBusDetail(DataListener dataListener, String shuttleId) {
        // The answer is parsed as a BanCheDetailBean under Api_getShuttleBusDetail.
        Call<Object> shuttleBusDetail = apiInterface.getShuttleBusDetail(shuttleId);
        ExecuteCall(dataListener, shuttleBusDetail.clone(), "getShuttleBusDetail");
    }

    public void getShuttleBusReturenDetail(DataListener dataListener, String shuttleId) {
        // Parsed into the same BanCheDetailBean as getShuttleBusDetail but reported under
        // Api_getShuttleBusReturnDetail. The tag string must stay identical to the one tested in
        // ExecuteCall, or the answer is dropped.
        Call<Object> shuttleBusReturenDetail = apiInterface.getShuttleBusReturenDetail(shuttleId);
        ExecuteCall(dataListener, shuttleBusReturenDetail.clone(), "getShuttleBusReturenDetail");
    }

    public void getShuttleBusLocation(DataListener dataListener, String shuttleId) {
        // The local variable name is shared with the return-detail method, but the tag
        // "getShuttleBusLocation" yields a BusLocationBean under Api_getShuttleBusLocation.
        Call<Object> shuttleBusReturenDetail = apiInterface.getShuttleBusLocation(shuttleId);
        ExecuteCall(dataListener, shuttleBusReturenDetail.clone(), "getShuttleBusLocation");
    }

    public void getVideo(DataListener dataListener, String id) {
        // The answer is parsed as a VideoBean under Api_getVideo.
        Call<Object> video = apiInterface.getVideo(id);
        ExecuteCall(dataListener, video.clone(), "getVideo");
    }

    public void thirdLogin(DataListener dataListener, String openId, String type) {
        // The answer is parsed as a LoginBean under Api_thirdLogin, with no separate flg 1 check.
        Call<Object> thirdLogin = apiInterface.appThirdLogin(openId, type);
        ExecuteCall(dataListener, thirdLogin.clone(), "thirdLogin");
    }

    public void thirdBind(DataListener dataListener, String studentId, String openId, String type, String phone, String registerCode) {
        // The five binding values are forwarded in order. The answer arrives as a MsgBean under
        // Api_thirdBind.
        Call<Object> thirdBind = apiInterface.appThirdBind(studentId, openId, type, phone, registerCode);
        ExecuteCall(dataListener, thirdBind.clone(), "thirdBind");
    }

    public void thirdCancleBind(DataListener dataListener, String studentId, String type) {
        // The answer is delivered as a MsgBean under Api_thirdCancleBind.
        Call<Object> thirdCancleBind = apiInterface.appThirdCancleBind(studentId, type);
        ExecuteCall(dataListener, thirdCancleBind.clone(), "thirdCancleBind");
    }

    public void findSubjectTable(DataListener dataListener, String classCarType, String studentID) {
        // The answer is parsed as a SubjectBean under Api_findSubjectTable.
        Call<Object> findSubjectTable = apiInterface.findSubjectTable(classCarType, studentID);
        ExecuteCall(dataListener, findSubjectTable.clone(), "findSubjectTable");
    }

    public void findOnlineClassListBySubject(DataListener dataListener, String studentId, String subjectId, String date, String page, String pageSize) {
        // The answer is parsed as a ClassListByDate under Api_findOnlineClassListBySubject.
        Call<Object> findOnlineClassListBySubject = apiInterface.findOnlineClassListBySubject(studentId, subjectId, date, page, pageSize);
        ExecuteCall(dataListener, findOnlineClassListBySubject.clone(), "findOnlineClassListBySubject");
    }

    public void findCoachListNoPage(DataListener dataListener, String schoolId) {
        // The answer is parsed as a SearchCoachBean under Api_findCoachListNoPage. This is a
        // different bean from the CoachBean that FindCoachList returns.
        Call<Object> findOnlineClassListBySubject = apiInterface.findCoachListNoPage(schoolId);
        ExecuteCall(dataListener, findOnlineClassListBySubject.clone(), "findCoachListNoPage");
    }

    public void getYueKeQk(DataListener dataListener, String studentId) {
        // The answer is parsed as a YueKeQkBean under Api_getYueKeQk.
        Call<Object> getYueKeQk = apiInterface.getYueKeQk(studentId);
        ExecuteCall(dataListener, getYueKeQk.clone(), "getYueKeQk");
    }

    public void getSuggestType(DataListener dataListener) {
        // Takes no arguments. The answer is parsed as a SuggestTypeBean under Api_getSuggestType.
        Call<Object> suggestTypeList = apiInterface.getSuggestTypeList();
        ExecuteCall(dataListener, suggestTypeList.clone(), "getSuggestType");
    }

    public void findSuggestPhone(DataListener dataListener, String schoolId) {
        // The answer is parsed as a SuggestPhoneBean under Api_findSuggestPhone.
        Call<Object> findSuggestPhone = apiInterface.findSuggestPhone(schoolId);
        ExecuteCall(dataListener, findSuggestPhone.clone(), "findSuggestPhone");
    }

    public void saveMsgResolve(DataListener dataListener, String userId, String suggest) {
        // The answer is parsed as a HandelMsgBean under Api_saveMsgResolve.
        Call<Object> saveMsgResolve = apiInterface.saveMsgResolve(userId, suggest);
        ExecuteCall(dataListener, saveMsgResolve.clone(), "saveMsgResolve");
    }

    public void getUserId(DataListener dataListener, String schoolId, String spaceKey) {
        // The answer is parsed as a FirstEnterBean under Api_getUserId.
        Call<Object> getUserId = apiInterface.getUserId(schoolId, spaceKey);
        ExecuteCall(dataListener, getUserId.clone(), "getUserId");
    }


    /**
     * The JVM creates the instance when this holder class is first initialized, which getInstance
     * triggers. Class initialization runs once under the JVM's lock, so concurrent first calls all
     * receive the same object.
     */
    public static class SingleInstanceHolder {
        private static RetrofitService retrofitService = new RetrofitService();

    }

    /**
     * The first call pays for building the whole HTTP client on the calling thread, because the
     * constructor runs initRetrofit.
     */
    public static RetrofitService getInstance() {
        return SingleInstanceHolder.retrofitService;

    }

    /**
     * initRetrofit must run first, because retrofit.create would otherwise be called on a null
     * field.
     */
    private void init() {

        initRetrofit();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Builds a complete client on every construction. Being public, it lets other code create
     * separate instances, each with its own OkHttpClient and proxy.
     */
    public RetrofitService() {
        init();
    }

    /**
     * Assembles the OkHttpClient with a header interceptor, a logger and two cookie interceptors,
     * in that order. It applies 60-second read, write and connect timeouts, then binds the client
     * to a Retrofit instance.
     */
    private void initRetrofit() {

        // Sends each line the logger produces to Logcat at info level under the tag RetrofitLog.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                Log.i("RetrofitLog", "retrofitBack = " + message);

            }

        });

        // BASIC logs only the request line and the response status line with timing, not headers
        // or bodies. This keeps bodies and cookies out of the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // newBuilder starts from RetrofitFactory's client and keeps its settings and interceptors.
        // The interceptors added here run after those, in the order they are added.
        OkHttpClient client = RetrofitFactory.getClient().newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rebuilds every outgoing request with the extra header, including
                        // requests that have no body. addHeader appends a value rather than
                        // replacing an existing one.
                        Request request = chain.request();
                        Request build = request.newBuilder().addHeader("Content-Type", "application/json; charset=UTF-8").build();
                        return chain.proceed(build);
                    }
                })

                .addInterceptor(interceptor)
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new AddCookiesInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // StringConverterFactory turns bodies into the objects ExecuteCall reads with toString.
        // The RxJava2 adapter is registered, but every method in this class uses plain
        // Call<Object> with enqueue.
        retrofit = new Retrofit.Builder()

                .baseUrl("http://203.0.113.10:9001")
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Answers reach the screens on the main thread, as Retrofit delivers them on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(client)
                .build();

    }

    /**
     * Url is the tag chosen by the calling method, not the request path. It must equal one of the
     * strings tested below, or a successful answer reaches no listener.
     */
    private void ExecuteCall(DataListener dataListener, Call<Object> test, final String Url) {

        test.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                // Logs the status code followed by whether it equals 200. For example, a 500
                // answer logs "500   false".
                Log.d(Url + "请求的Code", response.code() + "   " + (response.code() == 200));
                // Only the value that the headers lookup returns is examined. When no Set-Cookie
                // header is present it is null, and getSessionCookie then yields an empty string.
                String cookies = response.headers().get("Set-Cookie");
                // The extracted session value is used only to log whether it is non-empty.
                String session = getSessionCookie(cookies);
                Log.d(Url + "请求的Cookie", !TextUtils.isEmpty(session) + "   ");
                // Only HTTP 200 is processed. Any other status, such as 401 or 500, is logged
                // above and then ignored, so the listener is never called.
                if (response.code() == 200) {
                    // A new Gson is made per answer. Each branch below re-parses the full body
                    // text into its own bean rather than reusing the first parse.
                    Gson gson = new Gson();
                    // The body's toString is the text that every later fromJson call parses.
                    Log.d(Url + "请求成功", response.body().toString() + "");
                    // An HTML page in place of JSON ends handling here without a toast or a
                    // listener call, before Gson is asked to parse it.
                    if (response.body().toString().contains("<!DOCTYPE")) {
                        return;
                    }
                    //判断返回值的flg状态码  登录状态判空拦截
                    Basebean basebean = gson.fromJson(response.body().toString(), Basebean.class);
                    // flg -2 applies to every request. It blanks the three login keys, wipes
                    // SharedPreferencesUtil, announces the logout, drops push accounts and asks
                    // the user to log in again. Only then does it hand the caller a MsgBean under
                    // Api_NoLogin, so the session state is already cleared when the listener runs.
                    if (basebean.getFlg() == -2) {
                        sp.putStringValue(App.AppContext, "id", "");
                        sp.putStringValue(App.AppContext, "phone", "");
                        sp.putStringValue(App.AppContext, "schoolId", "");
                        // 清除本地记录内容
                        SharedPreferencesUtil.getInstance().removeAll();
                        // Posted as a sticky event so that screens which register with EventBus
                        // after this point still receive it.
                        EventBus.getDefault().postSticky(new EventMsg(1773));
                        // Removes all push account bindings for this device, so pushes aimed at
                        // the old login stop being routed here.
                        XGPushManager.delAllAccount(App.AppContext);
                        ToastUtil.showToastCenter("请重新登录");
                        MsgBean msgBean = gson.fromJson(response.body().toString(), MsgBean.class);
                        // The code is Api_NoLogin no matter which tag the request had. Listeners
                        // must therefore check for it before assuming the answer belongs to their
                        // own request.
                        dataListener.onReceivedData(Api_NoLogin, msgBean, Api_Error);
                        return;
                    }

                    // This check comes before the flg 0 or -1 filter, so an appointment refusal
                    // still reaches the listener as a ResultInfoDataNull carrying the server's flg
                    // and message.
                    if (Url.equals("studentAppointment")) {
                        ResultInfoDataNull resultInfo1 = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_studentAppointment, resultInfo1, Api_Error);
                        return;
                    }
                    // For flg 0 or -1 the user sees only the server message, and the listener is
                    // not called. A screen waiting for a result, for example a loading indicator,
                    // gets no callback in this case.
                    if (basebean.getFlg() == 0 || basebean.getFlg() == -1) {
                        ToastUtil.showToastCenter(basebean.getMsg());
                        return;
                    }
                    // From here on each tag is tested in turn with no else. The request methods
                    // pass different tags, so at most one branch runs, and the remaining checks
                    // are string comparisons that fail.
                    if (Url.equals("homeSchoolInformation")) {
                        HomePageSchool homePageSchool = gson.fromJson(response.body().toString(), HomePageSchool.class);
                        dataListener.onReceivedData(Api_HomePage_Schools, homePageSchool, Api_Error);
                    }
                    if (Url.equals("homeRollPicture")) {
                        HomePageScrollPic homePageScrollPic = gson.fromJson(response.body().toString(), HomePageScrollPic.class);
                        dataListener.onReceivedData(Api_HomePage_Banner, homePageScrollPic, Api_Error);

                    }

                    if (Url.equals("appStudentLogin")) {
                        // The else arm sees only flg values other than -2, 0, -1 and 1, for
                        // example 2, because the first three returned earlier.
                        Basebean basebean1 = gson.fromJson(response.body().toString(), Basebean.class);
                        if (basebean1.getFlg() == 1) {
                            LoginBean loginBean = gson.fromJson(response.body().toString(), LoginBean.class);
                            Log.d("Login", loginBean.toString());
                            dataListener.onReceivedData(Api_Login, loginBean, Api_Error);
                        } else {
                            ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                            Log.d("Login", resultInfo.toString());
                            dataListener.onReceivedData(Api_Error, resultInfo, Api_Error);
                        }
                    }

                    if (Url.equals("studentPreSignUp")) {
                        // No flg check is made here. Any flg that passed the filters, such as 1 or
                        // 2, arrives as a ResultInfoDataNull under Api_SubScribeApply.
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_SubScribeApply, resultInfo, Api_Error);
                    }

                    if (Url.equals("studentEvaluationCoach")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_studentEvaluationCoach, resultInfo, Api_Error);
                    }

                    if (Url.equals("studentAttendance")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_studentAttendance, resultInfo, Api_Error);
                    }

                    if (Url.equals("appTouristRegist")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_appTouristRegist, resultInfo, Api_Error);
                    }

                    if (Url.equals("appMsgCode")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_appMsgCode, resultInfo, Api_Error);
                    }

                    if (Url.equals("uploadStudentImage")) {
                        // ResultInfo, not ResultInfoDataNull, is used for this tag alone.
                        ResultInfo resultInfo = gson.fromJson(response.body().toString(), ResultInfo.class);
                        dataListener.onReceivedData(Api_UploadStudentImage, resultInfo, Api_Error);
                    }

                    if (Url.equals("appStudentLogout")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_appStudentLogout, resultInfo, Api_Error);
                    }

                    if (Url.equals("saveMailInfo")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_saveMailInfo, resultInfo, Api_Error);
                    }

                    // Unlike password login, there is no flg 1 test here.
                    if (Url.equals("appStudentMsgCodeLogin")) {
                        LoginBean loginBean = gson.fromJson(response.body().toString(), LoginBean.class);
                        Log.d("Login", loginBean.toString());
                        dataListener.onReceivedData(Api_AppStudentMsgCodeLogin, loginBean, Api_Error);
                    }

                    if (Url.equals("findSchoolInformation")) {
                        SchoolInformation schoolInformation = gson.fromJson(response.body().toString(), SchoolInformation.class);
                        Log.d("findSchoolInformation", schoolInformation.toString());
                        dataListener.onReceivedData(Api_SchoolInformation, schoolInformation, Api_Error);
                    }

                    if (Url.equals("findSchoolStyle")) {
                        SchoolStyleBean schoolStyleBean = gson.fromJson(response.body().toString(), SchoolStyleBean.class);
                        dataListener.onReceivedData(Api_FindSchoolStyle, schoolStyleBean, Api_Error);
                    }

                    if (Url.equals("findSchoolStyleDetail")) {
                        SchoolStyleDetailBean schoolStyleDetailBean = gson.fromJson(response.body().toString(), SchoolStyleDetailBean.class);
                        dataListener.onReceivedData(Api_FindSchoolStyleDetail, schoolStyleDetailBean, Api_Error);
                    }

                    if (Url.equals("findCoachList")) {
                        CoachBean coachBean = gson.fromJson(response.body().toString(), CoachBean.class);
                        dataListener.onReceivedData(Api_FindCoachList, coachBean, Api_Error);
                    }

                    // Only requests sent by FindSchoolRegion carry this tag. The lower-case
                    // overload's answers go to the findSchoolExePlaceRegion branch.
                    if (Url.equals("findSchoolRegion")) {
                        Region region = gson.fromJson(response.body().toString(), Region.class);
                        dataListener.onReceivedData(Api_Region, region, Api_Error);
                    }

                    if (Url.equals("getcoachCarType")) {
                        CoachCarType coachCarType = gson.fromJson(response.body().toString(), CoachCarType.class);
                        dataListener.onReceivedData(Api_CoachCarType, coachCarType, Api_Error);
                    }

                    if (Url.equals("findSchoolList")) {
                        SchoolList schoolList = gson.fromJson(response.body().toString(), SchoolList.class);
                        dataListener.onReceivedData(Api_SchoolList, schoolList, Api_Error);
                    }

                    // This has the same two-way split as password login. flg 1 gives the message
                    // list; any other remaining flg is logged and sent under Api_Error.
                    if (Url.equals("findStudentMsg")) {
                        Basebean basebean2 = gson.fromJson(response.body().toString(), Basebean.class);
                        if (basebean2.getFlg() == 1) {
                            StudentMsgList studentMsgList = gson.fromJson(response.body().toString(), StudentMsgList.class);
                            dataListener.onReceivedData(Api_StudentMsgList, studentMsgList, Api_Error);
                        } else {
                            ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                            Log.d("findStudentMsg", resultInfo.toString());
                            dataListener.onReceivedData(Api_Error, resultInfo, Api_Error);
                        }

                    }

                    // Matches only answers from FindSingleStudentMsg. Its tag differs from
                    // findStudentMsg even though the local variable there shares that name.
                    if (Url.equals("findSingleStudentMsg")) {
                        StudentMsgById studentMsgById = gson.fromJson(response.body().toString(), StudentMsgById.class);
                        dataListener.onReceivedData(Api_StudentMsgById, studentMsgById, Api_Error);
                    }

                    if (Url.equals("appStudentChangePassWord")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_appStudentChangePassWord, resultInfo, Api_Error);
                    }

                    if (Url.equals("appStudentCheckOldPhone")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_appStudentCheckOldPhone, resultInfo, Api_Error);
                    }

                    if (Url.equals("appStudentCheckNewPhone")) {
                        ResultInfoDataNull resultInfo = gson.fromJson(response.body().toString(), ResultInfoDataNull.class);
                        dataListener.onReceivedData(Api_appStudentCheckNewPhone, resultInfo, Api_Error);
                    }

                    if (Url.equals("findOnlineClassDateList")) {
                        DateList dateList = gson.fromJson(response.body().toString(), DateList.class);
                        dataListener.onReceivedData(Api_findOnlineClassDateList, dateList, Api_Error);
                    }

                    if (Url.equals("findStrategyList")) {
                        StrategyList strategyList = gson.fromJson(response.body().toString(), StrategyList.class);
                        dataListener.onReceivedData(Api_StrategyList, strategyList, Api_Error);
                    }

                    if (Url.equals("findOnlineClassListByDate")) {
                        ClassListByDate classListByDate = gson.fromJson(response.body().toString(), ClassListByDate.class);
                        dataListener.onReceivedData(Api_findOnlineClassListByDate, classListByDate, Api_Error);
                    }

                    if (Url.equals("getStudentInfo")) {
                        StudentInfo studentInfo = gson.fromJson(response.body().toString(), StudentInfo.class);
                        dataListener.onReceivedData(Api_StudentInfo, studentInfo, Api_Error);
                    }

                    if (Url.equals("getStudentTrainningSummary")) {
                        StudentTrainningSummary studentTrainningSummary = gson.fromJson(response.body().toString(), StudentTrainningSummary.class);
                        dataListener.onReceivedData(Api_StudentTrainningSummary, studentTrainningSummary, Api_Error);
                    }

                    if (Url.equals("findStudentExamResultInfo")) {

                        // flg is read a second time because this request must fail quietly. For a
                        // flg other than 1, only the server message is toasted and no listener
                        // call is made.
                        Basebean basebean3 = gson.fromJson(response.body().toString(), Basebean.class);
                        if (basebean3.getFlg() == 1) {
                            ExamResult examResult = gson.fromJson(response.body().toString(), ExamResult.class);
                            dataListener.onReceivedData(Api_FindStudentExamResultInfo, examResult, Api_Error);
                        } else {
                            ToastUtil.showToastCenter(basebean3.getMsg());

                        }
                    }

                    if (Url.equals("findStudentCourseRecord")) {
                        CourseRecord courseRecord = gson.fromJson(response.body().toString(), CourseRecord.class);
                        dataListener.onReceivedData(Api_FindStudentCourseRecord, courseRecord, Api_Error);
                    }

                    if (Url.equals("findStudentEvaluationCoach")) {
                        EvaluationCoach evaluationCoach = gson.fromJson(response.body().toString(), EvaluationCoach.class);
                        dataListener.onReceivedData(Api_findStudentEvaluationCoach, evaluationCoach, Api_Error);
                    }

                    if (Url.equals("findCoachDetail")) {
                        CoachDetail coachDetail = gson.fromJson(response.body().toString(), CoachDetail.class);
                        dataListener.onReceivedData(Api_findCoachDetail, coachDetail, Api_Error);
                    }

                    if (Url.equals("versionUpdate")) {
                        VersionUpDate versionUpDate = gson.fromJson(response.body().toString(), VersionUpDate.class);
                        dataListener.onReceivedData(Api_versionUpdate, versionUpDate, Api_Error);
                    }

                    if (Url.equals("findOnlineClassListDetail")) {
                        MsgFindCoachDetails msgFindCoachDetails = gson.fromJson(response.body().toString(), MsgFindCoachDetails.class);
                        dataListener.onReceivedData(Api_findOnlineClassListDetail, msgFindCoachDetails, Api_Error);
                    }

                    if (Url.equals("findMyCoachList")) {
                        MyCoach myCoach = gson.fromJson(response.body().toString(), MyCoach.class);
                        dataListener.onReceivedData(Api_findMyCoach, myCoach, Api_Error);
                    }

                    // The tag set by applyCoachChange is matched here even though the ApiInterface
                    // method it calls is commitCoachChange.
                    if (Url.equals("applyCoachChange")) {
                        MsgBean msgBean = gson.fromJson(response.body().toString(), MsgBean.class);
                        dataListener.onReceivedData(Api_coachChange, msgBean, Api_Error);
                    }

                    if (Url.equals("getRegisterCode")) {
                        MsgBean msgBean = gson.fromJson(response.body().toString(), MsgBean.class);
                        dataListener.onReceivedData(Api_getRegisterCode, msgBean, Api_Error);
                    }

                    if (Url.equals("checkRegisterCode")) {
                        MsgBean msgBean = gson.fromJson(response.body().toString(), MsgBean.class);
                        dataListener.onReceivedData(Api_checkRegisterCode, msgBean, Api_Error);
                    }

                    // Answers carry a LoginBean here, whereas the same server call made through
                    // AppTouristRegist is parsed as a ResultInfoDataNull.
                    if (Url.equals("submitRegister")) {
                        LoginBean loginBean = gson.fromJson(response.body().toString(), LoginBean.class);
                        dataListener.onReceivedData(Api_submitRegister, loginBean, Api_Error);
                    }
                    if (Url.equals("myComplain")) {
                        MyComplainBean myComplainBean = gson.fromJson(response.body().toString(), MyComplainBean.class);
                        dataListener.onReceivedData(Api_myComplain, myComplainBean, Api_Error);
                    }
                    if (Url.equals("brandSchoolBanner")) {
                        BrandSchoolBanner banner = gson.fromJson(response.body().toString(), BrandSchoolBanner.class);
                        dataListener.onReceivedData(Api_brandSchoolBanner, banner, Api_Error);
                    }
                    if (Url.equals("findSchoolPoint")) {
                        SchoolPointBean schoolPointBean = gson.fromJson(response.body().toString(), SchoolPointBean.class);
                        dataListener.onReceivedData(Api_schoolPoint, schoolPointBean, Api_Error);
                    }
                    // This tag comes from the lower-case findSchoolRegion overload and keeps its
                    // answers apart from the Region branch.
                    if (Url.equals("findSchoolExePlaceRegion")) {
                        SchoolExePlaceBean schoolExePlaceBean = gson.fromJson(response.body().toString(), SchoolExePlaceBean.class);
                        dataListener.onReceivedData(Api_schoolRegion, schoolExePlaceBean, Api_Error);
                    }
                    if (Url.equals("getToken")) {
                        TokenBean tokenBean = gson.fromJson(response.body().toString(), TokenBean.class);
                        dataListener.onReceivedData(Api_getToken, tokenBean, Api_Error);
                    }
                    if (Url.equals("getShuttleBusList")) {
                        BanCheBean banCheBean = gson.fromJson(response.body().toString(), BanCheBean.class);
                        dataListener.onReceivedData(Api_getShuttleBusList, banCheBean, Api_Error);
                    }
                    if (Url.equals("getShuttleBusDetail")) {
                        BanCheDetailBean banCheDetailBean = gson.fromJson(response.body().toString(), BanCheDetailBean.class);
                        dataListener.onReceivedData(Api_getShuttleBusDetail, banCheDetailBean, Api_Error);
                    }
                    // The tag tested here must stay identical to the one passed by
                    // getShuttleBusReturenDetail for the answer to be delivered.
                    if (Url.equals("getShuttleBusReturenDetail")) {
                        BanCheDetailBean banCheDetailBean = gson.fromJson(response.body().toString(), BanCheDetailBean.class);
                        dataListener.onReceivedData(Api_getShuttleBusReturnDetail, banCheDetailBean, Api_Error);
                    }
                    // The shuttle location answer is the only one parsed into a BusLocationBean.
                    if (Url.equals("getShuttleBusLocation")) {
                        BusLocationBean busLocationBean = gson.fromJson(response.body().toString(), BusLocationBean.class);
                        dataListener.onReceivedData(Api_getShuttleBusLocation, busLocationBean, Api_Error);
                    }
                    if (Url.equals("updateSchoolStyle")) {
                        UpdateStyleBean updateStyleBean = gson.fromJson(response.body().toString(), UpdateStyleBean.class);
                        dataListener.onReceivedData(Api_updateSchoolStyle, updateStyleBean, Api_Error);
                    }
                    if (Url.equals("getVideo")) {
                        VideoBean videoBean = gson.fromJson(response.body().toString(), VideoBean.class);
                        dataListener.onReceivedData(Api_getVideo, videoBean, Api_Error);
                    }
                    if (Url.equals("thirdLogin")) {
                        LoginBean loginBean = gson.fromJson(response.body().toString(), LoginBean.class);
                        dataListener.onReceivedData(Api_thirdLogin, loginBean, Api_Error);
                    }
                    if (Url.equals("thirdBind")) {
                        MsgBean msgBean = gson.fromJson(response.body().toString(), MsgBean.class);
                        dataListener.onReceivedData(Api_thirdBind, msgBean, Api_Error);
                    }
                    if (Url.equals("thirdCancleBind")) {
                        MsgBean msgBean = gson.fromJson(response.body().toString(), MsgBean.class);
                        dataListener.onReceivedData(Api_thirdCancleBind, msgBean, Api_Error);
                    }
                    if (Url.equals("findSubjectTable")) {
                        SubjectBean subjectBean = gson.fromJson(response.body().toString(), SubjectBean.class);
                        dataListener.onReceivedData(Api_findSubjectTable, subjectBean, Api_Error);
                    }
                    // This branch reuses ClassListByDate but reports a different code, so a
                    // listener handling both class-list requests can still tell them apart.
                    if (Url.equals("findOnlineClassListBySubject")) {
                        ClassListByDate classListByDate = gson.fromJson(response.body().toString(), ClassListByDate.class);
                        dataListener.onReceivedData(Api_findOnlineClassListBySubject, classListByDate, Api_Error);
                    }
                    if (Url.equals("findCoachListNoPage")) {
                        SearchCoachBean searchCoachBean = gson.fromJson(response.body().toString(), SearchCoachBean.class);
                        dataListener.onReceivedData(Api_findCoachListNoPage, searchCoachBean, Api_Error);
                    }
                    if (Url.equals("getYueKeQk")) {
                        YueKeQkBean yueKeQkBean = gson.fromJson(response.body().toString(), YueKeQkBean.class);
                        dataListener.onReceivedData(Api_getYueKeQk, yueKeQkBean, Api_Error);
                    }
                    if (Url.equals("getSuggestType")) {
                        SuggestTypeBean suggestTypeBean = gson.fromJson(response.body().toString(), SuggestTypeBean.class);
                        dataListener.onReceivedData(Api_getSuggestType, suggestTypeBean, Api_Error);
                    }
                    if (Url.equals("findSuggestPhone")) {
                        SuggestPhoneBean suggestPhoneBean = gson.fromJson(response.body().toString(), SuggestPhoneBean.class);
                        dataListener.onReceivedData(Api_findSuggestPhone, suggestPhoneBean, Api_Error);
                    }
                    if (Url.equals("saveMsgResolve")) {
                        HandelMsgBean handelMsgBean = gson.fromJson(response.body().toString(), HandelMsgBean.class);
                        dataListener.onReceivedData(Api_saveMsgResolve, handelMsgBean, Api_Error);
                    }
                    // The last tag tested. An answer whose tag matched none of the branches ends
                    // here with no listener call.
                    if (Url.equals("getUserId")) {
                        FirstEnterBean firstEnterBean = gson.fromJson(response.body().toString(), FirstEnterBean.class);
                        dataListener.onReceivedData(Api_getUserId, firstEnterBean, Api_Error);
                    }
                }
            }

            // Called for network errors, the 60-second timeouts, cancellation, or a failure while
            // converting the body. The listener is never called, so the screen gets only the
            // generic "request failed" toast.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                Log.d(Url + "请求失败", t.toString());
                ToastUtil.showToastCenter("请求失败了！");
            }
        });

    }

    // Returns the value of the first name=value pair of a Set-Cookie header
    public static String getSessionCookie(String cookie) {
        // Both a null and an empty header return an empty string without any splitting.
        if (!TextUtils.isEmpty(cookie)) {
            // For the header value "JSESSIONID=abc; Path=/", splitting on ";" keeps
            // "JSESSIONID=abc". Splitting that on "=" gives "JSESSIONID" and "abc", and index 1
            // returns "abc".
            String sessoin = cookie.split(";")[0].split("=")[1];
            return sessoin;
        }

        return "";
    }

}
