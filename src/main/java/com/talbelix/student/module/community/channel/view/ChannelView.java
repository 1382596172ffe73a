/*
 * Callback contract that ChannelPresent drives: each request type has one success method receiving
 * its parsed bean on the main thread, and a failure of any request arrives at requestErrResult as
 * a message string.
 */
package com.talbelix.student.module.community.channel.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.channel.model.ChannelDetailBean;
import com.talbelix.student.module.community.channel.present.ChannelPresent;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

public interface ChannelView extends BaseView<ChannelPresent> {
    
    void resultChannelList(ChannelBean mChannelBean);
    
    void resultChannelDetailDynamicList(ChannelDetailBean mChannelDetailBean);
    
    void resultChannelHotDynamicList(ChannelDetailBean mChannelDetailBean);
    void resultZanCommentResult(PublishResultBean mBaseBean);
    void resultCancleZanCommentResult(PublishResultBean mBaseBean);
    void resultSaveCollectionResult(PublishResultBean mBaseBean);
    void resultCancleCollectionResult(PublishResultBean mBaseBean);
    void resultJoinChannelList(PublishResultBean mBaseBean);
    void resultCancleJoinChannelList(PublishResultBean mBaseBean);
    
    
    
    
    /**
     * Shared by all ten presenter requests, so the message alone does not say which call failed.
     */
    void requestErrResult(String err);
}
