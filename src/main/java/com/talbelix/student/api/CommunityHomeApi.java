package com.talbelix.student.api;

import com.talbelix.student.module.community.main.model.AttentionTrendBean;
import com.talbelix.student.module.community.main.model.FirstEnterBean;
import com.talbelix.student.module.community.main.model.RecommendTrendBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The community/saveAccount endpoint is also used by MainApi.getUserId, which leaves out nickName.
 */
public interface CommunityHomeApi {
    /**
     * 获取用户Id
     *
     * @param account  账号
     * @param nickname 用户昵称
     * @param type     类型
     * @return
     */
    @POST("community/saveAccount")
    Observable<FirstEnterBean> getUserId(@Query("account") String account, @Query("nickName") String nickname, @Query("type") String type);

    /**
     * 社区首页推荐列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    @POST("community/findRecommendDynamicList")
    Observable<RecommendTrendBean> findRecommendList(@Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);

    /**
     * 社区首页关注列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    @POST("community/findAttentionDynamicList")
    Observable<AttentionTrendBean> findAttentionList(@Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);
}
