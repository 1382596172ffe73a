/*
 * Community search, liking, saving and following requests go out through ApiService, run on the io
 * scheduler, and return on the Android main thread to the matching baseview callback. Each
 * subscription is handed to addSubscription. Any failure reaches requestErrResult as the
 * throwable's message followed by "", so a null message arrives as the text "null". Only the
 * search keeps its request in a field; a new search cancels the older one. The six other calls all
 * have the same shape and differ only in the API method and the view callback.
 */
package com.talbelix.student.module.community.search.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.module.community.search.view.CommunitySearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 社区搜索
 */

public class CommunitySearchPresent extends BasePresenter<CommunitySearchView> {

    /**
     * The search request still waiting for its reply. A new search cancels it, so a reply for an
     * older page or word never reaches the view after the new request.
     */
    private Disposable searching;


    /**
     * Passes all six strings unchanged to getSearchResult. If this is called again before the
     * reply arrives, the earlier request is cancelled, so only the latest call's result or error
     * reaches the view.
     */
    public void findSearchResult(String info, String searchType, String pageAll, String cycleNum, String userId, String school){

        // The field is null before the first search. After that it holds the last request, whether
        // or not that request has finished.
        if (searching != null) {
            // Disposing a request that has already finished has no effect. Disposing one that is
            // still pending stops both of its callbacks from running.
            searching.dispose();
        }
        // The assignment sits inside the argument, so the same Disposable is both stored for the
        // next search to cancel and passed to addSubscription. subscribeOn(io) keeps the network
        // call off the main thread. observeOn(mainThread) lets the view callbacks touch widgets.
        addSubscription(searching = ApiService.getCommunitySearchApi().getSearchResult(info,searchType,pageAll,cycleNum,userId,
                school).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<SearchCommunityBean>() {
                    @Override
                    public void accept(SearchCommunityBean searchCommunityBean) throws Exception {
                        // Runs on the main thread with the reply of the newest, still-uncancelled
                        // search.
                        baseview.resultSearchResult(searchCommunityBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // String concatenation turns a null message into "null", so the view never
                        // receives a null string.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }
        ));
    }


    /**
     * 主页信息点赞
     * @param dynamicId 帖子id
     * @param userId 用户Id
     * @param commentMessage 评论内容
     */
    public void saveDynamicAgree(String dynamicId, String userId, String commentMessage) {
        // Unlike the search, this request is not stored, so overlapping calls are not cancelled
        // and each one delivers its own result.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicAgree(dynamicId, userId,
                commentMessage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        // The raw reply goes to the view, and no success check happens here.
                        baseview.resultZanCommentResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }
        ));
    }

    /**
     * 取消主页帖子点赞
     * @param dynamicId 帖子id
     * @param parentId 帖子的父id
     * @param userId 用户id
     */
    public void cancelDynamicAgree(String dynamicId, String parentId, String userId) {
        // Takes the post id, its parent id and the user id, in that order, and reports through
        // resultCancleZanCommentResult.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicAgree(dynamicId, parentId,
                userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultCancleZanCommentResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                }
        ));
    }

    /**
     * 主页信息收藏
     *
     * @param dynamicId 评论id
     * @param userId    评论者id
     */
    public void saveDynamicCollection(String dynamicId, String userId) {
        // Reports through resultSaveCollectionResult. Repeated calls are not merged or cancelled.
        addSubscription(ApiService.getTrendDetailApi().saveDynamicCollection(dynamicId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<PublishResultBean>() {
                            @Override
                            public void accept(PublishResultBean bean) throws Exception {
                                baseview.resultSaveCollectionResult(bean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                baseview.requestErrResult(throwable.getMessage() + "");
                            }
                        }
                ));
    }

    /**
     * 取消主页收藏
     *
     * @param dynamicId 评论id
     * @param userId    评论者id
     */
    public void cancelDynamicCollection(String dynamicId, String userId) {
        // The counterpart of saveDynamicCollection, with the same two arguments, reporting through
        // resultCancleCollectionResult.
        addSubscription(ApiService.getTrendDetailApi().cancelDynamicCollection(dynamicId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<PublishResultBean>() {
                            @Override
                            public void accept(PublishResultBean bean) throws Exception {
                                baseview.resultCancleCollectionResult(bean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                baseview.requestErrResult(throwable.getMessage() + "");
                            }
                        }
                ));
    }


    /**
     * 点击关注用户
     *
     * @param userId       当前用户id
     * @param attentUserId 关注用户id
     */
    public void attentUser(String userId, String attentUserId) {
        // The current user comes first and the followed user second, matching clickAttention's
        // order.
        addSubscription(ApiService.getTrendDetailApi().clickAttention(userId, attentUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<PublishResultBean>() {
                            @Override
                            public void accept(PublishResultBean bean) throws Exception {
                                baseview.resultAttentionUserResult(bean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                baseview.requestErrResult(throwable.getMessage() + "");
                            }
                        }
                ));
    }

    /**
     * 取消点击关注用户
     *
     * @param userId       当前用户id
     * @param attentUserId 关注用户Id
     */
    public void cancleAttentUser(String userId, String attentUserId) {
        // Uses the same argument order as attentUser and reports through
        // resultCancleAttentionUserResult.
        addSubscription(ApiService.getTrendDetailApi().cancelAttention(userId, attentUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<PublishResultBean>() {
                            @Override
                            public void accept(PublishResultBean bean) throws Exception {
                                baseview.resultCancleAttentionUserResult(bean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                baseview.requestErrResult(throwable.getMessage() + "");
                            }
                        }
                ));
    }




}
