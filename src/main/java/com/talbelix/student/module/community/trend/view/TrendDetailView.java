package com.talbelix.student.module.community.trend.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.trend.model.TrendDetailBean;
import com.talbelix.student.module.community.trend.present.TrendDetailPresent;

/**
 * Callbacks of the post detail screen, each run on the main thread once per finished request.
 * requestErrResult is shared by every request.
 */
public interface TrendDetailView extends BaseView<TrendDetailPresent> {

    //动态详情及评论列表
    void resultTrendResult(TrendDetailBean bean);

    //发表评论结果
    void resultSaveCommentResult(PublishResultBean bean);

    //删除评论结果
    void resultDeleteCommentResult(PublishResultBean bean);

    //点赞动态/点赞评论结果
    void resultZanCommentResult(PublishResultBean bean);

    //取消点赞动态/点赞评论结果
    void resultCancleZanCommentResult(PublishResultBean bean);

    //收藏动态结果
    void resultSaveCollectionResult(PublishResultBean bean);

    //取消收藏动态结果
    void resultCancleCollectionResult(PublishResultBean bean);

    //关注用户结果
    void resultAttentionUserResult(PublishResultBean bean);

    //取消关注用户结果
    void resultCancleAttentionUserResult(PublishResultBean bean);

    //删除动态结果
    void resultDeleteDynamict(PublishResultBean bean);

    //请求错误
    void requestErrResult(String msg);
}
