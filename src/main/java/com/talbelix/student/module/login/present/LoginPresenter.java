/*
 * Every public method follows one pattern. It builds the LoginApi call, subscribes on the io
 * scheduler, observes on the main thread and passes the subscription to addSubscription. A reply
 * goes to one LoginView callback, and any error goes to requestErrResult with its message. The
 * SMS-code login and the password login share resultLoginResultResult, so the view cannot tell
 * which one answered; the third-party login has its own callback.
 */
package com.talbelix.student.module.login.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.login.model.BindPhoneBean;
import com.talbelix.student.module.login.model.LoginMsgBean;
import com.talbelix.student.module.login.model.LoginResultBean;
import com.talbelix.student.module.login.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Login calls through LoginApi: the SMS code, the logins by code, password or third-party account,
 * binding a third-party account to a phone, and the report of the app version. Each runs on the io
 * scheduler and answers the view on the main thread.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * 获取短信验证码
     */
    public void getLoginMsg(String phone) {
        // The request starts only when subscribe runs here; the returned subscription is handed to
        // addSubscription from BasePresenter.
        addSubscription(ApiService.getLoginApi().getLoginMsg(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginMsgBean>() {
                    @Override
                    public void accept(LoginMsgBean bean) throws Exception {
                        // Runs on the main thread, so the view can touch its widgets. If this
                        // callback throws, RxJava passes the exception to the error consumer
                        // below, so it ends in requestErrResult.
                        baseview.resultLoginMsgResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null on.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 短信验证码登录
     */
    public void doLoginByMsg(String phone, String msgCode) {
        addSubscription(ApiService.getLoginApi().doLoginByMsg(phone, msgCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResultBean>() {
                    @Override
                    public void accept(LoginResultBean bean) throws Exception {
                        // Shares this callback with doLoginByPwd.
                        baseview.resultLoginResultResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 手机密码登录
     */
    public void doLoginByPwd(String phone, String password) {
        addSubscription(ApiService.getLoginApi().doLoginByPwd(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResultBean>() {
                    @Override
                    public void accept(LoginResultBean bean) throws Exception {
                        // Uses the same callback as doLoginByMsg; the view receives only the bean.
                        baseview.resultLoginResultResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 第三方登录
     */
    public void doLoginByThird(String type, String openId, String photoPath, String sex, String location) {
        // Sends the account type, openId, photo path, sex and location as given. BindPhoneActivity
        // calls this after a successful bind.
        addSubscription(ApiService.getLoginApi().doLoginByThird(type, openId, photoPath, sex, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResultBean>() {
                    @Override
                    public void accept(LoginResultBean bean) throws Exception {
                        baseview.resultThirdLoginResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 第三方登录绑定手机
     */
    public void appNewBindThirdStudent(String type, String openId, String phone, String veriCode, String method) {
        // method is passed through unchanged; BindPhoneActivity sends "1" together with an SMS
        // code.
        addSubscription(ApiService.getLoginApi().appNewBindThirdStudent(type, openId, phone, veriCode, method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindPhoneBean>() {
                    @Override
                    public void accept(BindPhoneBean bean) throws Exception {
                        baseview.resultBindPhoneResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 上报学员的应用版本和操作系统
     */
    public void appStudentOperatingSystem(String phone, String appVersion, String systemType) {
        // BindPhoneActivity calls this right after a successful third-party login, with the
        // version name and "Android".
        addSubscription(ApiService.getLoginApi().appStudentOperatingSystem(phone, appVersion, systemType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        baseview.resultLoginOperatingSystem(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with every error here, a failed report also reaches requestErrResult,
                        // which BindPhoneActivity shows as a generic server error even though the
                        // login has already succeeded.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
