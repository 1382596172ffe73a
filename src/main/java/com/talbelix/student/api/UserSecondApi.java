package com.talbelix.student.api;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.module.user.model.AppointmentClassBean;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.module.user.model.CourseEvaluateBean;
import com.talbelix.student.module.user.model.CourseRecordBean;
import com.talbelix.student.module.user.model.ExamResultBean;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.module.user.model.SaveEvaluateBean;
import com.talbelix.student.module.user.model.StudentClassBean;
import com.talbelix.student.module.user.model.TrainningSummaryBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints for the student profile area, covering courses, exam results, evaluations, coach
 * changes and favourites. Every value is sent as a query string on a POST.
 */
public interface UserSecondApi {
    /**
     * 我的课程
     *
     * @param type
     * @param phone
     * @return
     */
    @POST("student/studentInfo/findStudentCourseRecord")
    Observable<CourseRecordBean> findCourseRecord(@Query("type") String type, @Query("phone") String phone, @Query("page") String page, @Query("rows") String rows);

    /**
     * 考试成绩
     *
     * @param phone
     * @return
     */
    @POST("learningQuery/findStudentExamResultInfo")
    Observable<ExamResultBean> findStudentExamResultInfo(@Query("phone") String phone);

    /**
     * 预约记录
     *
     * @param phone
     * @return
     */
    @POST("learningQuery/getStudentAppointmentInfo")
    Observable<AppointmentClassBean> getStudentAppointmentInfo(@Query("phone") String phone);

    /**
     * 训练汇总
     *
     * @param phone
     * @return
     */
    @POST("learningQuery/getStudentTrainningSummary")
    Observable<TrainningSummaryBean> getStudentTrainningSummary(@Query("phone") String phone);

    /**
     * 训练汇总
     *
     * @param phone
     * @return
     */
    @POST("learningQuery/getStudentTrainningSummaryNew")
    Observable<TrainningSummaryBean> getStudentTrainningSummaryNew(@Query("phone") String phone);


    /**
     * 班级信息
     *
     * @param classId
     * @return
     */
    @POST("student/studentInfo/findStudentClass")
    Observable<StudentClassBean> findStudentClass(@Query("classId") String classId);


    /**
     * 评价
     *
     * @param courseRecordId
     * @param coachAbilityScore
     * @param coachAttitudeScore
     * @param coachHygieneScore
     * @param coachLabel
     * @param coachEvaluationContent
     * @return
     */
    @POST("course/studentEvaluationCoach")
    Observable<SaveEvaluateBean> saveCourseEvaluate(@Query("courseRecordId") String courseRecordId, @Query("coachAbilityScore") String coachAbilityScore, @Query("coachAttitudeScore") String coachAttitudeScore, @Query("coachHygieneScore") String coachHygieneScore, @Query("coachLabel") String coachLabel, @Query("coachEvaluationContent") String coachEvaluationContent);


    /**
     * 评论
     *
     * @param courseRecordId
     * @return
     */
    @POST("course/findStudentEvaluationCoach")
    Observable<CourseEvaluateBean> findCourseEvaluate(@Query("courseRecordId") String courseRecordId);

    /**
     * 取消课程
     *
     * @param courseId
     * @param reason
     * @param reasonLabel
     * @param appointmentId
     * @return
     */
    @POST("student/course/studentCancelCourse")
    Observable<CommonBean> cancleCourse(@Query("courseId") String courseId, @Query("reason") String reason, @Query("reasonLabel") String reasonLabel, @Query("appointmentId") String appointmentId);


    /**
     * 换教练申请
     *
     * @param phone
     * @param applyReason
     * @param coachId
     * @param classId
     * @param subjectId
     * @return
     */
    @POST("coachChangeApply/appChangeCoachApply")
    Observable<CommonBean> coachChange(@Query("phone") String phone, @Query("applyReason") String applyReason, @Query("coachId") String coachId, @Query("classId") String classId, @Query("subjectId") String subjectId);

    /**
     * 我的教练
     *
     * @param phone
     * @return
     */
    @POST("student/studentInfo/findMyCoach")
    Observable<MyCoachBean> findMyCoach(@Query("phone") String phone);


    /**
     * 收藏列表
     *
     * @param type
     * @param account
     * @param page
     * @param rows
     * @return
     */
    @POST("student/collection/findCollectionList")
    Observable<CollectionBean> findCollectionList(@Query("type") String type, @Query("account") String account, @Query("page") String page, @Query("rows") String rows);


    /**
     * 删除收藏
     *
     * @param id
     * @return
     */
    @POST("student/collection/deleteCollection")
    Observable<CommonBean> deleteCollection(@Query("id") String id);


    /**
     * 保存收藏
     *
     * @param type
     * @param account
     * @param collectionId
     * @param userId
     * @return
     */
    @POST("student/collection/saveCollection")
    Observable<CommonBean> saveCollection(@Query("type") String type, @Query("account") String account, @Query("collectionId") String collectionId, @Query("userId") String userId);


    /**
     * 取消收藏
     *
     * @param type
     * @param account
     * @param collectionId
     * @return
     */
    @POST("student/collection/cancelCollection")
    Observable<CommonBean> cancelCollection(@Query("type") String type, @Query("account") String account, @Query("collectionId") String collectionId);

}
