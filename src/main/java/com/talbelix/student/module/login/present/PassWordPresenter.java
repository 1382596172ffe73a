/*
 * Sends the password-screen requests through PassWordApi and reports back to the attached
 * PassWordView. Every method follows one pattern: build the request, run it on the io scheduler,
 * switch to the main thread, and pass the whole subscription to addSubscription from
 * BasePresenter. The subscription then hands either the reply bean or the error text to the view.
 * baseview has to be set before any reply arrives, because both callbacks call it directly.
 * Nothing here enforces an order among the three requests.
 */
package com.talbelix.student.module.login.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.view.PassWordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Password calls through PassWordApi: the SMS code, the check of the phone with its code, and
 * setting the new password. Each runs on the io scheduler and answers the view on the main thread.
 */
public class PassWordPresenter extends BasePresenter<PassWordView> {
    /**
     * 获取短信验证码
     */
    public void getLoginMsg(String phone) {
        addSubscription(ApiService.getPassWordApi().getLoginMsg(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginMsgBean>() {
                    @Override
                    public void accept(LoginMsgBean bean) throws Exception {
                        baseview.resultLoginMsgResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() may be null; adding "" turns that into the text "null", so
                        // the view always receives a non-null String.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 验证原手机号
     */
    public void checkOldPhone(String phone, String id, String veriCode) {
        addSubscription(ApiService.getPassWordApi().checkOldPhone(phone, id, veriCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindPhoneBean>() {
                    @Override
                    public void accept(BindPhoneBean bean) throws Exception {
                        // The phone check and the set-password reply share BindPhoneBean, so the
                        // callback that fires is what tells the view which request finished.
                        baseview.resultCheckOldPhone(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 设置密码
     */
    public void setPassWord(String phone, String pwd, String repeatPwd, String type) {
        // pwd and repeatPwd are not compared here; both go to the server as given, together with
        // type.
        addSubscription(ApiService.getPassWordApi().setPassWord(phone, pwd, repeatPwd, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindPhoneBean>() {
                    @Override
                    public void accept(BindPhoneBean bean) throws Exception {
                        baseview.resultSetPassWord(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
