/*
 * Runs the two report requests from ApiService.getReportApi(). Each works on the io scheduler and
 * delivers its result on the main thread to the attached view. A successful response goes to the
 * matching result callback, and an error is reduced to its message and sent to requestErrResult.
 * Each subscription is handed to addSubscription from BasePresenter. The view must be attached
 * before either method is called, since the callbacks use baseview.
 */
package com.talbelix.student.module.community.report.present;

import com.talbelix.student.api.ApiService;
import com.talbelix.student.base.BasePresenter;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.report.model.ReportTypeBean;
import com.talbelix.student.module.community.report.view.ReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportlPresent extends BasePresenter<ReportView> {


    /**
     * Here id is the reported post's id, and tipOffTypeId is a server category id or "tb" for
     * "other". reason is the trimmed free text, which may be empty.
     */
    public void reportInfo(String id,String userId,String tipOffTypeId,String reason) {

        addSubscription(ApiService.getReportApi().saveDynamicTipOff(id, userId, tipOffTypeId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishResultBean>() {
                    @Override
                    public void accept(PublishResultBean data) throws Exception {
                        baseview.resultReportResult(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Joining with "" turns a null message into the string "null", never a
                        // null argument.
                        baseview.requestErrResult("" + e.getMessage());
                    }
                })
        );
    }

    /**
     * Needs no input; the result fills the category list in the activity.
     */
    public void findTipOffTypeList() {
        addSubscription(ApiService.getReportApi().findTipOffTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportTypeBean>() {
                    @Override
                    public void accept(ReportTypeBean data) throws Exception {
                        baseview.resultReportTypeResult(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        baseview.requestErrResult("" + e.getMessage());
                    }
                })
        );
    }
}
