package com.talbelix.student.api;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.module.home.model.ClassDateBean;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.module.home.model.ClassListDetailBean;
import com.talbelix.student.module.home.model.ClassTypeBean;
import com.talbelix.student.module.home.model.OperateAppointBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call is a POST with arguments sent as URL query parameters, not as a form body. All values
 * are strings, so callers format dates and IDs themselves.
 */
public interface AppointApi {
    /**
     * 网约车：获取分类列表
     *
     * @param studentId 学生id
     * @param date      日期
     * @return
     */
    @POST("course/findSubjectTable")
    Observable<ClassTypeBean> findOnlineClass(@Query("studentId") String studentId, @Query("date") String date);

    /**
     * 网约车：根据条件获取时间列表
     *
     * @param phone      学员手机号
     * @param searchDate 查询日期
     * @return
     */
    @POST("course/findOnlineClassNewDateList")
    Observable<ClassDateBean> findOnlineDate(@Query("phone") String phone, @Query("searchDate") String searchDate);


    /**
     * 网约车：课程列表内容
     *
     * @param phone      学员手机号
     * @param subjectId  课程ID
     * @param date       日期
     * @param searchTime 查询时间
     * @param coachId    教练ID
     * @return
     */
    @POST("course/findOnlineClassListBySubject")
    Observable<ClassListBean> findOnlineList(@Query("phone") String phone, @Query("subjectId") String subjectId,
                                             @Query("date") String date, @Query("searchTime") String searchTime,
                                             @Query("searchCoachId") String coachId);

    /**
     * 网约车课程列表详情
     *
     * @param appointId
     * @param studentId
     * @return
     */
    @POST("course/findOnlineClassListDetail")
    Observable<ClassListDetailBean> findOnlineListDetail(@Query("appointmentId") String appointId, @Query("studentId") String studentId);

    /**
     * 网约车下单
     *
     * @param schoolId  驾校ID
     * @param studentId 学生id
     * @param appointId 预约Id
     * @param status    操作状态
     * @return
     */
    @POST("course/studentAppointment")
    Observable<OperateAppointBean> operateOnlineAppoint(@Query("schoolId") String schoolId, @Query("studentId") String studentId,
                                                        @Query("appointmentId") String appointId, @Query("status") String status);


    /**
     * 网约车取消预约
     *
     * @param courseId      课程ID
     * @param reason        具体原因
     * @param reasonLabel   原因标签
     * @param appointmentId 预约Id
     * @return
     */
    @POST("student/course/studentCancelCourse")
    Observable<CommonBean> cancleAppointCourse(@Query("courseId") String courseId, @Query("reason") String reason,
                                               @Query("reasonLabel") String reasonLabel, @Query("appointmentId") String appointmentId);
}
