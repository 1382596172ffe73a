/*
 * Retrofit declarations for a community post: a paged detail fetch, commenting, liking and
 * unliking, following and unfollowing a user, saving and unsaving the post, and deleting a comment
 * or the post itself. Each method issues a POST whose arguments travel as URL query parameters, so
 * the request body stays empty. The detail fetch returns TrendDetailBean, and every other call
 * returns PublishResultBean. No request is sent until the returned Observable is subscribed.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.trend.model.TrendDetailBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paired calls take matching arguments: saveDynamicAgree and cancelDynamicAgree both take
 * agreeTypeId, userId and type, clickAttention and cancelAttention both take userId and selfId,
 * and the two collection calls both take dynamicId and userId. A toggle can therefore reuse one
 * argument set for both directions. Numeric values such as page and rows are passed as strings and
 * sent unchanged as query text.
 */
public interface TrendDetailApi {

    /**
     * 动态详情
     */
    @POST("community/veiwDynamic")
    Observable<TrendDetailBean> findTrendDetail(@Query("id") String id, @Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 添加动态评论
     */
    @POST("community/saveDynamicComment")
    Observable<PublishResultBean> saveDynamicComment(@Query("dynamicId") String dynamicId, @Query("commentContent") String commentContent, @Query("userId") String userId);

    /**
     * 动态点赞
     */
    @POST("community/saveDynamicAgree")
    Observable<PublishResultBean> saveDynamicAgree(@Query("agreeTypeId") String agreeTypeId, @Query("userId") String userId, @Query("type") String type);

    /**
     * 取消动态点赞
     */
    @POST("community/cancelDynamicAgree")
    Observable<PublishResultBean> cancelDynamicAgree(@Query("agreeTypeId") String agreeTypeId, @Query("userId") String userId, @Query("type") String type);

    /**
     * 关注
     */
    @POST("community/clickAttention")
    Observable<PublishResultBean> clickAttention(@Query("userId") String userId, @Query("selfId") String selfId);

    /**
     * 取消关注
     */
    @POST("community/cancelAttention")
    Observable<PublishResultBean> cancelAttention(@Query("userId") String userId, @Query("selfId") String selfId);

    /**
     * 动态收藏
     *
     * @param dynamicId
     * @return
     */
    @POST("community/saveDynamicCollection")
    Observable<PublishResultBean> saveDynamicCollection(@Query("dynamicId") String dynamicId, @Query("userId") String userId);

    /**
     * 取消动态收藏
     *
     * @param dynamicId
     * @return
     */
    @POST("community/cancelDynamicCollection")
    Observable<PublishResultBean> cancelDynamicCollection(@Query("dynamicId") String dynamicId, @Query("userId") String userId);

    /**
     * 动态评论删除
     *
     * @param id
     * @return
     */
    @POST("community/deleteDynamicComment")
    Observable<PublishResultBean> deleteDynamicComment(@Query("id") String id);

    /**
     * 删除动态
     *
     * @param id
     * @return
     */
    @POST("community/deleteDynamic")
    Observable<PublishResultBean> deleteDynamic(@Query("id") String id);
}
