/*
 * Sends each booking request through AppointApi and hands the parsed reply to one AppointView
 * callback. Every method follows the same path: it builds the call with its arguments unchanged,
 * runs it on RxJava's io scheduler and switches to the Android main thread. It then calls the
 * matching result method or, on any failure, requestErrResult with the error text. Each Disposable
 * returned by subscribe goes to addSubscription, which is inherited from BasePresenter along with
 * the baseview field. Requests are independent of one another, so their results may arrive in any
 * order.
 */
package com.talbelix.student.module.home.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.home.model.ClassDateBean;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.module.home.model.ClassListDetailBean;
import com.talbelix.student.module.home.model.ClassTypeBean;
import com.talbelix.student.module.home.model.OperateAppointBean;
import com.talbelix.student.module.home.view.AppointView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Online course booking through AppointApi: bookable dates, subjects, the course list and one
 * course's detail, booking or signing in, and cancelling.
 */
public class AppointPresenter extends BasePresenter<AppointView> {
    /**
     * searchDate may be empty for every bookable date.
     */
    public void findOnlineClassDate(String phone, String searchDate) {
        // subscribeOn moves the network call off the calling thread. observeOn brings both
        // callbacks back to the Android main thread, where UI work is allowed.
        addSubscription(ApiService.getAppointApi().findOnlineDate(phone, searchDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClassDateBean>() {
                    @Override
                    public void accept(ClassDateBean bean) throws Exception {
                        baseview.resultClassDate(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Concatenating an empty string makes the argument a non-null String even
                        // when getMessage returns null.
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Sends studentId and date unchanged and delivers the reply to resultClassType.
     */
    public void findOnlineClass(String studentId, String date) {
        addSubscription(ApiService.getAppointApi().findOnlineClass(studentId, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClassTypeBean>() {
                    @Override
                    public void accept(ClassTypeBean bean) throws Exception {
                        baseview.resultClassType(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * searchTime ("HH:mm-HH:mm") and coachId may be empty for no filter.
     */
    public void findOnlineList(String phone, String subjectId, String date, String searchTime, String coachId) {
        // All five arguments reach findOnlineList in the same order. The time range text is not
        // validated here, so a malformed value goes to the server as given.
        addSubscription(ApiService.getAppointApi().findOnlineList(phone, subjectId, date, searchTime, coachId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClassListBean>() {
                    @Override
                    public void accept(ClassListBean bean) throws Exception {
                        baseview.resultClassList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Sends appointId and studentId unchanged; the reply goes to resultClassListDetail.
     */
    public void findOnlineListDetail(String appointId, String studentId) {
        addSubscription(ApiService.getAppointApi().findOnlineListDetail(appointId, studentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClassListDetailBean>() {
                    @Override
                    public void accept(ClassListDetailBean bean) throws Exception {
                        baseview.resultClassListDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * status "0" books, "1" signs in.
     */
    public void operateOnlineAppoint(String schoolId, String studentId, String appointId, String status) {
        // status is forwarded with no check, so a value other than those listed above still
        // reaches the server.
        addSubscription(ApiService.getAppointApi().operateOnlineAppoint(schoolId, studentId, appointId, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OperateAppointBean>() {
                    @Override
                    public void accept(OperateAppointBean bean) throws Exception {
                        // Called for every reply the request emits, so success or refusal must be
                        // read from the bean. Only errors raised by the request itself reach the
                        // other callback.
                        baseview.resultOperateAppoint(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Sends reason and reasonLabel as given, together with courseId and appointmentId. The generic
     * CommonBean reply goes to resultCancleCourse.
     */
    public void cancleAppointCourse(String courseId, String reason, String reasonLabel, String appointmentId) {
        addSubscription(ApiService.getAppointApi().cancleAppointCourse(courseId, reason, reasonLabel, appointmentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        baseview.resultCancleCourse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }
}
