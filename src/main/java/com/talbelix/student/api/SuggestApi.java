/*
 * Retrofit declarations for the school mailbox: fetch the suggestion list, fetch the complaint
 * hotline for one school, and submit a message. Each call is a POST that returns an Observable
 * emitting the parsed bean.
 */
package com.talbelix.student.api;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.module.user.model.SuggestListBean;
import com.talbelix.student.module.user.model.SuggestPhoneBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SuggestApi {

    @POST("schoolMailbox/getSuggestionList")
    Observable<SuggestListBean> findSuggestList();

    @POST("hotline/findComplaintsHotline")
    Observable<SuggestPhoneBean> findSuggesPhone(@Query("schoolId") String schoolId);

    @POST("schoolMailbox/saveMailInfo")
    Observable<CommonBean> saveMailInfo(@Query("phone") String phone, @Query("suggestionId") String suggestionId, @Query("pubContent") String pubContent);
}
