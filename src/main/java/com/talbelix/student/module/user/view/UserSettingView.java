package com.talbelix.student.module.user.view;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.user.present.UserSettingPresenter;

/**
 * The settings screen's side of UserSettingPresenter: one callback per UserSettingApi call.
 */
public interface UserSettingView extends BaseView<UserSettingPresenter> {

    /**
     * Each result method gets the CommonBean reply of its own request.
     */
    void resultBind(CommonBean bean);

    void resultCancleBind(CommonBean bean);

    void resultDoLoginOut(CommonBean bean);

    void requestErrResult(String msg);
}
