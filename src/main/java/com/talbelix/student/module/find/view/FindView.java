/*
 * Callbacks through which FindPresenter delivers results to the find screen. There is one success
 * method per request, each taking that request's bean, plus requestErrResult for any failure. The
 * presenter invokes all of them on the Android main thread.
 */
package com.talbelix.student.module.find.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.find.model.FindActivityBean;
import com.talbelix.student.module.find.model.FindBannerBean;
import com.talbelix.student.module.find.model.FindIconBean;
import com.talbelix.student.module.find.model.FindInformationBean;
import com.talbelix.student.module.find.present.FindPresenter;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;

public interface FindView extends BaseView<FindPresenter>{
    /**
     * Receives the failing exception's message, which is the text "null" when the exception
     * carried none.
     */
    void requestErrResult(String msg);

    void resultFindIcon(FindIconBean bean);

    void resultFindInformation(FindInformationBean bean);

    void resultActivityList(FindActivityBean bean);

    void resultGetBanner(FindBannerBean bean);

    void resultGetInformationList(FindInformationBean bean);

    void resultGetHomePageActivity(FindActivityBean bean);

    void resultHomePageSchoolList(BrandSchoolBean bean);

    void resultHomepageStudioList(GoldCoachBean bean);

}
