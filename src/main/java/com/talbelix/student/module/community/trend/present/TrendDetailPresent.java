/*
 * Sends the post-detail screen's requests and reports their results to the attached view. Each
 * public method has one shape: build a call through ApiService.getTrendDetailApi(), run it on
 * RxJava's io scheduler, switch to the Android main thread, then hand the result to one
 * TrendDetailView callback, or any error to requestErrResult. Each subscription goes to
 * BasePresenter's addSubscription, and results go through its baseview field, which must be set
 * when a reply arrives. Nothing here queues or orders requests, so two requests sent back to back
 * may finish in either order.
 */
package com.talbelix.student.module.community.trend.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.trend.model.TrendDetailBean;
import com.talbelix.student.module.community.trend.view.TrendDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the post detail screen: each method sends one TrendDetailApi request and hands its
 * result to the matching TrendDetailView callback, or its error to requestErrResult.
 */
public class TrendDetailPresent extends BasePresenter<TrendDetailView> {

    //动态详情（分页评论）
    public void findTrendDetail(String id, String userId, String page, String rows) {
        // page and rows are passed through as given, as Strings; they select which comment page
        // comes back in the reply.
        addSubscription(ApiService.getTrendDetailApi().findTrendDetail(id, userId, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrendDetailBean>() {
                    @Override
                    public void accept(TrendDetailBean bean) throws Exception {
                        // This runs on the main thread because of observeOn above, so the view may
                        // update widgets directly.
                        baseview.resultTrendResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    // The second Consumer receives any error the call emits, in place of a result.
                    // Without it, RxJava would route the error to its global handler.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Adding "" turns a null message into the text "null", so the view always
                        // receives a String. For example, an exception with no message yields
                        // "null".
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //发表评论
    public void saveDynamicComment(String dynamicId, String commentContent, String userId) {
        // Only the post id, the text and the author id are sent. The text goes as given, with no
        // trimming or length check here.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicComment(dynamicId, commentContent, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        // The reply is a PublishResultBean, the same type the publish request
                        // returns; the view decides what its fields mean.
                        baseview.resultSaveCommentResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //删除评论
    public void deleteDynamicComment(String id) {
        // Same shape as the other methods; the id is sent alone, with no user id.
        addSubscription(ApiService.getTrendDetailApi().deleteDynamicComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        // Called once for each finished delete, with the server's reply; a failed
                        // request reaches requestErrResult instead.
                        baseview.resultDeleteCommentResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //点赞动态/点赞评论（type 0 动态，1 评论）
    public void saveDynamicAgree(String agreeTypeId, String userId, String type) {
        // A post like and a comment like both end in resultZanCommentResult, so the view cannot
        // tell them apart from the callback and has to remember which type it sent.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicAgree(agreeTypeId, userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultZanCommentResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //取消点赞动态/点赞评论
    public void cancelDynamicAgree(String agreeTypeId, String userId, String type) {
        // Takes the same three arguments as saveDynamicAgree; its result goes to
        // resultCancleZanCommentResult whatever the type.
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

    //收藏动态
    public void saveDynamicCollection(String dynamicId, String userId) {
        // Adding and removing a collection go to separate callbacks, so a view can set its state
        // from whichever one fires.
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

    //取消收藏动态
    public void cancelDynamicCollection(String dynamicId, String userId) {
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicCollection(dynamicId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        // Fires only when the cancel request returns a reply, and the success of
                        // the cancel is still in the reply body, which has to be read.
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
        // Argument order matters: userId is the person to follow and selfId is the reader, and
        // clickAttention receives them in that order.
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
        // Same argument order as attentUser, sent to cancelAttention.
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

    //删除动态
    public void deleteDynamic(String id) {
        // Deletes the post itself; its result comes back through resultDeleteDynamict, not through
        // the comment-delete callback.
        addSubscription(ApiService.getTrendDetailApi().deleteDynamic(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultDeleteDynamict(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }
}
