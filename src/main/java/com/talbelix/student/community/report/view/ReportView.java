/*
 * Callbacks the report screen implements for its presenter: the submit result, the category list,
 * and a request error message as text.
 */
package com.talbelix.student.community.report.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.report.model.ReportTypeBean;
import com.talbelix.student.community.report.present.ReportlPresent;

/**
 * 举报View接口
 */
public interface ReportView extends BaseView<ReportlPresent> {

    void resultReportResult(PublishResultBean data);

    void requestErrResult(String msg);

    void resultReportTypeResult(ReportTypeBean data);

}
