/*
 * Declares the password flow's POST endpoints: checking the old phone with an SMS code, requesting
 * that code, and setting a password.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getLoginMsg uses the same login/appMsgCode path and result type as LoginApi.getLoginMsg.
 * checkOldPhone sends its veriCode argument under the query name msgCode.
 */
public interface PassWordApi {
    /**
     * 验证原手机号
     */
    @POST("studentSetting/appNewStudentCheckOldPhone")
    Observable<BindPhoneBean> checkOldPhone(@Query("phone") String phone, @Query("id") String id, @Query("msgCode") String veriCode);

    /**
     * 获取短信验证码
     *
     * @param phone
     * @return
     */
    @POST("login/appMsgCode")
    Observable<LoginMsgBean> getLoginMsg(@Query("phone") String phone);

    /**
     * 设置密码
     *
     * @param phone
     * @param pwd
     * @param repeatPwd
     * @param type
     * @return
     */
    @POST("studentSetting/appStudentSetPassWord")
    Observable<BindPhoneBean> setPassWord(@Query("phone") String phone, @Query("pwd") String pwd, @Query("repeatPwd") String repeatPwd, @Query("type") String type);

}
