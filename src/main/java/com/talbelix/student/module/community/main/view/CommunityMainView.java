/*
 * Declares the callbacks through which CommunityMainPresent reports to its screen: two list
 * results, four like or collection results each carrying a PublishResultBean, and one error
 * message used by every request. The presenter invokes them on the Android main thread, so
 * implementations may update UI directly.
 */
package com.talbelix.student.module.community.main.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.main.model.AttentionTrendBean;
import com.talbelix.student.module.community.main.model.RecommendTrendBean;
import com.talbelix.student.module.community.main.present.CommunityMainPresent;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

public interface CommunityMainView extends BaseView<CommunityMainPresent> {

    //关注列表
    void resultAttentTrendList(AttentionTrendBean bean);

    //推荐列表
    void resultRecommendTrendList(RecommendTrendBean bean);

    //点赞动态/点赞评论结果
    void resultZanCommentResult(PublishResultBean bean);

    //取消点赞动态/点赞评论结果
    void resultCancleZanCommentResult(PublishResultBean bean);

    //收藏动态结果
    void resultSaveCollectionResult(PublishResultBean bean);

    //删除收藏动态结果
    void resultCancleCollectionResult(PublishResultBean bean);

    //请求错误
    void requestErrResult(String msg);
}
