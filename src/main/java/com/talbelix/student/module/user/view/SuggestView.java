/*
 * Callback contract for the screen bound to SuggestPresenter. The list and SuggestPhoneBean
 * replies arrive as their own beans, saving mail info gets the generic CommonBean, and failures
 * arrive as text.
 */
package com.talbelix.student.module.user.view;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.user.model.SuggestListBean;
import com.talbelix.student.module.user.model.SuggestPhoneBean;
import com.talbelix.student.module.user.present.SuggestPresenter;

/**
 * The school mailbox's side of SuggestPresenter: one callback per SuggestApi call.
 */
public interface SuggestView extends BaseView<SuggestPresenter> {

    void resultSuggestList(SuggestListBean bean);

    void resultSuggestPhone(SuggestPhoneBean bean);

    void resultSaveMailInfo(CommonBean bean);

    void requestErrResult(String msg);
}
