/*
 * Issues the personal-page network requests and routes each reply to a PersonalView. Every public
 * method builds one request through ApiService, runs it on the RxJava io scheduler, moves delivery
 * to the Android main thread, and passes the Disposable returned by subscribe to addSubscription.
 * A success goes to one view callback that matches the request, and every failure goes to the
 * shared requestErrResult as the throwable's message text. The class declares no fields of its
 * own, so calls do not depend on each other. Each reply reaches the inherited baseview field
 * unchanged; the presenter never inspects it.
 */
package com.talbelix.student.community.personal.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.community.channel.model.MyCollectionBean;
import com.talbelix.student.community.personal.model.EditPersonalBean;
import com.talbelix.student.community.personal.model.FansBean;
import com.talbelix.student.community.personal.model.PersonalBean;
import com.talbelix.student.community.personal.model.PersonalTrendBean;
import com.talbelix.student.community.personal.view.PersonalView;
import com.talbelix.student.community.publish.model.PublishResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PersonalPresent extends BasePresenter<PersonalView> {

    /**
     * Loads the profile data. The arguments go in the order account, then userId, while
     * findUserTrend, findFans and findAttention take userId first.
     */
    public void getPersonal(String account, String userId) {
        // subscribeOn keeps the network call off the UI thread. observeOn moves both consumers
        // onto the Android main thread, so the view callbacks may touch widgets directly.
        addSubscription(ApiService.getPersonalApi().getPersonal(account, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalBean>() {
                    @Override
                    public void accept(PersonalBean result) throws Exception {
                        baseview.resultPersonalResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Prefixing an empty string turns a null message into the text "null"
                        // instead of passing null to the view. Every method here reports errors
                        // through this one callback with only the message, so the view cannot tell
                        // from the argument which request failed.
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    public void findUserTrend(String userId, String account, String pageNo, String pageSize) {
        // pageNo and pageSize are forwarded as strings with no parsing or range check, so any
        // paging validation happens outside this class.
        addSubscription(ApiService.getPersonalApi().findUserTrend(userId, account, pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalTrendBean>() {
                    @Override
                    public void accept(PersonalTrendBean result) throws Exception {
                        baseview.resultPersonalTrendResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    public void findFans(String userId, String account, String pageNo, String pageSize) {
        // The API method called is findFancsList. Its FansBean reply type is shared with
        // findAttention.
        addSubscription(ApiService.getPersonalApi().findFancsList(userId, account, pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansBean>() {
                    @Override
                    public void accept(FansBean result) throws Exception {
                        baseview.resultFansResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Unlike the other list queries, this one takes only pageNo and no pageSize. Its reply type
     * comes from the channel model package.
     */
    public void findCollectionList(String userId, String account, String pageNo) {
        addSubscription(ApiService.getPersonalApi().findCollectionList(userId, account, pageNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCollectionBean>() {
                    @Override
                    public void accept(MyCollectionBean result) throws Exception {
                        baseview.resultCollectionResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    public void findAttention(String userId, String account, String pageNo, String pageSize) {
        // The reply has the same FansBean type as findFans, so only the separate callback,
        // resultAttentionResult, lets the view tell the two lists apart.
        addSubscription(ApiService.getPersonalApi().findAttentionList(userId, account, pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansBean>() {
                    @Override
                    public void accept(FansBean result) throws Exception {
                        baseview.resultAttentionResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 动态点赞
     */
    public void saveDynamicAgree(String trendId, String userId, String account) {
        // Sends trendId first, then userId and account. Like every write call in this class, the
        // reply is a PublishResultBean passed on whole for the view to interpret.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicAgree(trendId, userId, account)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean result) throws Exception {
                        baseview.resultZanCommentResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 取消动态点赞
     */
    public void cancelDynamicAgree(String trendId, String userId, String account) {
        // Uses the same argument order as saveDynamicAgree. Both replies are PublishResultBean, so
        // the separate callbacks are the only way the view can tell a like response from an unlike
        // response.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicAgree(trendId, userId, account)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean result) throws Exception {
                        baseview.resultCancleZanCommentResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 收藏
     */
    public void saveDynamicCollection(String userId, String trendId) {
        // Takes userId before trendId, the reverse of the like calls, and needs no account. The
        // arguments are forwarded to the API in the order received.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicCollection(userId, trendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean result) throws Exception {
                        baseview.resultSaveCollectionResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 取消收藏
     */
    public void cancelDynamicCollection(String userId, String trendId) {
        // Uses the same userId, trendId order as saveDynamicCollection and reports to
        // resultCancleCollectionResult.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicCollection(userId, trendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean result) throws Exception {
                        baseview.resultCancleCollectionResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 关注用户
     */
    public void attentUser(String userId, String fansId) {
        // Passes userId and then fansId to clickAttention. cancleAttentUser takes the same two ids
        // in the opposite order, so a caller undoing a follow must swap them.
        addSubscription(ApiService.getTrendDetailApi().clickAttention(userId, fansId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean result) throws Exception {
                        baseview.resultAttentionUserResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 取消关注用户
     */
    public void cancleAttentUser(String fansId, String userId) {
        // The parameters arrive as fansId, userId and are forwarded to cancelAttention in that
        // same order.
        addSubscription(ApiService.getTrendDetailApi().cancelAttention(fansId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean result) throws Exception {
                        baseview.resultCancleAttentionUserResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取编辑个人信息
     */
    public void editPersonal(String account) {
        // Takes only the account and hands the EditPersonalBean reply to resultEditPersonalResult.
        // Changes are written by the separate savePersonal call.
        addSubscription(ApiService.getPersonalApi().editAccount(account)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditPersonalBean>() {
                    @Override
                    public void accept(EditPersonalBean result) throws Exception {
                        baseview.resultEditPersonalResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 保存个人信息
     */
    public void savePersonal(String userId, String appellationName, String autograph, String sex, String birthdate, String district, String headUrl) {
        // All seven profile fields are sent together as strings in a fixed order, so the caller
        // supplies every field, changed or not. sex, birthdate and district pass through with no
        // formatting or checking here.
        addSubscription(ApiService.getPersonalApi().saveAccountInfo(userId, appellationName, autograph, sex, birthdate, district, headUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean result) throws Exception {
                        baseview.resulSavePersonalResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }
}
