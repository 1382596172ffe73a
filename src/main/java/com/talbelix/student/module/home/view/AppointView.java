package com.talbelix.student.module.home.view;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.home.model.ClassDateBean;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.module.home.model.ClassListDetailBean;
import com.talbelix.student.module.home.model.ClassTypeBean;
import com.talbelix.student.module.home.model.OperateAppointBean;
import com.talbelix.student.module.home.present.AppointPresenter;

/**
 * Callbacks AppointPresenter invokes on the main thread for the online booking screens.
 */
public interface AppointView extends BaseView<AppointPresenter> {
    /**
     * Receives the failure message of any request; a null exception message arrives as "null".
     */
    void requestErrResult(String msg);

    /**
     * Several requests can be in flight at once, so these results may arrive in any order.
     */
    void resultClassDate(ClassDateBean bean);

    void resultClassType(ClassTypeBean bean);

    /**
     * Each result comes from its own request and must be handled independently of the others.
     */
    void resultClassList(ClassListBean bean);

    void resultClassListDetail(ClassListDetailBean bean);

    /**
     * Result of booking (status 0), signing in (1) or the other operation (10).
     */
    void resultOperateAppoint(OperateAppointBean bean);

    /**
     * Cancelling returns only the common result, with no booking data attached.
     */
    void resultCancleCourse(CommonBean bean);
}
