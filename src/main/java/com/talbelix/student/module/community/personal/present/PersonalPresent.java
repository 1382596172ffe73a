/*
 * Sends the community requests behind the personal page, the fans and followed lists, the
 * collection list and the profile editor, one request per call. Each method gets its request from
 * ApiService, runs it on RxJava's io scheduler, delivers the outcome on the Android main thread
 * and registers the subscription through addSubscription. Each method sends its success result to
 * its own PersonalView callback, and every failure goes to the shared requestErrResult, so the
 * view cannot tell which request failed. The calls are independent, so replies can arrive in any
 * order when several are in flight.
 */
package com.talbelix.student.module.community.personal.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.channel.model.MyCollectionBean;
import com.talbelix.student.module.community.personal.model.EditPersonalBean;
import com.talbelix.student.module.community.personal.model.FansBean;
import com.talbelix.student.module.community.personal.model.PersonalBean;
import com.talbelix.student.module.community.personal.model.PersonalTrendBean;
import com.talbelix.student.module.community.personal.view.PersonalView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the personal page, the fans/attention list and the profile editor: each method
 * sends one request and hands its result to the matching PersonalView callback, or its error to
 * requestErrResult.
 */
public class PersonalPresent extends BasePresenter<PersonalView> {

    //个人主页（userId 被查看者，selfId 本人）
    public void getPersonal(String userId, String selfId) {
        // subscribeOn moves the network call off the caller's thread, and observeOn brings both
        // callbacks back to the main thread, where the view may touch widgets; without observeOn
        // they would run on an io thread.
        addSubscription(ApiService.getPersonalApi().getPersonal(userId, selfId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalBean>() {
                    @Override
                    public void accept(PersonalBean bean) throws Exception {
                        // baseview is read when the reply arrives, not when the request starts, so
                        // the view attached at that moment receives it.
                        baseview.resultPersonalResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Appending "" turns a null message into the text "null", so
                        // requestErrResult never gets a null argument; an exception without a
                        // message is reported as "null".
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //个人主页动态列表
    public void findUserTrend(String userId, String selfId, String page, String rows) {
        // page and rows go to the request unchanged as text, for example "1" and "10"; nothing
        // here validates them or moves to the next page, so the caller keeps the page number and
        // sends the next one itself.
        addSubscription(ApiService.getPersonalApi().findUserTrend(userId, selfId, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalTrendBean>() {
                    @Override
                    public void accept(PersonalTrendBean bean) throws Exception {
                        baseview.resultPersonalTrendResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //粉丝列表
    public void findFans(String userId, String selfId, String page, String rows) {
        // Fans and followed users share FansBean but report to different callbacks, so one screen
        // can show either list and still tell the replies apart.
        addSubscription(ApiService.getPersonalApi().findFancsList(userId, selfId, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansBean>() {
                    @Override
                    public void accept(FansBean bean) throws Exception {
                        // The whole FansBean, flg and msg included, is passed on unchecked, so a
                        // null or empty data list reaches the view as it came.
                        baseview.resultFansResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //关注列表
    public void findAttention(String userId, String selfId, String page, String rows) {
        // Takes the same arguments as findFans; only the request and the callback differ.
        addSubscription(ApiService.getPersonalApi().findAttentionList(userId, selfId, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansBean>() {
                    @Override
                    public void accept(FansBean bean) throws Exception {
                        baseview.resultAttentionResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //我的收藏
    public void findCollectionList(String userId, String page, String rows) {
        // Unlike the other list requests, this one sends no selfId; its reply is a
        // MyCollectionBean handled by resultCollectionResult.
        addSubscription(ApiService.getPersonalApi().findCollectionList(userId, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCollectionBean>() {
                    @Override
                    public void accept(MyCollectionBean bean) throws Exception {
                        baseview.resultCollectionResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //动态点赞（type 0 动态，1 评论）
    public void saveDynamicAgree(String agreeTypeId, String userId, String type) {
        // These post actions go through getTrendDetailApi, not getPersonalApi, yet report to
        // PersonalView, so the personal page can update its own list.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicAgree(agreeTypeId, userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        // Like and unlike have separate callbacks; the view learns which action
                        // finished from the callback, not from the PublishResultBean.
                        baseview.resultZanCommentResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //取消动态点赞
    public void cancelDynamicAgree(String agreeTypeId, String userId, String type) {
        // Sends the same agreeTypeId, userId and type as the like it undoes.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicAgree(agreeTypeId, userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultCancleZanCommentResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //收藏
    public void saveDynamicCollection(String dynamicId, String userId) {
        // Collecting and uncollecting take only the post id and the acting user's id, with no
        // type.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicCollection(dynamicId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultSaveCollectionResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //取消收藏
    public void cancelDynamicCollection(String dynamicId, String userId) {
        // Has the same shape as saveDynamicCollection and reports to resultCancleCollectionResult.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicCollection(dynamicId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultCancleCollectionResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //关注用户（userId 被关注者，selfId 本人）
    public void attentUser(String userId, String selfId) {
        // Following replies with PublishResultBean only, so the header counts and follow state
        // already shown stay as they were until the view changes them or reloads.
        addSubscription(ApiService.getTrendDetailApi().clickAttention(userId, selfId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultAttentionUserResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //取消关注用户
    public void cancleAttentUser(String userId, String selfId) {
        // Takes its arguments in the same order as attentUser: the user being unfollowed first,
        // then the viewer.
        addSubscription(ApiService.getTrendDetailApi().cancelAttention(userId, selfId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultCancleAttentionUserResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //获取编辑个人信息
    public void editPersonal(String userId) {
        // Fetches the current profile as an EditPersonalBean, whose DataBean fields line up with
        // savePersonal's parameters.
        addSubscription(ApiService.getPersonalApi().editAccount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditPersonalBean>() {
                    @Override
                    public void accept(EditPersonalBean bean) throws Exception {
                        // The editor gets the whole reply, flg and msg included, and has to check
                        // data for null itself.
                        baseview.resultEditPersonalResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //保存个人信息
    public void savePersonal(String userId, String photo, String nickName, String sex, String birthday, String signature, String location) {
        // Nothing here checks or drops any of the seven values before handing them to
        // saveAccountInfo.
        addSubscription(ApiService.getPersonalApi().saveAccountInfo(userId, photo, nickName, sex, birthday, signature, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        // The save result arrives on resulSavePersonalResult, spelled as the view
                        // declares it; renaming one side needs the other renamed too.
                        baseview.resulSavePersonalResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }
}
