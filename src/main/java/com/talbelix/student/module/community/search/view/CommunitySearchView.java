/*
 * Callbacks that CommunitySearchPresent calls on the Android main thread: one for each kind of
 * request, plus requestErrResult, which every request shares for any failure.
 */
package com.talbelix.student.module.community.search.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.module.community.search.present.CommunitySearchPresent;

/**
 * 社区搜索
 */

public interface CommunitySearchView extends BaseView<CommunitySearchPresent> {

    /**
     * Receives the reply of the most recent findSearchResult call. A search that was replaced
     * while still pending never arrives here.
     */
    void resultSearchResult(SearchCommunityBean searchCommunityBean);

    //点赞评论结果
    void resultZanCommentResult(PublishResultBean bean);

    //取消点赞评论结果
    void resultCancleZanCommentResult(PublishResultBean bean);

    //收藏评论结果
    void resultSaveCollectionResult(PublishResultBean bean);

    //取消收藏评论结果
    void resultCancleCollectionResult(PublishResultBean bean);

    //点击关注用户结果
    void resultAttentionUserResult(PublishResultBean bean);

    //取消点击关注用户结果
    void resultCancleAttentionUserResult(PublishResultBean bean);

    //请求失败
    void requestErrResult(String result);
}
