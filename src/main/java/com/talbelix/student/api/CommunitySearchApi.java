/*
 * Declares the community search request: one POST to community/doDynamicInfoSearch with every
 * argument sent as a URL query parameter.
 */
package com.talbelix.student.api;

import com.talbelix.student.module.community.search.model.SearchCommunityBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommunitySearchApi {
    /**
     * keyWord goes out under the query name keyword. Retrofit leaves a null argument out of the
     * URL entirely.
     */
    @POST("community/doDynamicInfoSearch")
    Observable<SearchCommunityBean> getSearchResult(@Query("userId") String userId, @Query("keyword") String keyWord,
                                                    @Query("channelId") String channelId, @Query("type") String type,
                                                    @Query("page") String page, @Query("rows") String rows);
}
