package com.talbelix.student.api;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.model.LoginResultBean;
import com.talbelix.student.module.login.model.ValidateBindBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Login calls. Phone, password and verification code travel as URL query parameters.
 */
public interface LoginApi {
    /**
     * 获取短信验证码
     *
     * @param phone
     * @return
     */
    @POST("login/appMsgCode")
    Observable<LoginMsgBean> getLoginMsg(@Query("phone") String phone);

    /**
     * 短信验证码登录
     *
     * @param phone
     * @param msgCode
     * @return
     */
    @POST("login/appNewStudentMsgCodeLogin")
    Observable<LoginResultBean> doLoginByMsg(@Query("phone") String phone, @Query("msgCode") String msgCode);

    /**
     * 手机密码登录
     *
     * @param phone
     * @param password
     * @return
     */
    @POST("login/appNewStudentLogin")
    Observable<LoginResultBean> doLoginByPwd(@Query("phone") String phone, @Query("password") String password);

    /**
     * 第三方登录验证是否绑定手机
     *
     * @param type   第三方来源
     * @param openId 第三方openId
     * @param phone  手机号
     * @return
     */
    @POST("login/appValidateBind")
    Observable<ValidateBindBean> appValidateBind(@Query("type") String type, @Query("openId") String openId, @Query("phone") String phone);

    /**
     * 第三方登录
     *
     * @param type
     * @param openId
     * @param photoPath
     * @param sex
     * @param location
     * @return
     */
    @POST("login/appNewStudentThirdLogin")
    Observable<LoginResultBean> doLoginByThird(@Query("type") String type, @Query("openId") String openId,
                                               @Query("photoPath") String photoPath, @Query("sex") String sex,
                                               @Query("location") String location);

    /**
     * 第三方登录绑定手机
     *
     * @param type     第三方来源
     * @param openId   第三方openId
     * @param phone    手机号
     * @param veriCode 验证码
     * @param method   绑定方式
     * @return
     */
    @POST("login/appNewBindThirdStudent")
    Observable<BindPhoneBean> appNewBindThirdStudent(@Query("type") String type, @Query("openId") String openId, @Query("phone") String phone,
                                                     @Query("code") String veriCode, @Query("method") String method);

    /**
     * 上报学员的应用版本和操作系统
     *
     * @param phone      手机号
     * @param appVersion 应用版本
     * @param systemType 操作系统
     * @return
     */
    @POST("login/appStudentOperatingSystem")
    Observable<CommonBean> appStudentOperatingSystem(@Query("phone") String phone, @Query("appVersion") String appVersion, @Query("operatingSystem") String systemType);
}
