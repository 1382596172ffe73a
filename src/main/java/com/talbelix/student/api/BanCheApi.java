package com.talbelix.student.api;

import com.talbelix.student.module.home.model.ShuttleBusBean;
import com.talbelix.student.module.home.model.ShuttleBusDetailBean;
import com.talbelix.student.module.home.model.ShuttleBusLoactionBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Page and rows are strings sent as query parameters. The server decides how they are read.
 */
public interface BanCheApi {
    /**
     * 获取班车列表
     *
     * @param schoolId 所选驾校ID
     * @param page     分页参数
     * @param rows     分页参数
     * @return
     */
    @POST("shuttleBus/getShuttleBusList")
    Observable<ShuttleBusBean> getShuttleBusList(@Query("schoolId") String schoolId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取班车详情
     *
     * @param busId 班车ID
     * @return
     */
    @POST("shuttleBus/getShuttleBusDetail")
    Observable<ShuttleBusDetailBean> getShuttleBusDetail(@Query("id") String busId);

    /**
     * 获取回程班车详情
     *
     * @param returnBusId 班车ID
     * @return
     */
    @POST("shuttleBus/getShuttleBusReturenDetail")
    Observable<ShuttleBusDetailBean> getShuttleBusReturenDetail(@Query("id") String returnBusId);

    /**
     * 获取班车图标位置
     *
     * @param busId 班车ID
     * @return
     */
    @POST("shuttleBus/getShuttleBusLocation")
    Observable<ShuttleBusLoactionBean> getShuttleBusLocation(@Query("busId") String busId);
}
