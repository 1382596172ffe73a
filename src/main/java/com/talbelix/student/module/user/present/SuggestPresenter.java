/*
 * Wraps three calls on ApiService.getSuggestApi() in the same RxJava chain: the request runs on
 * the io scheduler, the consumers run on the Android main thread, and the Disposable goes to
 * addSubscription. Two calls fetch data, a list with no arguments and a phone bean for one userId.
 * The third sends content, title and userId and gets back a CommonBean. Successes reach their own
 * SuggestView method, and every failure reaches requestErrResult.
 */
package com.talbelix.student.module.user.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.user.model.SuggestListBean;
import com.talbelix.student.module.user.model.SuggestPhoneBean;
import com.talbelix.student.module.user.view.SuggestView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SuggestPresenter extends BasePresenter<SuggestView> {
    /**
     * Sends no arguments at all, so nothing passed from here narrows the list to a particular
     * user.
     */
    public void findSuggestList() {
        addSubscription(ApiService.getSuggestApi().findSuggestList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SuggestListBean>() {
                    @Override
                    public void accept(SuggestListBean bean) throws Exception {
                        baseview.resultSuggestList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Concatenating "" turns a null exception message into the string "null",
                        // so requestErrResult never receives null from this handler.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * The method keeps the API's spelling findSuggesPhone, and the fetched bean goes to
     * resultSuggestPhone unchanged.
     */
    public void findSuggesPhone(String userId) {
        addSubscription(ApiService.getSuggestApi().findSuggesPhone(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SuggestPhoneBean>() {
                    @Override
                    public void accept(SuggestPhoneBean bean) throws Exception {
                        baseview.resultSuggestPhone(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * Arguments go to the API in the same order, content then title then userId, so a caller that
     * swaps content and title gets no error from this code. No emptiness check runs before the
     * request is sent.
     */
    public void saveMailInfo(String content, String title, String userId) {
        addSubscription(ApiService.getSuggestApi().saveMailInfo(content, title, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        baseview.resultSaveMailInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
