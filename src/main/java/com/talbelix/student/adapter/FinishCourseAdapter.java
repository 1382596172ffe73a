/*
 * Binds course records into RecyclerView rows through BaseQuickAdapter, which calls convert once
 * per shown item. convert fills the coach name, subject and period, and loads the coach photo with
 * a fallback drawable. It maps the numeric status to a label with a matching color and background,
 * and toggles two coach badges from the identity string. Taps on the call button are passed to the
 * adapter's child click listener.
 */
package com.talbelix.student.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.CourseRecord;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class FinishCourseAdapter extends BaseQuickAdapter<CourseRecord.DataBean.ClistBean,BaseViewHolder>{
    public FinishCourseAdapter(List<CourseRecord.DataBean.ClistBean> data) {
        super(R.layout.item_finish_course,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseRecord.DataBean.ClistBean item) {
        helper.setText(R.id.Name, item.getCoachName())
                .setText(R.id.project, item.getSubjectName() + "：" + item.getPeriodTime());
        // Marks this holder as not recyclable, so RecyclerView does not hand it on to another
        // position's item.
        helper.setIsRecyclable(false);
        //教练图像
        ImageView imageView = helper.getView(R.id.Icon);
        GlideApp.with(mContext)
                .load(TbUtil.getimgUrl(item.getCoachPhoto()))
                .error(R.drawable.default_coach)
                .into(imageView);

        // Statuses 2 and 6 share one look, split by whether a coach score exists: with a score the
        // row shows as done, and without one it prompts a rating. Status values not listed below
        // leave the Status view's text, color and background unchanged.
        if (item.getStatus() == 2 || item.getStatus() == 6) {
            if (!TbUtil.isEmpty(item.getCoachScore())){
                helper.setTextColor(R.id.Status, Color.parseColor("#4498ff"));
                helper.setText(R.id.Status, "已完成");
                helper.setBackgroundRes(R.id.Status, R.drawable.bg_wancheng);
            }else{
                helper.setText(R.id.Status,"去评价");
                helper.setTextColor(R.id.Status, Color.parseColor("#ff8c05"));
                helper.setBackgroundRes(R.id.Status, R.drawable.bg_dengdai);
            }
        } else if (item.getStatus() == 3 || item.getStatus() == 7) {
            // Statuses 3 and 7 share the absence style.
            helper.setTextColor(R.id.Status, Color.parseColor("#FF4545"));
            helper.setBackgroundRes(R.id.Status, R.drawable.bg_queqing);
            helper.setText(R.id.Status, "缺勤");
        } else if (item.getStatus() == 0) {
            helper.setTextColor(R.id.Status, Color.parseColor("#4498ff"));
            helper.setText(R.id.Status, "已预约");
            helper.setBackgroundRes(R.id.Status, R.drawable.bg_wancheng);
        } else if (item.getStatus() == 1) {
            helper.setTextColor(R.id.Status, Color.parseColor("#ff8c05"));
            helper.setText(R.id.Status, "学员签到");
            helper.setBackgroundRes(R.id.Status, R.drawable.bg_dengdai);
        } else if (item.getStatus() == 4) {
            helper.setTextColor(R.id.Status, Color.parseColor("#ff8c05"));
            helper.setText(R.id.Status, "未签到");
            helper.setBackgroundRes(R.id.Status, R.drawable.bg_dengdai);
        } else if (item.getStatus() == 5) {
            helper.setTextColor(R.id.Status, Color.parseColor("#ff8c05"));
            helper.setText(R.id.Status, "等待确认");
            helper.setBackgroundRes(R.id.Status, R.drawable.bg_dengdai);
        } else if (item.getStatus() == 10) {
            helper.setTextColor(R.id.Status, Color.parseColor("#ff8c05"));
            helper.setText(R.id.Status, "取消约课");
            helper.setBackgroundRes(R.id.Status, R.drawable.bg_dengdai);
        }

        // formatIdentity turns the identity string into flags, with index 0 driving iv_jinpai and
        // index 1 iv_shijia; an empty or null identity hides both.
        if (!TextUtils.isEmpty(item.getIdentity())){
            boolean[] booleans = TbUtil.formatIdentity(item.getIdentity());
            //教练标识展示
            if (booleans[0]){
                helper.setVisible(R.id.iv_jinpai,true);
            }else{
                helper.setVisible(R.id.iv_jinpai,false);
            }
            if (booleans[1]){
                helper.setVisible(R.id.iv_shijia,true);
            }else{
                helper.setVisible(R.id.iv_shijia,false);
            }
        }else{
            helper.setVisible(R.id.iv_jinpai,false);
            helper.setVisible(R.id.iv_shijia,false);
        }
        // Registers btn_call so its taps reach the adapter's OnItemChildClickListener along with
        // this item's position.
        helper.addOnClickListener(R.id.btn_call);
    }
}
