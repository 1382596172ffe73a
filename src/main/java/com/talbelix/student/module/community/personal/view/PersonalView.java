package com.talbelix.student.module.community.personal.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.channel.model.MyCollectionBean;
import com.talbelix.student.module.community.personal.model.EditPersonalBean;
import com.talbelix.student.module.community.personal.model.FansBean;
import com.talbelix.student.module.community.personal.model.PersonalBean;
import com.talbelix.student.module.community.personal.model.PersonalTrendBean;
import com.talbelix.student.module.community.personal.present.PersonalPresent;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

/**
 * Callbacks from PersonalPresent, each called on the main thread once per finished request. The
 * personal page, the fans/attention list and the profile editor share it.
 */
public interface PersonalView extends BaseView<PersonalPresent> {

    //个人主页信息
    void resultPersonalResult(PersonalBean result);

    //个人主页动态列表
    void resultPersonalTrendResult(PersonalTrendBean result);

    //粉丝列表
    void resultFansResult(FansBean result);

    //我的收藏
    void resultCollectionResult(MyCollectionBean result);

    //关注列表
    void resultAttentionResult(FansBean result);

    //请求错误
    void requestErrResult(String result);

    //点赞/取消点赞动态结果
    void resultZanCommentResult(PublishResultBean result);

    /**
     * This is the result of cancelDynamicAgree. A failure of either like call arrives only at
     * requestErrResult, which does not say which request failed.
     */
    void resultCancleZanCommentResult(PublishResultBean result);

    //收藏/取消收藏动态结果
    void resultSaveCollectionResult(PublishResultBean result);

    /**
     * This is the result of cancelDynamicCollection. It is kept separate from
     * resultSaveCollectionResult so the view knows which state to show.
     */
    void resultCancleCollectionResult(PublishResultBean result);

    //关注/取消关注用户结果
    void resultAttentionUserResult(PublishResultBean result);

    /**
     * This is the result of cancleAttentUser. The callback itself carries no user id, so the view
     * must remember which user it acted on.
     */
    void resultCancleAttentionUserResult(PublishResultBean result);

    //获取编辑个人信息结果
    void resultEditPersonalResult(EditPersonalBean result);

    //保存个人信息结果
    void resulSavePersonalResult(PublishResultBean result);
}
