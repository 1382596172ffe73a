/*
 * Binds a student's coaches into rows through BaseQuickAdapter's convert. Each row gets a name,
 * teaching age with subject, photo, star rating and two identity badges, and a change button that
 * shows only for a bound coach. Taps on the change button, the call button and the rating area go
 * to the adapter's child click listener.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.MyCoach;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.GlideApp;

import java.math.BigDecimal;
import java.util.List;

public class MyCoachAdapter extends BaseQuickAdapter<MyCoach.DataBean.ListBean, BaseViewHolder> {
    public MyCoachAdapter(@Nullable List<MyCoach.DataBean.ListBean> data) {
        super(R.layout.item_my_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoach.DataBean.ListBean item) {
        helper.setIsRecyclable(false);
        // An empty teachAge drops the whole age prefix and leaves just the name.
        helper.setText(R.id.name_coach, item.getCoachName())
                .setText(R.id.Project, ("".equals(item.getTeachAge()) ? "" : item.getTeachAge() + "年教龄·") + item.getName());
        //变更按钮
        helper.setVisible(R.id.apply_change,"1".equals(item.getIsBind()));
        // 加载图片
        ImageView imageView = helper.getView(R.id.img_coach);
        GlideApp.with(mContext)
                .load(Utils.getimgUrl(item.getCoachPhoto()))
                .error(R.drawable.default_coach)
                .placeholder(R.drawable.default_coach)
                .into(imageView);
        //星级展示
        if(!TextUtils.isEmpty(item.getCoachStar())){
            // coachStar is a numeric string on a 10-point scale, halved to 5 stars, so "7" gives
            // 3.5; a non-numeric value makes parseFloat throw.
            float star = Float.parseFloat(item.getCoachStar())/10f * 5f;
            helper.setRating(R.id.ratbar, formatStar(star));
        }else{
            helper.setRating(R.id.ratbar,0);
        }
        //标识展示
        if (!TextUtils.isEmpty(item.getIdentity())){
            boolean[] booleans = Utils.formatIdentity(item.getIdentity());
            //金牌标识展示
            helper.setVisible(R.id.iv_jinpai,booleans[0]);
            helper.setVisible(R.id.iv_shijia,booleans[1]);
        }else{
            helper.setVisible(R.id.iv_jinpai,false);
            helper.setVisible(R.id.iv_shijia,false);
        }
        helper.addOnClickListener(R.id.apply_change).addOnClickListener(R.id.call).addOnClickListener(R.id.rl_grade);
    }
    /**
     * Rounds half up to one decimal through BigDecimal, which trims float noise such as 4.1000004
     * down to 4.1.
     */
    private float formatStar(float star){
        BigDecimal b = new BigDecimal(star);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
