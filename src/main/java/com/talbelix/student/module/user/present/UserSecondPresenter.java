/*
 * Turns each user-page request into one RxJava chain: an ApiService call builds the request
 * observable, the chain is subscribed once, and the Disposable that subscribe returns goes to
 * addSubscription. Every success handler passes the parsed bean to its own view method without
 * looking at flg, so checking flg and msg falls to the view. Every failure, whichever request it
 * came from, lands in the same requestErrResult, so that callback alone does not say which request
 * failed. The class keeps no fields of its own; several calls can be in flight at once, and their
 * replies may arrive in any order.
 */
package com.talbelix.student.module.user.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.user.model.AppointmentClassBean;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.module.user.model.CourseEvaluateBean;
import com.talbelix.student.module.user.model.CourseRecordBean;
import com.talbelix.student.module.user.model.ExamResultBean;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.module.user.model.SaveEvaluateBean;
import com.talbelix.student.module.user.model.StudentClassBean;
import com.talbelix.student.module.user.model.TrainningSummaryBean;
import com.talbelix.student.module.user.view.UserSecondView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Calls of the student's own pages through UserSecondApi (ApiService.getUserApi): course records
 * and their evaluations, study records, class type, coaches and collections. Each runs on the io
 * scheduler and answers the view on the main thread.
 */
public class UserSecondPresenter extends BasePresenter<UserSecondView> {
    /**
     * 我的课程
     */
    public void findCourseRecord(String type, String phone, String page, String rows) {
        // The four strings go to the API in the given order without any check. The presenter keeps
        // no page counter, so the caller supplies every page and rows value, including when
        // loading the next page.
        addSubscription(ApiService.getUserApi().findCourseRecord(type, phone, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseRecordBean>() {
                    @Override
                    public void accept(CourseRecordBean bean) throws Exception {
                        // The bean arrives here even when flg reports a failure, so the view has
                        // to check flg before using data.
                        baseview.resultCourseRecord(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Without this error consumer, RxJava 2 would send the failure to
                    // RxJavaPlugins, whose default handler passes it to the thread's uncaught
                    // exception handler; here it reaches the view as text instead.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage() can return null; appending an empty string turns
                        // that into the text "null", so requestErrResult never gets a null String
                        // from here.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 考试成绩
     */
    public void findStudentExamResultInfo(String phone) {
        // Unlike findCourseRecord, there is no page or rows parameter; the phone number alone
        // selects the student.
        addSubscription(ApiService.getUserApi().findStudentExamResultInfo(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExamResultBean>() {
                    @Override
                    public void accept(ExamResultBean bean) throws Exception {
                        baseview.resultStudentExamResultInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 预约记录
     */
    public void getStudentAppointmentInfo(String phone) {
        // Keyed by phone like the exam-result call, and answered through
        // resultStudentAppointmentInfo.
        addSubscription(ApiService.getUserApi().getStudentAppointmentInfo(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppointmentClassBean>() {
                    @Override
                    public void accept(AppointmentClassBean bean) throws Exception {
                        baseview.resultStudentAppointmentInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 训练汇总
     */
    public void getStudentTrainningSummaryNew(String phone) {
        // The presenter method keeps the New suffix of the API method, but the view method it
        // answers, resultStudentTrainningSummary, drops it.
        addSubscription(ApiService.getUserApi().getStudentTrainningSummaryNew(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrainningSummaryBean>() {
                    @Override
                    public void accept(TrainningSummaryBean bean) throws Exception {
                        baseview.resultStudentTrainningSummary(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 班级信息
     */
    public void findStudentClass(String classId) {
        // Keyed by classId, not by phone like the calls around it; MyCoachBean.ListBean carries a
        // classId field of the same name. The reply goes to resultClassType, whose name differs
        // from this method's.
        addSubscription(ApiService.getUserApi().findStudentClass(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentClassBean>() {
                    @Override
                    public void accept(StudentClassBean bean) throws Exception {
                        baseview.resultClassType(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 评价
     */
    public void saveCourseEvaluate(String courseRecordId, String coachAbilityScore, String coachAttitudeScore, String coachHygieneScore, String coachLabel, String coachEvaluationContent) {
        // All six values go out as strings, so the scores are not range-checked here. coachLabel
        // is sent in the same form as CourseEvaluateBean.DataBean.coachLabel, and courseRecordId
        // names the lesson, as in CourseRecordBean.
        addSubscription(ApiService.getUserApi().saveCourseEvaluate(courseRecordId, coachAbilityScore, coachAttitudeScore, coachHygieneScore, coachLabel, coachEvaluationContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveEvaluateBean>() {
                    @Override
                    public void accept(SaveEvaluateBean bean) throws Exception {
                        // SaveEvaluateBean carries only flg and msg, not the saved evaluation, so
                        // this reply says nothing about the stored values.
                        baseview.resultSaveCourseEvaluate(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 评论
     */
    public void findCourseEvaluate(String courseRecordId) {
        // Takes the same courseRecordId as saveCourseEvaluate; the reply holds the stored scores
        // as well as the label names to choose from.
        addSubscription(ApiService.getUserApi().findCourseEvaluate(courseRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseEvaluateBean>() {
                    @Override
                    public void accept(CourseEvaluateBean bean) throws Exception {
                        baseview.resultFindCourseEvaluate(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 换教练申请
     */
    public void coachChange(String phone, String applyReason, String coachId, String classId, String subjectId) {
        // The five strings pass through unchanged, and no id is checked here; coachId, classId and
        // subjectId name the same things as the fields of those names on a MyCoachBean.ListBean
        // entry.
        addSubscription(ApiService.getUserApi().coachChange(phone, applyReason, coachId, classId, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        // CommonBean is also the reply type of deleteCollection; each call answers
                        // through its own view method, so the two results stay apart even though
                        // they share one type.
                        baseview.resultCoachChange(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 我的教练
     */
    public void findMyCoach(String phone) {
        addSubscription(ApiService.getUserApi().findMyCoach(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCoachBean>() {
                    @Override
                    public void accept(MyCoachBean bean) throws Exception {
                        baseview.resultMyCoach(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 收藏列表
     */
    public void findCollectionList(String type, String account, String page, String rows) {
        // Here account, not phone, names the student; type, page and rows pass through as strings,
        // as in findCourseRecord.
        addSubscription(ApiService.getUserApi().findCollectionList(type, account, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectionBean>() {
                    @Override
                    public void accept(CollectionBean bean) throws Exception {
                        baseview.resultCollectionList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 删除收藏
     */
    public void deleteCollection(String id) {
        // CollectionBean.DataBean carries two ids: id for the collection entry and collectionId
        // for the collected item. The value given here goes to the API unchanged.
        addSubscription(ApiService.getUserApi().deleteCollection(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        // Nothing here removes the row from a list already on screen; after a
                        // success, the view drops it or reloads the list itself.
                        baseview.resultDeleteCollection(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
