/*
 * Requests shuttle bus data through BanCheApi and passes each reply to a BanCheView callback on
 * the main thread. Each method runs its call on RxJava's io scheduler, observes on the Android
 * main thread and registers the resulting Disposable through addSubscription. Failures of all four
 * requests go to requestErrResult with the error message as text, so that callback alone does not
 * say which request failed.
 */
package com.talbelix.student.module.home.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.home.model.ShuttleBusBean;
import com.talbelix.student.module.home.model.ShuttleBusDetailBean;
import com.talbelix.student.module.home.model.ShuttleBusLoactionBean;
import com.talbelix.student.module.home.view.BanCheView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Shuttle buses through BanCheApi: a school's buses, a bus route or its return route, and the
 * positions of the cars on a route.
 */
public class BanChePresenter extends BasePresenter<BanCheView> {
    /**
     * page and rows pass through as strings with no check, so an empty or out-of-range value
     * reaches the server unchanged.
     */
    public void getShuttleBusList(String schoolId, String page, String rows) {
        addSubscription(ApiService.getBanCheApi().getShuttleBusList(schoolId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShuttleBusBean>() {
                    @Override
                    public void accept(ShuttleBusBean bean) throws Exception {
                        baseview.resultShuttleBusList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * The outbound and return routes share ShuttleBusDetailBean, so the callback used, not the
     * bean type, tells the view which one arrived.
     */
    public void getShuttleBusDetail(String busId) {
        addSubscription(ApiService.getBanCheApi().getShuttleBusDetail(busId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShuttleBusDetailBean>() {
                    @Override
                    public void accept(ShuttleBusDetailBean bean) throws Exception {
                        baseview.resultShuttleBusDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Same request shape as getShuttleBusDetail, but keyed by the return bus id and delivered to
     * resultShuttleBusReturen.
     */
    public void getShuttleBusReturenDetail(String returnBusId) {
        addSubscription(ApiService.getBanCheApi().getShuttleBusReturenDetail(returnBusId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShuttleBusDetailBean>() {
                    @Override
                    public void accept(ShuttleBusDetailBean bean) throws Exception {
                        baseview.resultShuttleBusReturen(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    /**
     * Each call starts a fresh request and adds another subscription. Nothing here repeats the
     * call, so a map showing live positions must call it again to refresh them.
     */
    public void getShuttleBusLocation(String busId) {
        addSubscription(ApiService.getBanCheApi().getShuttleBusLocation(busId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShuttleBusLoactionBean>() {
                    @Override
                    public void accept(ShuttleBusLoactionBean bean) throws Exception {
                        baseview.resultShuttleBusLoaction(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Appending an empty string keeps the argument a non-null String even when
                        // the throwable has no message.
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }
}
