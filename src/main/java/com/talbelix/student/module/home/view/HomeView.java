package com.talbelix.student.module.home.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.home.model.AllSchoolBean;
import com.talbelix.student.module.home.model.BannerBean;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;
import com.talbelix.student.module.home.model.MySchoolBean;
import com.talbelix.student.module.home.model.WaitEventBean;
import com.talbelix.student.module.home.present.HomePresenter;
import com.talbelix.student.module.user.model.TrainningSummaryBean;

/**
 * Callbacks HomePresenter invokes on the main thread for the home tab, one per request. All failures
 * share requestErrResult.
 */
public interface HomeView extends BaseView<HomePresenter> {
    /**
     * Receives the failure message of any request; a null exception message arrives as "null".
     */
    void requestErrResult(String msg);

    /**
     * These callbacks may arrive in any order, because each section is a separate request.
     */
    void resultHomeRollPicture(BannerBean bean);

    void resultFindStuffCount(WaitEventBean bean);

    /**
     * Requested with the student's phone, so it applies only when a student is logged in.
     */
    void resultFindMySchool(MySchoolBean bean);

    /**
     * Training hours of subjects 1 and 4, shown in the logged-in progress bar.
     */
    void resultStudentTrainningSummary(TrainningSummaryBean bean);

    /**
     * Brand schools and gold coaches are fetched without a phone, so logged-out visitors get them
     * too.
     */
    void resultHomePageSchoolList(BrandSchoolBean bean);

    void resultHomepageStudioList(GoldCoachBean bean);

    /**
     * One page of the school list; the view keeps track of which page it asked for.
     */
    void resultFindSchoolList(AllSchoolBean bean);
}
