/*
 * Requests the unread message count and the student record for a user, and requests a user id from
 * a phone number and password, reporting each to UserFirstView. The first two use
 * ApiService.getUserFirstApi() and the third uses ApiService.getMainApi(). All three share one
 * chain: the io scheduler for the call, the Android main thread for the consumers, and the
 * Disposable passed to addSubscription. No call waits on another, so when several are started
 * their results can arrive in any order.
 */
package com.talbelix.student.module.user.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.main.model.FirstEnterBean;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.model.StudentBean;
import com.talbelix.student.module.user.view.UserFirstView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserFirstPresenter extends BasePresenter<UserFirstView> {
    /**
     * 获取未读消息数量
     *
     * @param userId
     * @param userToken
     */
    public void getStuUnreadMsgSumNum(String userId, String userToken) {
        // This is the only request in the class that sends a token along with the user id.
        addSubscription(ApiService.getUserFirstApi().getStuUnreadMsgSumNum(userId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageSumBean>() {
                    @Override
                    public void accept(MessageSumBean bean) throws Exception {
                        baseview.resultStuUnreadMsgSumNum(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A Throwable with no message is reported as "null", because null + ""
                        // produces that text.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     *
     * @param userId 根据用户Id获取个人信息
     */
    public void getStudentInfo(String userId) {
        // The StudentBean is passed on as received, and any empty or error content inside it is
        // left to resultStudentInfo.
        addSubscription(ApiService.getUserFirstApi().getStudentInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBean>() {
                    @Override
                    public void accept(StudentBean bean) throws Exception {
                        baseview.resultStudentInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 更新userId
     * @param phone
     * @param password
     */
    public void getUserId(String phone, String password) {
        // Uses getMainApi() rather than getUserFirstApi(). This presenter keeps no copy of the
        // returned FirstEnterBean, so any update built from it happens in resultUserId.
        addSubscription(ApiService.getMainApi().getUserId(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FirstEnterBean>() {
                    @Override
                    public void accept(FirstEnterBean bean) throws Exception {
                        baseview.resultUserId(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from this request share requestErrResult with the other two
                        // methods, so the view gets the same callback whichever request failed.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
