/*
 * Lists the callbacks through which LoginPresenter hands each login reply to the screen; every
 * success callback takes its own bean type, and failures arrive as plain text.
 */
package com.talbelix.student.module.login.view;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.model.LoginResultBean;
import com.talbelix.student.module.login.model.ValidateBindBean;
import com.talbelix.student.module.login.present.LoginPresenter;

/**
 * The login screens' side of LoginPresenter: one callback per LoginApi call.
 */
public interface LoginView extends BaseView<LoginPresenter> {

    void resultLoginMsgResult(LoginMsgBean bean);

    void resultLoginResultResult(LoginResultBean bean);

    /**
     * Shares LoginResultBean with the normal login, so an implementation knows which login
     * finished only by which callback is called.
     */
    void resultThirdLoginResult(LoginResultBean bean);

    void resultValidateBindResult(ValidateBindBean bean);

    void resultBindPhoneResult(BindPhoneBean bean);

    void resultLoginOperatingSystem(CommonBean bean);

    void requestErrResult(String msg);
}
