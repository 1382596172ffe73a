/*
 * Declares the report flow: fetching the report categories and submitting a report on one post,
 * both as POSTs.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.report.model.ReportTypeBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * saveDynamicTipOff sends its type argument under the query name tipOffTypeId and parses its reply
 * into PublishResultBean. findTipOffTypeList takes no arguments.
 */
public interface ReportApi {
    /**
     * 获取举报类型列表
     *
     * @return
     */
    @POST("community/findTipOffTypeList")
    Observable<ReportTypeBean> findTipOffTypeList();

    /**
     * 保存当前举报信息
     *
     * @param dynamicId 动态id
     * @param userId    当前用户id
     * @param type      举报类型id
     * @param content   类型内容
     * @return
     */
    @POST("community/saveDynamicTipOff")
    Observable<PublishResultBean> saveDynamicTipOff(@Query("dynamicId") String dynamicId, @Query("userId") String userId,
                                                    @Query("tipOffTypeId") String type, @Query("content") String content);
}
