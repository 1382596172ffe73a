/*
 * Issues the channel screen's network requests and routes each reply to the attached ChannelView.
 * Every method builds a call on the channel or trend-detail API, runs it on the io scheduler, and
 * switches back to the Android main thread. It then passes the resulting Disposable to
 * addSubscription from BasePresenter. Success goes to a callback specific to the request, while
 * every failure goes to the shared requestErrResult, so that callback alone cannot tell the view
 * which request failed. baseview comes from BasePresenter and is used without a null check when a
 * reply arrives.
 */
package com.talbelix.student.community.channel.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.community.channel.model.ChannelBean;
import com.talbelix.student.community.channel.model.ChannelDetailBean;
import com.talbelix.student.community.channel.view.ChannelView;
import com.talbelix.student.community.publish.model.PublishResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChannelPresent extends BasePresenter<ChannelView> {
    //我的圈子
    public void findChannelList(String id, String token){
        // subscribeOn moves the request itself onto io. observeOn places the two Consumers below
        // on the main thread, so view callbacks may update widgets.
        addSubscription(ApiService.getChannelApi().findChannelList(id,token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChannelBean>() {
            @Override
            public void accept(ChannelBean result) throws Exception {
                baseview.resultChannelList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                // getMessage() can be null, and concatenating with "" turns that into text. For
                // example, a Throwable built without a message reaches the view as the string
                // "null" rather than a null reference.
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //圈子
    public void findOthersChannelList(String id, String token){
        // Calls a different endpoint from findChannelList but reports to the same
        // resultChannelList, so a view issuing both cannot tell the replies apart by callback.
        addSubscription(ApiService.getChannelApi().findOthersChannelList(id,token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChannelBean>() {
            @Override
            public void accept(ChannelBean result) throws Exception {
                baseview.resultChannelList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //圈子详情-最新
    public void findChannelDetailDynamicList(String id, String channelId, String token, String uid){
        // The latest-feed and hot-feed requests take identical arguments and both yield a
        // ChannelDetailBean. Only the endpoint and the callback differ:
        // resultChannelDetailDynamicList here, resultChannelHotDynamicList below.
        addSubscription(ApiService.getChannelApi().findChannelDetailDynamicList(id,channelId,token,uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChannelDetailBean>() {
            @Override
            public void accept(ChannelDetailBean result) throws Exception {
                baseview.resultChannelDetailDynamicList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //圈子详情-热度
    public void findChannelHotDynamicList(String id, String channelId, String token, String uid){
        addSubscription(ApiService.getChannelApi().findChannelHotDynamicList(id,channelId,token,uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChannelDetailBean>() {
            @Override
            public void accept(ChannelDetailBean result) throws Exception {
                baseview.resultChannelHotDynamicList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //点赞
    public void saveDynamicAgree(String id, String busId, String user){
        // Like and unlike go through getTrendDetailApi rather than getChannelApi, passing id,
        // busId and user in that order.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicAgree(id,busId,user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishResultBean>() {
            @Override
            public void accept(PublishResultBean result) throws Exception {
                baseview.resultZanCommentResult(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //取消点赞
    public void cancelDynamicAgree(String id, String busId, String user){
        // Replies go to resultCancleZanCommentResult, which keeps cancel outcomes apart from save
        // outcomes even though both carry a PublishResultBean.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicAgree(id,busId,user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishResultBean>() {
            @Override
            public void accept(PublishResultBean result) throws Exception {
                baseview.resultCancleZanCommentResult(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //收藏
    public void saveDynamicCollection(String id, String busId){
        // Unlike the like calls, the collection calls send only id and busId, with no user
        // argument.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicCollection(id,busId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishResultBean>() {
            @Override
            public void accept(PublishResultBean result) throws Exception {
                baseview.resultSaveCollectionResult(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //取消收藏
    public void cancelDynamicCollection(String id, String busId){
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicCollection(id,busId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishResultBean>() {
            @Override
            public void accept(PublishResultBean result) throws Exception {
                baseview.resultCancleCollectionResult(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //圈子加入
    public void clickJoin(String id, String channelId){
        // Join and leave both go through getChannelApi with id and channelId. The view learns the
        // outcome only from the PublishResultBean handed to resultJoinChannelList or
        // resultCancleJoinChannelList.
        addSubscription(ApiService.getChannelApi().clickJoin(id,channelId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishResultBean>() {
            @Override
            public void accept(PublishResultBean result) throws Exception {
                baseview.resultJoinChannelList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
    //取消圈子加入/退出
    public void cancelJoin(String id, String channelId){
        addSubscription(ApiService.getChannelApi().cancelJoin(id,channelId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishResultBean>() {
            @Override
            public void accept(PublishResultBean result) throws Exception {
                baseview.resultCancleJoinChannelList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable result) throws Exception {
                baseview.requestErrResult(result.getMessage()+""); } }));
    }
}
