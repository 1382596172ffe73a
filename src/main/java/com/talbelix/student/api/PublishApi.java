/*
 * Declares the post-publishing request, a multipart POST to community/saveDynamic.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.community.publish.model.PublishResultBean;

import io.reactivex.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Text fields go in the URL query, while the image JSON travels as the single multipart part named
 * images. Retrofit rejects a multipart method that has no part, so that argument is what keeps the
 * request valid.
 */
public interface PublishApi {
    /**
     * 发布动态
     *
     * @param content
     * @param latLng
     * @param channelId
     * @param userId
     * @param forwardId
     * @param position
     * @param imageJson
     * @return
     */
    @Multipart
    @POST("community/saveDynamic")
    Observable<PublishResultBean> saveDynamic(@Query("dynamicContent") String content, @Query("location") String latLng,
                                              @Query("channelId") String channelId, @Query("userId")String userId,
                                              @Query("forwardId")String forwardId, @Query("position")String position,
                                              @Part("images") String imageJson);

}
