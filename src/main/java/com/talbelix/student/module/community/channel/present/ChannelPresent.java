/*
 * Presenter for the channel screens: each public method starts one network request through
 * ApiService, runs it on the RxJava IO scheduler, and passes the parsed bean to one matching
 * ChannelView callback on the Android main thread. Channel lists, join and leave go through the
 * channel API, while likes and collections go through the trend-detail API. Each request's
 * Disposable is handed to addSubscription from BasePresenter, and each failure ends in the shared
 * requestErrResult callback with the exception message. Calls are independent; nothing in this
 * class orders them or keeps state between them.
 */
package com.talbelix.student.module.community.channel.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.channel.model.ChannelDetailBean;
import com.talbelix.student.module.community.channel.view.ChannelView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChannelPresent extends BasePresenter<ChannelView> {
    
    /**
     * 获取频道列表
     *
     */
    public void findChannelList(String userId,String type) {
        // Loads the current user's channels; userId and type go to the API unchanged. subscribeOn
        // moves the request off the caller's thread and observeOn brings the result back to the
        // main thread, so baseview can update widgets directly.
        addSubscription(ApiService.getChannelApi().findChannelList(userId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelBean>() {
                    @Override
                    public void accept(ChannelBean channelBean) throws Exception {
                        // Runs on the main thread; the bean is passed on unchanged, with no null
                        // or status check here.
                        baseview.resultChannelList(channelBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Appending an empty string turns a null message into the text "null", so
                        // the view never receives a null reference; every error handler in this
                        // class uses the same pattern.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    
    /**
     * 获取他的频道列表
     *
     */
    public void findOthersChannelList(String userId,String type) {
        // Fetches another user's channels but reports to the same resultChannelList callback as
        // findChannelList, so a view that issues both cannot tell the two answers apart by
        // callback.
        addSubscription(ApiService.getChannelApi().findOthersChannelList(userId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelBean>() {
                    @Override
                    public void accept(ChannelBean channelBean) throws Exception {
                        baseview.resultChannelList(channelBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    /**
     * 频道最新列表
     *
     */
    public void findChannelDetailDynamicList(String userId,String channelId,String type,String pageNumber) {
        // Pages through a channel's newest posts; pageNumber is sent as a string, so a caller
        // wanting page 2 passes "2". The hot list below answers through its own callback, though
        // both carry a ChannelDetailBean.
        addSubscription(ApiService.getChannelApi().findChannelDetailDynamicList(userId,channelId,type,pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelDetailBean>() {
                    @Override
                    public void accept(ChannelDetailBean channelDetailBean) throws Exception {
                        baseview.resultChannelDetailDynamicList(channelDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    /**
     * 频道热门列表
     *
     */
    public void findChannelHotDynamicList(String userId,String channelId,String type,String pageNumber) {
        // Same request shape as findChannelDetailDynamicList, but against the hot-posts endpoint
        // and answered through resultChannelHotDynamicList.
        addSubscription(ApiService.getChannelApi().findChannelHotDynamicList(userId,channelId,type,pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelDetailBean>() {
                    @Override
                    public void accept(ChannelDetailBean channelDetailBean) throws Exception {
                        baseview.resultChannelHotDynamicList(channelDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    
    /**
     * 点赞
     *
     * @param accountId
     * @param commentId
     * @param level
     */
    public void saveDynamicAgree(String accountId, String commentId, String level) {
        // Likes the item identified by commentId at the given level; unlike the list calls it uses
        // getTrendDetailApi, and success arrives as a PublishResultBean through
        // resultZanCommentResult.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicAgree(accountId, commentId, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean baseBean) throws Exception {
                        // The bean is handed to the view as is, so checking whether the server
                        // accepted the like is left to the view.
                        baseview.resultZanCommentResult(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    
    /**
     * 取消点赞
     *
     * @param accountId
     * @param agreeId
     * @param level
     */
    public void cancelDynamicAgree(String accountId, String agreeId, String level) {
        // Takes an agreeId instead of the commentId used by saveDynamicAgree; the answer goes to
        // resultCancleZanCommentResult.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicAgree(accountId, agreeId, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean baseBean) throws Exception {
                        baseview.resultCancleZanCommentResult(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    
    /**
     * 收藏
     *
     * @param accountId
     * @param signId
     */
    public void saveDynamicCollection(String accountId, String signId) {
        // Adds the item named by signId to the account's collection through the trend-detail API
        // and reports through resultSaveCollectionResult.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicCollection(accountId, signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean baseBean) throws Exception {
                        baseview.resultSaveCollectionResult(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    /**
     * Reverse of saveDynamicCollection with the same two arguments; the answer goes to
     * resultCancleCollectionResult, and failures share requestErrResult.
     */
    public void cancelDynamicCollection(String accountId, String signId) {
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicCollection(accountId, signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean baseBean) throws Exception {
                        baseview.resultCancleCollectionResult(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    
    /**
     * 加入频道
     *  param accountId,channelId
     */
    public void clickJoin(String accountId, String channelId) {
        // Joins the account to the channel and returns the server's PublishResultBean through
        // resultJoinChannelList; no local state changes here, so anything shown on screen must be
        // updated by the view.
        addSubscription(ApiService.getChannelApi().clickJoin(accountId, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean baseBean) throws Exception {
                        baseview.resultJoinChannelList(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
    
    /**
     * 退出频道
     * @param accountId
     * @param channelId
     */
    public void cancelJoin(String accountId, String channelId) {
        // Leaves the channel with the same arguments as clickJoin; the view learns the outcome
        // only through resultCancleJoinChannelList or requestErrResult.
        addSubscription(ApiService.getChannelApi().cancelJoin(accountId, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean baseBean) throws Exception {
                        baseview.resultCancleJoinChannelList(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }));
    }
}
