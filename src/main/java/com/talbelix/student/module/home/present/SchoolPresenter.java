/*
 * Loads one school's detail and its paged lists. Each method sends its arguments unchanged through
 * SchoolApi and passes the reply to a SchoolView callback. Calls run on RxJava's io scheduler and
 * report on the Android main thread, and each Disposable is handed to addSubscription from
 * BasePresenter. All seven methods share requestErrResult for failures and pass only the message
 * text. Nothing is cached or ordered, so calling two list methods at once gives two independent
 * replies that may arrive in either order.
 */
package com.talbelix.student.module.home.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.home.model.BusBean;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.module.home.model.SchoolDetailBean;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.module.home.model.SchoolTypeBean;
import com.talbelix.student.module.home.view.SchoolView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one school's detail and its paged lists (classes, styles, sign-up points, training
 * grounds, buses, coaches) through SchoolApi; page and rows go as strings.
 */
public class SchoolPresenter extends BasePresenter<SchoolView> {
    public void getSchoolDetail(String schoolId) {
        // The detail request takes only the school id; the reply goes to resultSchoolDetail.
        addSubscription(ApiService.getSchoolApi().getSchoolDetail(schoolId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolDetailBean>() {
                    @Override
                    public void accept(SchoolDetailBean bean) throws Exception {
                        // Runs on the main thread because of observeOn, so the view can fill its
                        // widgets here.
                        baseview.resultSchoolDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    public void findSchoolClass(String schoolId, String page, String rows) {
        // The callback name differs from the request: the class list reply goes to
        // resultSchoolType as a SchoolTypeBean.
        addSubscription(ApiService.getSchoolApi().findSchoolClass(schoolId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolTypeBean>() {
                    @Override
                    public void accept(SchoolTypeBean bean) throws Exception {
                        baseview.resultSchoolType(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    public void findSchoolStyle(String schoolId, String page, String rows) {
        // page and rows are forwarded exactly as given, so paging through styles means calling
        // again with the next page text.
        addSubscription(ApiService.getSchoolApi().findSchoolStyle(schoolId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolStyleBean>() {
                    @Override
                    public void accept(SchoolStyleBean bean) throws Exception {
                        baseview.resultSchoolStyle(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    public void findSchoolPoint(String schoolId, String page, String rows) {
        // Sign-up point pages go to resultSchoolPoint. As with the other list methods, nothing
        // here checks that page or rows are numeric.
        addSubscription(ApiService.getSchoolApi().findSchoolPoint(schoolId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolPointBean>() {
                    @Override
                    public void accept(SchoolPointBean bean) throws Exception {
                        baseview.resultSchoolPoint(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    public void findSchoolRegion(String schoolId, String page, String rows) {
        // The region request delivers a SchoolExePlaceBean to resultSchoolExe, so searching the
        // view for a region callback will not find it.
        addSubscription(ApiService.getSchoolApi().findSchoolRegion(schoolId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolExePlaceBean>() {
                    @Override
                    public void accept(SchoolExePlaceBean bean) throws Exception {
                        baseview.resultSchoolExe(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    public void getBusList(String schoolId, String page, String rows) {
        // Buses come from SchoolApi here, not BanCheApi, and their reply type is BusBean rather
        // than ShuttleBusBean.
        addSubscription(ApiService.getSchoolApi().getBusList(schoolId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BusBean>() {
                    @Override
                    public void accept(BusBean bean) throws Exception {
                        baseview.resultBusList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    public void findCoachList(String schoolId, String page, String rows) {
        // Coach pages go to resultCoachList, and each repeated call adds a new subscription.
        addSubscription(ApiService.getSchoolApi().findCoachList(schoolId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CoachBean>() {
                    @Override
                    public void accept(CoachBean bean) throws Exception {
                        baseview.resultCoachList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Concatenating an empty string passes the text "null" rather than a null
                        // reference when the throwable carries no message.
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }
}
