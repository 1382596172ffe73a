/*
 * Callback contract for the screen bound to UserFirstPresenter. It receives student details, the
 * unread message sum, a FirstEnterBean from the community module, and failure text.
 */
package com.talbelix.student.module.user.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.main.model.FirstEnterBean;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.model.StudentBean;
import com.talbelix.student.module.user.present.UserFirstPresenter;

/**
 * The user page's side of UserFirstPresenter.
 */
public interface UserFirstView extends BaseView<UserFirstPresenter> {

    void resultStudentInfo(StudentBean bean);

    void resultStuUnreadMsgSumNum(MessageSumBean bean);

    void resultUserId(FirstEnterBean bean);

    void requestErrResult(String msg);
}
