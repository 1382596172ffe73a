/*
 * Issues the community screen's network requests through ApiService and routes each outcome back
 * to the attached CommunityMainView. Every public method builds the request Observable, runs it on
 * an IO thread and switches delivery to the Android main thread. It then subscribes with a success
 * consumer that passes the parsed bean to one view callback and an error consumer that passes a
 * message to requestErrResult, and registers the subscription with addSubscription from
 * BasePresenter. The list queries use the community home API, while the like and collection calls
 * use the trend detail API and report a PublishResultBean.
 */
package com.talbelix.student.module.community.main.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.main.model.AttentionTrendBean;
import com.talbelix.student.module.community.main.model.RecommendTrendBean;
import com.talbelix.student.module.community.main.view.CommunityMainView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommunityMainPresent extends BasePresenter<CommunityMainView> {

    //根据选择频道查询关注列表
    public void findAttendTrendList(String channelId, String PageIndex, String PageSize) {
        // Arguments reach the API unchanged, with page index and size as strings;
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) lets the view callbacks below touch UI.
        addSubscription(ApiService.getCommunityHomeApi().findAttentionList(channelId, PageIndex, PageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttentionTrendBean>() {
                    @Override
                    public void accept(AttentionTrendBean bean) throws Exception {
                        // baseview is the view held by BasePresenter and is dereferenced on
                        // delivery, so it has to be set whenever a result arrives.
                        baseview.resultAttentTrendList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Appending an empty string turns a null message into text, so
                        // requestErrResult always gets a non-null string; an exception with no
                        // message yields "null".
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //根据选择频道查询推荐圈子
    public void findRecommendTrendList(String channelId, String PageIndex, String PageSize) {
        // Same pipeline as the attention query against the recommend endpoint; both share
        // requestErrResult, so the error callback alone does not say which request failed.
        addSubscription(ApiService.getCommunityHomeApi().findRecommendList(channelId, PageIndex, PageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendTrendBean>() {
                    @Override
                    public void accept(RecommendTrendBean bean) throws Exception {
                        baseview.resultRecommendTrendList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //点赞/点赞评论
    public void saveDynamicAgree(String typeId, String agreeType, String userId) {
        // typeId, agreeType and userId are forwarded as-is with no checking or conversion, and
        // success lands in resultZanCommentResult.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicAgree(typeId, agreeType, userId)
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

    //取消点赞/点赞评论
    public void cancelDynamicAgree(String typeId, String agreeType, String userId) {
        // Takes the same arguments as saveDynamicAgree, but success goes to the separate
        // resultCancleZanCommentResult so the view can tell a like from an undo.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicAgree(typeId, agreeType, userId)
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
        // Collection calls take only the dynamic id and user id; save and cancel report to
        // distinct success callbacks but share the error path.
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

    //删除收藏动态
    public void cancelDynamicCollection(String dynamicId, String userId) {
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
}
