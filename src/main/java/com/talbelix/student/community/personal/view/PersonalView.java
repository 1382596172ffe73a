/*
 * Declares the callbacks through which PersonalPresent hands each reply back to the screen, on the
 * Android main thread. Each request has its own success callback, and all failures share one.
 */
package com.talbelix.student.community.personal.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.community.channel.model.MyCollectionBean;
import com.talbelix.student.community.personal.model.EditPersonalBean;
import com.talbelix.student.community.personal.model.FansBean;
import com.talbelix.student.community.personal.model.PersonalBean;
import com.talbelix.student.community.personal.model.PersonalTrendBean;
import com.talbelix.student.community.personal.present.PersonalPresent;
import com.talbelix.student.community.publish.model.PublishResultBean;

public interface PersonalView extends BaseView<PersonalPresent> {
    void resultPersonalResult(PersonalBean result);
    void resultPersonalTrendResult(PersonalTrendBean result);
    void resultFansResult(FansBean result);
    void resultCollectionResult(MyCollectionBean result);
    /**
     * Receives the same FansBean type as resultFansResult. Only the method that is called tells
     * the follow list from the fan list.
     */
    void resultAttentionResult(FansBean result);

    /**
     * Receives only the error message text, so it carries no sign of which request failed.
     */
    void requestErrResult(String result);

    void resultZanCommentResult(PublishResultBean result);
    void resultCancleZanCommentResult(PublishResultBean result);

    void resultSaveCollectionResult(PublishResultBean result);
    void resultCancleCollectionResult(PublishResultBean result);

    void resultAttentionUserResult(PublishResultBean result);
    void resultCancleAttentionUserResult(PublishResultBean result);

    void resultEditPersonalResult(EditPersonalBean result);
    void resulSavePersonalResult(PublishResultBean result);
}
