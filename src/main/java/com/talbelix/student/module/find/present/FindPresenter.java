/*
 * Loads the data for the find screen's sections from the remote API and hands each result to the
 * attached FindView. Every method builds its request from ApiService, runs it on the RxJava io
 * scheduler, switches to the Android main thread for delivery, and registers the subscription
 * through BasePresenter's addSubscription. Success goes to a callback specific to that method. Any
 * failure goes to the shared requestErrResult, so that call alone does not tell the view which
 * request failed. The methods do not depend on each other, so they can be called in any order and
 * their results may arrive in any order.
 */
package com.talbelix.student.module.find.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.find.model.FindActivityBean;
import com.talbelix.student.module.find.model.FindBannerBean;
import com.talbelix.student.module.find.model.FindIconBean;
import com.talbelix.student.module.find.model.FindInformationBean;
import com.talbelix.student.module.find.view.FindView;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.module.home.model.GoldCoachBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FindPresenter extends BasePresenter<FindView> {
    /**
     * Fetches icon entries; first and number are passed unchanged to getIconList on the find API,
     * and the reply goes to resultFindIcon.
     */
    public void getIconList(String first,String number) {
        addSubscription(ApiService.getFindApi().getIconList(first,number).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindIconBean>() {
                    @Override
                    public void accept(FindIconBean bean) throws Exception {
                        // Runs on the main thread because of observeOn, so the view can update
                        // widgets directly here.
                        baseview.resultFindIcon(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Appending "" turns a null message into the text "null", so the view
                        // always receives a non-null string; an exception thrown without a message
                        // arrives as "null".
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Banner request filtered by scope and shopType; the reply is delivered to resultGetBanner.
     */
    public void getBannerList(String scope,String shopType) {
        addSubscription(ApiService.getFindApi().getBannerList(scope,shopType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindBannerBean>() {
                    @Override
                    public void accept(FindBannerBean bean) throws Exception {
                        baseview.resultGetBanner(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Takes no arguments. It yields the same FindInformationBean type as getInformationList but
     * reports through resultGetInformationList rather than resultFindInformation, so the view
     * handles the two lists separately.
     */
    public void getHomePageInfoList() {
        addSubscription(ApiService.getFindApi().getHomePageInfoList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindInformationBean>() {
                    @Override
                    public void accept(FindInformationBean bean) throws Exception {
                        baseview.resultGetInformationList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Information request filtered by scope, shopType and infoclass; the reply is delivered to
     * resultFindInformation.
     */
    public void getInformationList(String scope,String shopType,String infoclass) {
        addSubscription(ApiService.getFindApi().getInformationList(scope,shopType,infoclass).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindInformationBean>() {
                    @Override
                    public void accept(FindInformationBean bean) throws Exception {
                        baseview.resultFindInformation(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Parameterless activity request; its FindActivityBean goes to resultGetHomePageActivity,
     * which is a different callback from getActivityList's.
     */
    public void getHomePageActivityList() {
        addSubscription(ApiService.getFindApi().getHomePageActivityList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindActivityBean>() {
                    @Override
                    public void accept(FindActivityBean bean) throws Exception {
                        baseview.resultGetHomePageActivity(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Activity request for the given scope and shopType; the reply is delivered to
     * resultActivityList.
     */
    public void getActivityList(String scope,String shopType) {
        addSubscription(ApiService.getFindApi().getActivityList(scope,shopType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindActivityBean>() {
                    @Override
                    public void accept(FindActivityBean bean) throws Exception {
                        baseview.resultActivityList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Unlike the methods above, this uses the home API rather than the find API, and it passes
     * brand schools to resultHomePageSchoolList.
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
     * Also uses the home API; the GoldCoachBean reply goes to resultHomepageStudioList.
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

}
