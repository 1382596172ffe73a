/*
 * Callbacks a publishing screen implements so its presenter can deliver either an error message or
 * the parsed publish result.
 */
package com.talbelix.student.community.publish.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.publish.present.PublishPresent;

/**
 * 发布View接口
 */
public interface PublishView extends BaseView<PublishPresent> {

    void requestErrResult(String msg);

    void resultPublishResult(PublishResultBean resultBean);
}
