/*
 * Callback contract through which ChannelPresent delivers replies. It has one method for each kind
 * of successful result, plus requestErrResult for every failure, and ChannelPresent calls all of
 * them on the main thread.
 */
package com.talbelix.student.community.channel.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.community.channel.model.ChannelBean;
import com.talbelix.student.community.channel.model.ChannelDetailBean;
import com.talbelix.student.community.channel.present.ChannelPresent;
import com.talbelix.student.community.publish.model.PublishResultBean;

public interface ChannelView extends BaseView<ChannelPresent> {
    /**
     * Receives replies from both findChannelList and findOthersChannelList.
     */
    public void resultChannelList(ChannelBean bean);
    //圈子最新动态
    public void resultChannelDetailDynamicList(ChannelDetailBean bean);
    //圈子热度动态
    public void resultChannelHotDynamicList(ChannelDetailBean bean);
    //结果
    public void requestErrResult(String err);
    //点赞结果
    public void resultZanCommentResult(PublishResultBean bean);
    //取消赞结果
    public void resultCancleZanCommentResult(PublishResultBean bean);
    //收藏结果
    public void resultSaveCollectionResult(PublishResultBean bean);
    //取消收藏结果
    public void resultCancleCollectionResult(PublishResultBean bean);
    //圈子加入结果
    public void resultJoinChannelList(PublishResultBean bean);
    //圈子退出结果
    public void resultCancleJoinChannelList(PublishResultBean bean);
}
