/*
 * Sends three message requests through ApiService.getMessgaeApi() and reports each outcome to the
 * attached MessageView. Every method builds the request, runs it on the RxJava io scheduler,
 * delivers results on the Android main thread, and hands the Disposable from subscribe to
 * addSubscription. Each success goes to its own view method. All failures share requestErrResult,
 * which receives only a message string, so that callback alone does not show which request failed.
 */
package com.talbelix.student.module.user.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.view.MessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageView> {
    /**
     * All four arguments, the paging values included, are passed to the API unchanged as strings.
     * Nothing here checks that pageNum or pageSize are numeric.
     */
    public void findMessageList(String memberId, String action,String pageNum,String pageSize) {
        // subscribeOn puts the network call on the io scheduler, and observeOn moves both
        // consumers to the main thread, where the view may touch its widgets.
        addSubscription(ApiService.getMessgaeApi().findMessageList(memberId, action,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(MessageBean bean) throws Exception {
                        baseview.resultMessageList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Appending "" keeps the argument non-null: an exception whose
                        // getMessage() returns null reaches the view as the text "null".
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    public void getMessageSum(String id, String userId) {
        addSubscription(ApiService.getMessgaeApi().getMessageSum(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageSumBean>() {
                    @Override
                    public void accept(MessageSumBean bean) throws Exception {
                        baseview.resultMessageSum(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * Sends msg_id, flg and userId as given. Nothing here changes any local message data, so the
     * CommonBean passed to resultChangeMsgStatus is the only place the result is seen.
     */
    public void changeMsgStatus(String msg_id,String flg,String userId) {
        addSubscription(ApiService.getMessgaeApi().changeMsgStatus(msg_id, flg,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean bean) throws Exception {
                        baseview.resultChangeMsgStatus(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
