/*
 * Runs both report requests on the IO scheduler and hands their results to the attached ReportView
 * on the Android main thread, so the view callbacks can touch widgets. Each subscription goes to
 * addSubscription from BasePresenter. Both requests send failures to requestErrResult with the
 * throwable's message.
 */
package com.talbelix.student.community.report.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.report.model.ReportTypeBean;
import com.talbelix.student.community.report.view.ReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportlPresent extends BasePresenter<ReportView> {

    //提交举报
    public void reportInfo(String dynamicId, String userId, String tipOffTypeId, String tipOffDesc) {
        Disposable subscription = ApiService.getReportApi()
                .saveDynamicTipOff(dynamicId, userId, tipOffTypeId, tipOffDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean info) throws Exception {
                        baseview.resultReportResult(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Appending an empty string turns a null message into the text "null"
                        // instead of passing null.
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                });
        // Handed to the base presenter so it is tracked with the presenter's other subscriptions.
        addSubscription(subscription);
    }

    //获取举报类型
    public void findTipOffTypeList() {
        Disposable subscription = ApiService.getReportApi()
                .findTipOffTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportTypeBean>() {
                    @Override
                    public void accept(ReportTypeBean info) throws Exception {
                        baseview.resultReportTypeResult(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestErrResult(throwable.getMessage() + "");
                    }
                });
        addSubscription(subscription);
    }
}
