/*
 * Shows each search history entry as one line of text in item_search_history, built from the coach
 * name, date, start time and end time.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.SearchHistoryBean;

import java.util.List;

public class SearchCourseAdapter extends BaseQuickAdapter<SearchHistoryBean.DataBean, BaseViewHolder> {
    public SearchCourseAdapter(@Nullable List<SearchHistoryBean.DataBean> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean.DataBean item) {
        // Each empty part is dropped together with its separator. Coach and date end in two spaces
        // and the start time ends in a dash, so start 08:00 and end 10:00 give "08:00-10:00",
        // while a missing start leaves just "10:00".
        helper.setText(R.id.tv_search, (TextUtils.isEmpty(item.getCoachName()) ? "" : (item.getCoachName() + "  "))
                        + (TextUtils.isEmpty(item.getDate()) ? "" : (item.getDate() + "  "))
                        + (TextUtils.isEmpty(item.getStartTime()) ? "" : (item.getStartTime() + "-"))
                        + (TextUtils.isEmpty(item.getEndTime()) ? "" : (item.getEndTime()))
        );
    }
}
