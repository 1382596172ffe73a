package com.talbelix.student.api;

import com.talbelix.student.module.home.model.BusBean;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.module.home.model.SchoolDetailBean;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.module.home.model.SchoolTypeBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * School detail calls. Each list call is paged by page and rows strings sent as query parameters.
 */
public interface SchoolApi {
    /**
     * 获取驾校详情
     *
     * @param schoolId 所选驾校Id
     * @return
     */
    @POST("school/findSchoolInformation")
    Observable<SchoolDetailBean> getSchoolDetail(@Query("schoolId") String schoolId);

    /**
     * 获取驾校班型列表
     *
     * @param schoolId
     * @return
     */
    @POST("student/school/findSchoolClass")
    Observable<SchoolTypeBean> findSchoolClass(@Query("schoolId") String schoolId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取驾校风格列表
     *
     * @param schoolId
     * @param page
     * @param rows
     * @return
     */
    @POST("school/findSchoolStyle")
    Observable<SchoolStyleBean> findSchoolStyle(@Query("schoolId") String schoolId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取驾校据点列表
     *
     * @param schoolId
     * @param page
     * @param rows
     * @return
     */
    @POST("school/findSchoolPoint")
    Observable<SchoolPointBean> findSchoolPoint(@Query("schoolId") String schoolId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取执教区域列表
     *
     * @param schoolId
     * @param page
     * @param rows
     * @return
     */
    @POST("school/findSchoolRegion")
    Observable<SchoolExePlaceBean> findSchoolRegion(@Query("schoolId") String schoolId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取班车列表
     *
     * @param schoolId
     * @param page
     * @param rows
     * @return
     */
    @POST("shuttleBus/getShuttleBusList")
    Observable<BusBean> getBusList(@Query("schoolId") String schoolId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取教练列表
     *
     * @param schoolId
     * @param page
     * @param rows
     * @return
     */
    @POST("coach/findCoachList")
    Observable<CoachBean> findCoachList(@Query("schoolId") String schoolId, @Query("page") String page, @Query("rows") String rows);
}
