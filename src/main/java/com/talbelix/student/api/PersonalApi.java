/*
 * Declares the community profile endpoints as Retrofit POSTs with query parameters. They cover
 * another user's page and posts, the followed and follower lists, the user's saved posts, and
 * reading and saving profile fields. The page, list and post calls take both userId and selfId,
 * while the collection, read and save calls take only userId. Paged lists add page and rows as
 * strings.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.community.channel.model.MyCollectionBean;
import com.talbelix.student.module.community.personal.model.EditPersonalBean;
import com.talbelix.student.module.community.personal.model.FansBean;
import com.talbelix.student.module.community.personal.model.PersonalBean;
import com.talbelix.student.module.community.personal.model.PersonalTrendBean;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * findAttentionList and findFancsList differ only in path and both parse into FansBean.
 * saveAccountInfo sends its seven profile strings as query parameters and parses into
 * PublishResultBean, the same result model used for channel joins, publishing and reports.
 * Retrofit drops any null argument from the query, so a partial save sends fewer parameters.
 */
public interface PersonalApi {
    /**
     * 个人首页
     *
     * @param userId
     * @param selfId
     * @return
     */
    @POST("community/userOtherPage")
    Observable<PersonalBean> getPersonal(@Query("userId") String userId, @Query("selfId") String selfId);

    /**
     * 获取关注列表
     *
     * @param userId 用户id
     * @param selfId 本人Id
     * @return
     */
    @POST("community/findAttentionList")
    Observable<FansBean> findAttentionList(@Query("userId") String userId, @Query("selfId") String selfId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取粉丝列表
     *
     * @param userId 用户id
     * @param selfId 本人Id
     * @return
     */
    @POST("community/findFansList")
    Observable<FansBean> findFancsList(@Query("userId") String userId, @Query("selfId") String selfId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 个人主页获取用户动态
     *
     * @param userId 用户ID
     * @param selfId 本人ID
     * @param page
     * @param rows
     * @return
     */
    @POST("community/findSelfDynamicList")
    Observable<PersonalTrendBean> findUserTrend(@Query("userId") String userId, @Query("selfId") String selfId,
                                                @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取我的收藏
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    @POST("community/findDynamicCollectionList")
    Observable<MyCollectionBean> findCollectionList(@Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取我的个人信息
     *
     * @param userId
     * @return
     */
    @POST("community/editAccount")
    Observable<EditPersonalBean> editAccount(@Query("userId") String userId);

    /**
     * 保存个人信息
     *
     * @param userId
     * @return
     */
    @POST("community/saveAccountInfo")
    Observable<PublishResultBean> saveAccountInfo(@Query("userId") String userId, @Query("photo") String photo,
                                                  @Query("nickName") String nickName, @Query("sex") String sex,
                                                  @Query("birthday") String birthday, @Query("signature") String signature,
                                                  @Query("location") String location);
}
