/*
 * Callback contract for the screen bound to MessagePresenter. Message lists and unread sums arrive
 * as their own beans, a status change gets the generic CommonBean, and failures arrive as text.
 */
package com.talbelix.student.module.user.view;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.present.MessagePresenter;

/**
 * The message lists' side of MessagePresenter: one callback per MessgaeApi call.
 */
public interface MessageView extends BaseView<MessagePresenter> {

    void resultMessageList(MessageBean bean);

    void resultMessageSum(MessageSumBean bean);

    void resultChangeMsgStatus(CommonBean bean);

    void requestErrResult(String msg);
}
