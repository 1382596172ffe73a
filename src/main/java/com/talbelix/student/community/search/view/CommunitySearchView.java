package com.talbelix.student.community.search.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.community.search.present.CommunitySearchPresent;

/**
 * @功能: 搜索 活动UI
 */
public interface CommunitySearchView extends BaseView<CommunitySearchPresent> {

    // 获取搜索活动列表成功
    void resultSearchResult(SearchCommunityBean mBean);

    // 设置点赞成功
    void resultZanCommentResult(PublishResultBean mBean);

    // 取消点赞成功
    void resultCancleZanCommentResult(PublishResultBean mBean);

    // 添加收藏成功
    void resultSaveCollectionResult(PublishResultBean mBean);

    // 取消收藏成功
    void resultCancleCollectionResult(PublishResultBean mBean);

    // 添加关注成功
    void resultAttentionUserResult(PublishResultBean mBean);

    // 取消关注成功
    void resultCancleAttentionUserResult(PublishResultBean mBean);

    //返回失败
    void requestErrResult(String msg);
}
