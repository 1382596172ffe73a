package com.talbelix.student.module.community.publish.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.publish.view.PublishView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布Presenter: publishes a post (or a forward) and loads the channels a post can be put in.
 */
public class PublishPresent extends BasePresenter<PublishView> {

    /**
     * 发布动态. location is "latitude,longitude" of the picked place and position its name ("" or
     * "不显示位置" for none); forwardId is empty for a new post; imageJson is the JSON array of the
     * attached pictures or video ("[]" for none).
     */
    public void saveDynamic(String content, String location, String channelId, String userId,
                            String forwardId, String position, String imageJson) {
        // The request runs on an io thread and both callbacks run on the main thread, so the view
        // can touch its widgets directly.
        addSubscription(ApiService.getPublishApi().saveDynamic(content, location, channelId, userId, forwardId, position, imageJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean bean) throws Exception {
                        baseview.resultPublishResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null to the view.
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }

    //频道列表，owner 1 我的频道，2 全部频道
    public void findChannelList(String userId, final String owner) {
        // owner is final so that the callback can hand it back; the view tells the "1" and "2"
        // replies apart only by it.
        addSubscription(ApiService.getChannelApi().findChannelList(userId, owner)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelBean>() {
                    @Override
                    public void accept(ChannelBean bean) throws Exception {
                        baseview.resultChannelList(owner, bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult(e.getMessage() + "");
                    }
                }));
    }
}
