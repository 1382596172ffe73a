/*
 * Callbacks through which ReportlPresent hands the screen its results: the submit result, the
 * category list and the error message. The presenter type is bound through the BaseView generic.
 */
package com.talbelix.student.module.community.report.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.report.model.ReportTypeBean;
import com.talbelix.student.module.community.report.present.ReportlPresent;

public interface ReportView extends BaseView<ReportlPresent> {

    void resultReportResult(PublishResultBean data);

    void resultReportTypeResult(ReportTypeBean data);

    void requestErrResult(String result);
}
