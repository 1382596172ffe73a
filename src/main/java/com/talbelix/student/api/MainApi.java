/*
 * Declares one POST to community/saveAccount with account and type as query parameters.
 * CommunityHomeApi.getUserId hits the same path and also sends nickName.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.community.main.model.FirstEnterBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainApi {
    /**
     * 获取用户Id
     *
     * @param account 账号
     * @param type    类型
     * @return
     */
    @POST("community/saveAccount")
    Observable<FirstEnterBean> getUserId(@Query("account") String account, @Query("type") String type);
}
