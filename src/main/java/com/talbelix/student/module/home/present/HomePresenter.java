/*
 * Fires one request per home section and routes each reply to its own HomeView callback. Every
 * method builds the call with its arguments unchanged, runs it on RxJava's io scheduler, observes
 * on the Android main thread and hands the Disposable to addSubscription from BasePresenter. The
 * requests are independent and not ordered, so a screen that starts several receives their replies
 * in whatever order they finish. All failures reach requestErrResult with only the message text,
 * so the view cannot tell from that call which request failed.
 */
package com.talbelix.student.module.home.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.home.model.AllSchoolBean;
import com.talbelix.student.module.home.model.BannerBean;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;
import com.talbelix.student.module.home.model.MySchoolBean;
import com.talbelix.student.module.home.model.WaitEventBean;
import com.talbelix.student.module.home.view.HomeView;
import com.talbelix.student.module.user.model.TrainningSummaryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads each section of the home tab, one request per method: the carousel, the to-do count, the
 * student's school and hours (logged in), and the brand schools, gold coaches and school list
 * (logged out). Each result goes to the matching HomeView callback on the main thread.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * The phone may be empty: a logged-out visitor gets the public pictures.
     */
    public void getHomeRollPicture(String phone) {
        // Passes the phone as given; nothing is substituted here for an empty value.
        addSubscription(ApiService.getHomeApi().getHomeRollPicture(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bean) throws Exception {
                        // Runs on the main thread because of observeOn above, so the view may
                        // update the carousel directly.
                        baseview.resultHomeRollPicture(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Delivers the count reply to resultFindStuffCount. The count inside it is a String, so
     * deciding whether to show a badge is left to the view.
     */
    public void findStuffCount(String phone) {
        addSubscription(ApiService.getHomeApi().findStuffCount(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WaitEventBean>() {
                    @Override
                    public void accept(WaitEventBean bean) throws Exception {
                        baseview.resultFindStuffCount(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Sends the phone and delivers the reply to resultFindMySchool. There is no caching, so each
     * call makes a new request.
     */
    public void findMySchool(String phone) {
        addSubscription(ApiService.getHomeApi().findMySchool(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MySchoolBean>() {
                    @Override
                    public void accept(MySchoolBean bean) throws Exception {
                        baseview.resultFindMySchool(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Served by the user API (learningQuery/getStudentTrainningSummaryNew).
     */
    public void getStudentTrainningSummaryNew(String phone) {
        // Unlike the other methods, this one uses getUserApi, and its reply type comes from the
        // user module rather than the home model package.
        addSubscription(ApiService.getUserApi().getStudentTrainningSummaryNew(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrainningSummaryBean>() {
                    @Override
                    public void accept(TrainningSummaryBean bean) throws Exception {
                        baseview.resultStudentTrainningSummary(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Takes no arguments, so it always asks for the same list; the reply goes to
     * resultHomePageSchoolList.
     */
    public void getHomePageSchoolList() {
        addSubscription(ApiService.getHomeApi().getHomePageSchoolList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BrandSchoolBean>() {
                    @Override
                    public void accept(BrandSchoolBean bean) throws Exception {
                        baseview.resultHomePageSchoolList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * The reply goes to resultHomepageStudioList as a GoldCoachBean.
     */
    public void findHomepageStudioList() {
        addSubscription(ApiService.getHomeApi().findHomepageStudioList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoldCoachBean>() {
                    @Override
                    public void accept(GoldCoachBean bean) throws Exception {
                        baseview.resultHomepageStudioList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Arguments are passed through unchanged; page and rows are 1-based page number and page size.
     */
    public void findSchoolList(String schoolType, String orderType, String longitude, String latitude, String schoolName, String serve, String rating, String area, String page, String rows) {
        // The ten arguments are forwarded as strings in the order they are declared. A swapped
        // pair, such as longitude and latitude, is not caught here.
        addSubscription(ApiService.getHomeApi().findSchoolList(schoolType, orderType, longitude, latitude, schoolName, serve, rating, area, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllSchoolBean>() {
                    @Override
                    public void accept(AllSchoolBean bean) throws Exception {
                        // Pages arrive one at a time and the presenter keeps no list, so merging
                        // pages is up to the view.
                        baseview.resultFindSchoolList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A null exception message becomes the text "null" through string
                        // concatenation, not a null argument.
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }
}
