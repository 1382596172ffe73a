/*
 * Retrofit calls keyed by a phone number: one loads the student record and the other fetches an
 * unread message count. Each is returned as an Observable.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.model.StudentBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both endpoints are POSTs that carry only query parameters, so no request body is sent.
 */
public interface UserFirstApi {

    /**
     * 用户信息
     */
    @POST("student/studentInfo/getStudentInfo")
    Observable<StudentBean> getStudentInfo(@Query("phone") String phone);

    /**
     * 未读消息数
     */
    @POST("message/getStuUnreadMsgSumNum")
    Observable<MessageSumBean> getStuUnreadMsgSumNum(@Query("phone") String phone, @Query("sumType") String sumType);
}
