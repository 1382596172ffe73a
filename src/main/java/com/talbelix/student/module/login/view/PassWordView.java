/*
 * Receives on the main thread the three PassWordPresenter replies and any request failure.
 */
package com.talbelix.student.module.login.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.present.PassWordPresenter;

/**
 * The password screens' side of PassWordPresenter: one callback per PassWordApi call.
 */
public interface PassWordView extends BaseView<PassWordPresenter> {

    void resultLoginMsgResult(LoginMsgBean bean);

    void resultCheckOldPhone(BindPhoneBean bean);

    void resultSetPassWord(BindPhoneBean bean);

    /**
     * PassWordPresenter sends throwable.getMessage() + "", so this can be the text "null".
     */
    void requestErrResult(String msg);
}
