package com.talbelix.student.module.home.view;

import com.talbelix.student.base.BaseView;
import com.talbelix.student.module.home.model.ShuttleBusBean;
import com.talbelix.student.module.home.model.ShuttleBusDetailBean;
import com.talbelix.student.module.home.model.ShuttleBusLoactionBean;
import com.talbelix.student.module.home.present.BanChePresenter;

/**
 * Callbacks BanChePresenter invokes on the main thread for the shuttle bus and bus map screens.
 */
public interface BanCheView extends BaseView<BanChePresenter> {
    /**
     * Receives the failure message of any request; a null exception message arrives as "null".
     */
    void requestErrResult(String msg);

    /**
     * One page of a school's buses, in the order requested by BanChePresenter.getShuttleBusList.
     */
    void resultShuttleBusList(ShuttleBusBean bean);

    /**
     * Outbound route. Its bean type is the same as the return route's, so only the callback tells
     * them apart.
     */
    void resultShuttleBusDetail(ShuttleBusDetailBean bean);

    /**
     * Route of the return trip of the current bus.
     */
    void resultShuttleBusReturen(ShuttleBusDetailBean bean);

    /**
     * Positions from a single request. New positions require another call.
     */
    void resultShuttleBusLoaction(ShuttleBusLoactionBean bean);
}
