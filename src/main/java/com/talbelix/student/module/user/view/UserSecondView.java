/*
 * Callback contract for the screens bound to UserSecondPresenter through BaseView, with one result
 * method per reply type and requestErrResult for failure text. Every method except
 * resultCourseRecord is abstract, so each implementing screen must provide all of them, even the
 * ones for requests it never makes.
 */
package com.talbelix.student.module.user.view;

import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.user.model.AppointmentClassBean;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.module.user.model.CourseEvaluateBean;
import com.talbelix.student.module.user.model.CourseRecordBean;
import com.talbelix.student.module.user.model.ExamResultBean;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.module.user.model.SaveEvaluateBean;
import com.talbelix.student.module.user.model.StudentClassBean;
import com.talbelix.student.module.user.model.TrainningSummaryBean;
import com.talbelix.student.module.user.present.UserSecondPresenter;

/**
 * The user pages' side of UserSecondPresenter: one callback per UserSecondApi call.
 */
public interface UserSecondView extends BaseView<UserSecondPresenter> {

    /**
     * Only the course-record screens ask for course records, so the others may leave this out.
     */
    default void resultCourseRecord(CourseRecordBean bean) {
    }

    void resultStudentExamResultInfo(ExamResultBean bean);

    void resultStudentAppointmentInfo(AppointmentClassBean bean);

    void resultStudentTrainningSummary(TrainningSummaryBean bean);

    void resultClassType(StudentClassBean bean);

    void resultSaveCourseEvaluate(SaveEvaluateBean bean);

    void resultFindCourseEvaluate(CourseEvaluateBean bean);

    /**
     * resultCancleCourse, resultCoachChange and the three collection callbacks below all take the
     * generic CommonBean, so the only sign of which request answered is which method gets called.
     */
    void resultCancleCourse(CommonBean bean);

    void resultCoachChange(CommonBean bean);

    void resultMyCoach(MyCoachBean bean);

    void resultCollectionList(CollectionBean bean);

    void resultDeleteCollection(CommonBean bean);

    void resultSaveCollection(CommonBean bean);

    void resultCancelCollection(CommonBean bean);

    void requestErrResult(String msg);
}
