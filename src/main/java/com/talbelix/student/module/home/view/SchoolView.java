package com.talbelix.student.module.home.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.home.model.BusBean;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.module.home.model.SchoolDetailBean;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.module.home.model.SchoolTypeBean;
import com.talbelix.student.module.home.present.SchoolPresenter;

/**
 * Callbacks SchoolPresenter invokes on the main thread for the school detail screen and its tab
 * pages; each page implements all of them and fills only its own.
 */
public interface SchoolView extends BaseView<SchoolPresenter> {
    /**
     * Receives the failure message of any request; a null exception message arrives as "null".
     */
    void requestErrResult(String msg);

    void resultSchoolDetail(SchoolDetailBean bean);

    /**
     * Result of findSchoolClass, despite the name.
     */
    void resultSchoolType(SchoolTypeBean bean);

    void resultSchoolStyle(SchoolStyleBean bean);

    void resultSchoolPoint(SchoolPointBean bean);

    /**
     * Result of findSchoolRegion.
     */
    void resultSchoolExe(SchoolExePlaceBean bean);

    /**
     * Result of getBusList. It carries BusBean, not the shuttle bus beans used by BanCheView.
     */
    void resultBusList(BusBean bean);

    void resultCoachList(CoachBean bean);
}
