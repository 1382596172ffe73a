/*
 * Fills one driving-school row: the school photo with a fallback image, name, address, whole
 * kilometres from the user's stored position, zero to three reputation icons, and union and hot
 * badges taken from flags in the bean.
 */
package com.talbelix.student.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.bean.HomePageSchool;
import com.talbelix.student.utils.GetJuLiUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class BrandSchoolAdapter extends BaseQuickAdapter<HomePageSchool.DataBean.ListBean,BaseViewHolder> {

    public BrandSchoolAdapter(List<HomePageSchool.DataBean.ListBean> data) {
        super(R.layout.item_driving_school, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageSchool.DataBean.ListBean bean) {
        GlideApp.with(mContext).load(Utils.getimgUrl(bean.getSchoolPhoto()))
                .error(R.drawable.default_school)
                .into((ImageView) holder.getView(R.id.img_school));
        String lngLat = bean.getLngLat();
        // lngLat holds "longitude,latitude"; both parts and MyApp's stored coordinates must parse
        // as doubles, or binding the row throws.
        String[] split = lngLat.split(",");

       double distance = GetJuLiUtils.getDistance(Double.parseDouble(split[0]),
                Double.parseDouble(split[1]),
                Double.parseDouble(MyApp.longtitude),
                Double.parseDouble(MyApp.latitude));
        // The distance is divided by 1000 and cut at the decimal point, not rounded: 2780.5 gives
        // 2.7805, the text "2.7805", and the label "2".
        double v = distance / 1000;
        String s3=v+"";
        String s4 = s3.substring(0, s3.indexOf("."));
        holder
                .setText(R.id.name_school,bean.getSchoolName())
                .setText(R.id.Address_school,bean.getAddress())
                .setText(R.id.distance_school,s4);
        int reputationLevel = bean.getReputationLevel();
        // Level n shows the first n icons for n from 1 to 3; any other value hides all three, so a
        // recycled row keeps no old icons.
        if(reputationLevel==1){
            holder.setVisible(R.id.belive_leave1,true);
            holder.setVisible(R.id.belive_leave2,false);
            holder.setVisible(R.id.belive_leave3,false);
        }else if(reputationLevel==2){
            holder.setVisible(R.id.belive_leave1,true);
            holder.setVisible(R.id.belive_leave2,true);
            holder.setVisible(R.id.belive_leave3,false);
        }else if(reputationLevel==3){
            holder.setVisible(R.id.belive_leave1,true);
            holder.setVisible(R.id.belive_leave2,true);
            holder.setVisible(R.id.belive_leave3,true);
        }else {
            holder.setVisible(R.id.belive_leave1,false);
            holder.setVisible(R.id.belive_leave2,false);
            holder.setVisible(R.id.belive_leave3,false);
        }
        ImageView iv_pingpai = holder.getView(R.id.iv_pingpai);
        iv_pingpai.setTag(holder.getAdapterPosition()+"");
        if(iv_pingpai.getTag()!=null){
            if(iv_pingpai.getTag().equals(holder.getAdapterPosition()+"")){
                // The union badge shows only when isUnion is 1.
                if(bean.getIsUnion()==1){
                    iv_pingpai.setVisibility(View.VISIBLE);
                }else {
                    iv_pingpai.setVisibility(View.GONE);

                }
            }

        }

        // The hot badge shows only when hotFlag is 1; every row sets it either way because rows
        // are recycled.
        if(bean.getHotFlag()==1){
            holder.setVisible(R.id.iv_hot_school,true);
        }else {
            holder.setVisible(R.id.iv_hot_school,false);

        }


    }
}
