/*
 * Binds unfinished-course records to item_nofinish_course rows in a BaseQuickAdapter list. convert
 * runs for each row. It loads the coach photo through GlideApp and shows default_coach if loading
 * fails. It sets the name and a subject line, turns the identity string into two badge flags with
 * TbUtil.formatIdentity, and registers btn_call as a child click target.
 */
package com.talbelix.student.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.CourseRecord;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class NoFinishCourseAdapter extends BaseQuickAdapter<CourseRecord.DataBean.UlistBean, BaseViewHolder> {

    public NoFinishCourseAdapter(List<CourseRecord.DataBean.UlistBean> data) {
        super(R.layout.item_nofinish_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecord.DataBean.UlistBean item) {
        // Marks every holder this adapter binds as not recyclable.
        helper.setIsRecyclable(false);

        GlideApp.with(mContext).load(TbUtil.getimgUrl(item.getCoachPhoto())).error(R.drawable.default_coach)
                .into((ImageView) helper.getView(R.id.Icon));

        // The project line joins the subject and the period time with a full-width colon, for
        // example subject A and time B give "A：B".
        helper.setText(R.id.Name, item.getCoachName())
                .setText(R.id.project, item.getSubjectName() + "：" + item.getPeriodTime());

        // An empty or null identity hides both badges without calling formatIdentity; otherwise
        // flag 0 drives iv_jinpai and flag 1 drives iv_shijia.
        if (!TextUtils.isEmpty(item.getIdentity())) {
            boolean[] booleans = TbUtil.formatIdentity(item.getIdentity());
            helper.setVisible(R.id.iv_jinpai, booleans[0]);
            helper.setVisible(R.id.iv_shijia, booleans[1]);
        } else {
            helper.setVisible(R.id.iv_jinpai, false);
            helper.setVisible(R.id.iv_shijia, false);
        }

        // Taps on btn_call go to the adapter's item-child click listener instead of the whole-row
        // click.
        helper.addOnClickListener(R.id.btn_call);
    }
}
