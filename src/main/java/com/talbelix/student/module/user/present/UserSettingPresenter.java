/*
 * Each public method sends one UserSettingApi request and routes its outcome to UserSettingView: a
 * reply object goes to the matching result callback, and any failure goes to requestErrResult. The
 * subscriptions go to addSubscription from BasePresenter, and the view is reached through the
 * baseview field it provides, so a view must be attached before a reply arrives. The calls are
 * independent of one another, and nothing here orders them or keeps state between them.
 */
package com.talbelix.student.module.user.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.user.view.UserSettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Settings calls through UserSettingApi: linking and unlinking QQ or WeChat, and logging out. Each
 * runs on the io scheduler and answers the view on the main thread.
 */
public class UserSettingPresenter extends BasePresenter<UserSettingView> {
    /**
     * 绑定第三方
     */
    public void bindQQAndWx(String method, String type, String openId, String phone, String code) {
        // The arguments go into the request unchanged, and none of them is checked for null or
        // empty values here.
        addSubscription(ApiService.getUserSettingApi().bindQQAndWx(method, type, openId, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        // The bean is forwarded whatever it contains, so the view has to decide
                        // whether the server accepted the change.
                        baseview.resultBind(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null to the view.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 解除绑定
     */
    public void cancleBind(String type, String openId) {
        addSubscription(ApiService.getUserSettingApi().cancleBind(type, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        // Linking and unlinking both report failures through requestErrResult, so
                        // the view gets no sign of which call failed.
                        baseview.resultCancleBind(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 退出登录
     */
    public void doLoginOut() {
        addSubscription(ApiService.getUserSettingApi().doLoginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        // The presenter keeps no login state of its own and only forwards the
                        // reply.
                        baseview.resultDoLoginOut(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
