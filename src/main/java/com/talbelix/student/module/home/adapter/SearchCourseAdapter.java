/*
 * Builds one line of search-history text per record and shows it in the item_search_history row.
 * Empty parts are dropped rather than shown as blanks. A dash goes between the times only when
 * both the start and end times are present.
 */
package com.talbelix.student.module.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.SearchHistoryBean;

import java.util.List;

public class SearchCourseAdapter extends BaseQuickAdapter<SearchHistoryBean.DataBean, BaseViewHolder> {

    public SearchCourseAdapter(List<SearchHistoryBean.DataBean> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean.DataBean item) {
        // Coach name and date each carry two trailing spaces as separators, so an empty value
        // leaves no stray gap before the next part.
        String coachName = TextUtils.isEmpty(item.getCoachName()) ? "" : item.getCoachName() + "  ";
        String date = TextUtils.isEmpty(item.getDate()) ? "" : item.getDate() + "  ";
        String startTime = TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime();
        String endTime = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime();
        // For example, start "08:00" and end "10:00" give "08:00-10:00". With only the start time
        // set, the line ends in "08:00" and has no dash.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            helper.setText(R.id.tv_search, coachName + date + startTime + "-" + endTime);
        } else {
            helper.setText(R.id.tv_search, coachName + date + startTime + endTime);
        }
    }
}
