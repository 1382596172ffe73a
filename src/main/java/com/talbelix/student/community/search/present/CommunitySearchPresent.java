/*
 * Sends the community search and the like, collect and follow requests (and their reversals) to
 * the API on an IO thread, and hands each reply or error to the attached view on the main thread.
 * Every method follows one pattern: build the call from ApiService, subscribe with a success
 * consumer that calls one matching view callback and an error consumer that calls
 * requestErrResult, and pass the Disposable to addSubscription. Only the search keeps its
 * Disposable in a field, so that a new search can cancel the previous one. Both consumers call
 * baseview without a null check.
 */
package com.talbelix.student.community.search.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.community.search.view.CommunitySearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @功能: 搜索功能
 */
public class CommunitySearchPresent extends BasePresenter<CommunitySearchView> {
    /**
     * The search request still waiting for its reply. A new search cancels it, so a reply for an
     * older page or word never reaches the view after the new request.
     */
    private Disposable searching;

    // 获取搜索结果
    public void findSearchResult(String searchName, String actType, String page, String count, String userId, String monitor) {
        // Cancels the earlier search before starting this one. Disposing a request that has
        // already finished has no effect, so the check matters only on the first call, when the
        // field is still null.
        if (searching != null) {
            searching.dispose();
        }
        // The assignment inside the call keeps the new request's Disposable in the field and also
        // passes it to addSubscription, so the next search disposes exactly this one.
        addSubscription(searching = ApiService.getCommunitySearchApi()
                .getSearchResult(searchName, actType, page, count, userId, monitor)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<SearchCommunityBean>() {
                    @Override
                    public void accept(SearchCommunityBean mBean) throws Exception {
                        // Runs on the main thread because of observeOn, so the view may update its
                        // widgets here.
                        baseview.resultSearchResult(mBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of passing null, so an exception without a message
                        // reaches the view as "null".
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    // 点赞
    public void saveDynamicAgree(String userId, String dynamicId, String monitor) {
        // Unlike the search, a like request is not kept in a field and this method cancels
        // nothing, so two quick taps send two requests and the view gets a reply for each.
        addSubscription(ApiService.getTrendDetailApi()
                .saveDynamicAgree(userId, dynamicId, monitor)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean mBean) throws Exception {
                        baseview.resultZanCommentResult(mBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // All seven methods share this one error callback, so the view cannot tell
                        // from the message alone which request failed.
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    // 取消点赞
    public void cancelDynamicAgree(String userId, String dynamicId, String monitor) {
        // Takes the same three arguments as saveDynamicAgree, but success goes to a separate
        // callback, resultCancleZanCommentResult, so the view knows which way the like changed.
        addSubscription(ApiService.getTrendDetailApi()
                .cancelDynamicAgree(userId, dynamicId, monitor)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean mBean) throws Exception {
                        baseview.resultCancleZanCommentResult(mBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    // 收藏
    public void saveDynamicCollection(String userId, String dynamicId) {
        // Collection requests take only the two ids, without the monitor value that the like calls
        // pass.
        addSubscription(ApiService.getTrendDetailApi()
                .saveDynamicCollection(userId, dynamicId)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean mBean) throws Exception {
                        baseview.resultSaveCollectionResult(mBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    // 取消收藏
    public void cancelDynamicCollection(String userId, String dynamicId) {
        // Success goes to resultCancleCollectionResult, and a failure goes through the shared
        // error callback like every other call here.
        addSubscription(ApiService.getTrendDetailApi()
                .cancelDynamicCollection(userId, dynamicId)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean mBean) throws Exception {
                        baseview.resultCancleCollectionResult(mBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    // 关注
    public void attentUser(String userId,String toUserId) {
        // Passes userId and toUserId to clickAttention in that order and reports success to
        // resultAttentionUserResult.
        addSubscription(ApiService.getTrendDetailApi()
                .clickAttention(userId,toUserId)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean mBean) throws Exception {
                        baseview.resultAttentionUserResult(mBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }

    // 取消关注
    public void cancleAttentUser(String userId,String toUserId) {
        // Counterpart of attentUser: it calls cancelAttention with the same two ids and reports to
        // resultCancleAttentionUserResult.
        addSubscription(ApiService.getTrendDetailApi()
                .cancelAttention(userId,toUserId)
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean mBean) throws Exception {
                        baseview.resultCancleAttentionUserResult(mBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult("" + throwable.getMessage());
                    }
                }));
    }
}
