/*
 * Binds each subject's usage into an item_homw_xueshi row. A spacer view is shown only on the
 * first position, and the text shows the used count over the total count.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.MySchoolBean;

import java.util.List;

public class XueShiAdapter extends BaseQuickAdapter<MySchoolBean.DataBean.SubjectBean, BaseViewHolder> {

    public XueShiAdapter(List<MySchoolBean.DataBean.SubjectBean> data) {
        super(R.layout.item_homw_xueshi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySchoolBean.DataBean.SubjectBean item) {
        // Position 0 gets the left spacer view and every later row has it removed from layout, so
        // only the first item is offset.
        if(helper.getLayoutPosition()==0){
            helper.setGone(R.id.v_left,true);
        }else{
            helper.setGone(R.id.v_left,false);
        }
        // The counts are joined as used over total, e.g. 3 used of 10 gives "3/10".
        helper.setText(R.id.tv_sub_name, item.getSubjectName())
                .setText(R.id.tv_sub_course, item.getUseCount()+"/"+item.getTotalCount());
    }
}
