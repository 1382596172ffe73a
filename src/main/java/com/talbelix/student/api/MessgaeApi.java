package com.talbelix.student.api;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.module.user.model.MessageSumBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Message calls keyed by phone number. The certNo parameter is passed through as given.
 */
public interface MessgaeApi {
    /**
     * 修改消息状态
     *
     * @param phone
     * @param publishId
     * @param certNo
     * @return
     */
    @POST("message/changeMsgStatus")
    Observable<CommonBean> changeMsgStatus(@Query("phone") String phone, @Query("publishId") String publishId, @Query("certNo") String certNo);

    /**
     * 获取消息列表
     *
     * @param phone
     * @param type
     * @param page
     * @param rows
     * @return
     */
    @POST("message/getStudentMsg")
    Observable<MessageBean> findMessageList(@Query("phone") String phone, @Query("type") String type, @Query("page") String page, @Query("rows") String rows);

    /**
     * 获取未读消息统计
     *
     * @param phone
     * @param sumType
     * @return
     */
    @POST("message/getStuUnreadMsgSumNum")
    Observable<MessageSumBean> getMessageSum(@Query("phone") String phone, @Query("sumType") String sumType);

}
