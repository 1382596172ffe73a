/*
 * Declares the home screen's server calls as Retrofit endpoints that return RxJava Observables.
 * The banner pictures, the student's school and the pending-item counts are keyed by phone. The
 * star coach and brand school lists take no arguments, and the school search is filtered and
 * paged. Each returned Observable sends its request only when subscribed, and again on each new
 * subscription.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.home.model.AllSchoolBean;
import com.talbelix.student.module.home.model.BannerBean;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;
import com.talbelix.student.module.home.model.MySchoolBean;
import com.talbelix.student.module.home.model.WaitEventBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method is a POST whose inputs travel as URL query parameters, not as a request body. In
 * findSchoolList the Java parameter serve goes out as service and area goes out as aera. The
 * server sees only the quoted names, so renaming a Java parameter changes nothing on the wire.
 * Coordinates and page numbers are passed as strings too.
 */
public interface HomeApi {
    /**
     * 获取首页轮播图
     *
     * @param phone
     * @return
     */
    @POST("homePage/homeRollPicture")
    Observable<BannerBean> getHomeRollPicture(@Query("phone") String phone);

    /**
     * 获取我的驾校
     *
     * @param phone
     * @return
     */
    @POST("student/school/findMySchool")
    Observable<MySchoolBean> findMySchool(@Query("phone") String phone);

    /**
     * 获取待处理事件数据
     *
     * @param phone 学员手机号
     * @return
     */
    @POST("student/pending/findStuffCount")
    Observable<WaitEventBean> findStuffCount(@Query("phone") String phone);

    /**
     * 获取明星教练列表
     *
     * @return
     */
    @POST("goldmedacoach/findHomepageStudioList")
    Observable<GoldCoachBean> findHomepageStudioList();

    /**
     * 获取品牌驾校列表
     *
     * @return
     */
    @POST("student/homePage/homePageSchoolList")
    Observable<BrandSchoolBean> getHomePageSchoolList();

    /**
     * 获取所有驾校列表
     *
     * @param schoolType
     * @param orderType
     * @param longitude
     * @param latitude
     * @param schoolName
     * @param serve
     * @param rating
     * @param area
     * @param page
     * @param rows
     * @return
     */
    @POST("student/homePage/findSchoolList")
    Observable<AllSchoolBean> findSchoolList(@Query("schoolType") String schoolType, @Query("orderType") String orderType,
                                             @Query("longitude") String longitude, @Query("latitude") String latitude,
                                             @Query("schoolName") String schoolName, @Query("service") String serve, @Query("rating") String rating,
                                             @Query("aera") String area, @Query("page") String page, @Query("rows") String rows);

}
