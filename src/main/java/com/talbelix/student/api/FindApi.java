package com.talbelix.student.api;

import com.talbelix.student.module.find.model.FindActivityBean;
import com.talbelix.student.module.find.model.FindBannerBean;
import com.talbelix.student.module.find.model.FindIconBean;
import com.talbelix.student.module.find.model.FindInformationBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Discovery content calls. The home-page variants take no arguments, so the server decides how
 * many items they return.
 */
public interface FindApi {
    /**
     * 轮播图列表
     *
     * @param page 分页参数
     * @param rows 分页参数
     * @return
     */
    @POST("find/getBannerList")
    Observable<FindBannerBean> getBannerList(@Query("page") String page, @Query("rows") String rows);

    /**
     * 资讯图标列表
     *
     * @param page 分页参数
     * @param rows 分页参数
     * @return
     */
    @POST("find/getIconList")
    Observable<FindIconBean> getIconList(@Query("page") String page, @Query("rows") String rows);

    /**
     * 资讯列表（查看更多列表）
     *
     * @param phone 学员手机号
     * @param page  分页参数
     * @param rows  分页参数
     * @return
     */
    @POST("find/getInformationList")
    Observable<FindInformationBean> getInformationList(@Query("phone") String phone, @Query("page") String page, @Query("rows") String rows);

    /**
     * 首页资讯列表
     *
     * @return
     */
    @POST("find/getHomePageInfoList")
    Observable<FindInformationBean> getHomePageInfoList();

    /**
     * 活动列表
     *
     * @param page 分页参数
     * @param rows 分页参数
     * @return
     */
    @POST("find/getActivityList")
    Observable<FindActivityBean> getActivityList(@Query("page") String page, @Query("rows") String rows);

    /**
     * 首页活动列表
     *
     * @return
     */
    @POST("find/getHomePageActivityList")
    Observable<FindActivityBean> getHomePageActivityList();
}
