package com.talbelix.student.module.community.publish.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.publish.present.PublishPresent;

/**
 * 发布View接口: callbacks of the publish and forward screens, run on the main thread.
 */
public interface PublishView extends BaseView<PublishPresent> {

    //请求错误
    void requestErrResult(String msg);

    //发布结果
    void resultPublishResult(PublishResultBean resultBean);

    //可选频道列表，owner 1 我的频道，2 全部频道
    void resultChannelList(String owner, ChannelBean channelBean);
}
