package com.talbelix.student.api;

import com.talbelix.student.app.CommonBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints for the account settings: linking and unlinking QQ or WeChat, and logging out.
 */
public interface UserSettingApi {

    /**
     * 绑定第三方
     *
     * @param type   第三方类型
     * @param openId 第三方token
     * @param phone  电话
     * @param code   验证码
     * @param method
     * @return
     */
    @POST("login/appNewBindThirdStudent")
    Observable<CommonBean> bindQQAndWx(@Query("method") String method, @Query("type") String type, @Query("openId") String openId,
                                       @Query("phone") String phone, @Query("code") String code);


    /**
     * 解除绑定
     *
     * @param type
     * @param openId
     * @return
     */
    @POST("login/appCancelBindThird")
    Observable<CommonBean> cancleBind(@Query("type") String type, @Query("openId") String openId);


    /**
     * 退出登录
     *
     * @return
     */
    @POST("login/appStudentLogout")
    Observable<CommonBean> doLoginOut();
}
