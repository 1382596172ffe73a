package com.talbelix.student.bean;

/**
 * 旧版接口 appMsgCode、appStudentChangePassWord、appStudentCheckNewPhone、appStudentCheckOldPhone、appStudentLogin、appStudentLogout、appTouristRegist、findStudentMsg、saveMailInfo、studentAppointment、studentAttendance、studentEvaluationCoach、studentPreSignUp 的返回（RetrofitService 用 Gson 解析）。
 */
public class ResultInfoDataNull {
}
