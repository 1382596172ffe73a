package com.talbelix.student.api;

import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.channel.model.ChannelDetailBean;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Social channel calls. The user identity is the community userId, not the phone number.
 */
public interface ChannelApi {
    /**
     * 获取频道列表
     *
     * @param userId 用户ID
     * @param owner  频道归属
     * @return
     */
    @POST("community/findAllChannelList")
    Observable<ChannelBean> findChannelList(@Query("userId") String userId, @Query("owner") String owner);

    /**
     * 更多推荐频道列表
     *
     * @param userId 用户ID
     * @param selfId 本人ID
     * @return
     */
    @POST("community/findChannelNewList")
    Observable<ChannelBean> findOthersChannelList(@Query("userId") String userId, @Query("selfId") String selfId);

    /**
     * 更多推荐页面点击加入
     *
     * @param selfId
     * @param channelId
     * @return
     */
    @POST("community/clickJoin")
    Observable<PublishResultBean> clickJoin(@Query("userId") String selfId, @Query("channelId") String channelId);


    /**
     * 频道内动态列表（热门）
     *
     * @param userId
     * @param channelId
     * @return
     */
    @POST("community/findChannelHotDynamicList")
    Observable<ChannelDetailBean> findChannelHotDynamicList(@Query("userId") String userId, @Query("channelId") String channelId,
                                                            @Query("page") String page, @Query("rows") String rows);

    /**
     * 频道内动态列表（最新）
     *
     * @param userId
     * @param channelId
     * @return
     */
    @POST("community/findChannelDynamicList")
    Observable<ChannelDetailBean> findChannelDetailDynamicList(@Query("userId") String userId, @Query("channelId") String channelId,
                                                               @Query("page") String page, @Query("rows") String rows);

    /**
     * 取消加入频道
     *
     * @param selfId
     * @param channelId
     * @return
     */
    @POST("community/cancelJoin")
    Observable<PublishResultBean> cancelJoin(@Query("userId") String selfId, @Query("channelId") String channelId);
}
