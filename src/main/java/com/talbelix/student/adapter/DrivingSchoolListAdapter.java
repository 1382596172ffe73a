/*
 * Feeds a ListView-style widget with rows for driving schools. getView inflates a row only when no
 * recycled view is given and keeps the bound holder in the row's tag. It then writes the school at
 * that position into the row: photo through Glide, name, address, distance to the device location,
 * reputation icons, and the union and hot badges. Rows are reused, so each visibility is set on
 * both branches; this keeps a recycled row from holding a previous school's badge.
 */
package com.talbelix.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.app.App;
import com.talbelix.student.R;
import com.talbelix.student.bean.HomePageSchool;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class DrivingSchoolListAdapter extends BaseAdapter{
    /**
     * The caller's list is kept as is, not copied. getCount and getView read it directly, so it
     * must be non-null, and the widget sees changes only after notifyDataSetChanged.
     */
    List<HomePageSchool.DataBean.ListBean> schools;
    Context context;
    public DrivingSchoolListAdapter(Context context, List<HomePageSchool.DataBean.ListBean>schools){
        this.schools=schools;
        this.context=context;
    }
    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a recycled one already carries its holder in the
        // tag set below.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_home_driving_school,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // A new or recycled row takes its position, so its badge follows the school shown.
        viewHolder.iv_pingpai.setTag(""+position);
        HomePageSchool.DataBean.ListBean bean = schools.get(position);
        if (viewHolder.iv_pingpai.getTag()!=null&&viewHolder.iv_pingpai.getTag().equals(""+position)){
            if (bean.getIsUnion()==1){
                viewHolder.iv_pingpai.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_pingpai.setVisibility(View.GONE);
            }
        }
        GlideApp.with(context)
                .load(TbUtil.getimgUrl(bean.getSchoolPhoto()))
                .error(R.drawable.default_school)
                .into(viewHolder.imgSchool);
        viewHolder.nameSchool.setText(bean.getSchoolName());
        viewHolder.addressSchool.setText("地址："+bean.getAddress());
        // 将距离转换为千米
        String[] strings = bean.getLngLat().split(",");
        double d1 = TbUtil.getDistance(Double.parseDouble(strings[0]), Double.parseDouble(strings[1]),
                Double.parseDouble(App.longtitude), Double.parseDouble(App.latitude));
        double kilometer = d1 / 1000;
        String s1 = kilometer + "";
        // Cutting s1 at its first dot drops the fraction, so 12345.6 from getDistance becomes
        // 12.3456 and is shown as 12.
        String s2 = s1.substring(0, (kilometer + "").indexOf("."));
        viewHolder.distanceSchool.setText(s2);

        //信誉等级
        int reputationLevel = bean.getReputationLevel();
        // Levels 1 to 3 show that many of the three icons, and any other level hides all three.
        // INVISIBLE keeps each icon's space, so the row layout does not shift.
        if (reputationLevel==1){
            viewHolder.belive_leave1.setVisibility(View.VISIBLE);
            viewHolder.belive_leave2.setVisibility(View.INVISIBLE);
            viewHolder.belive_leave3.setVisibility(View.INVISIBLE);
        } else if (reputationLevel==2){
            viewHolder.belive_leave1.setVisibility(View.VISIBLE);
            viewHolder.belive_leave2.setVisibility(View.VISIBLE);
            viewHolder.belive_leave3.setVisibility(View.INVISIBLE);
        } else if (reputationLevel==3){
            viewHolder.belive_leave1.setVisibility(View.VISIBLE);
            viewHolder.belive_leave2.setVisibility(View.VISIBLE);
            viewHolder.belive_leave3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.belive_leave1.setVisibility(View.INVISIBLE);
            viewHolder.belive_leave2.setVisibility(View.INVISIBLE);
            viewHolder.belive_leave3.setVisibility(View.INVISIBLE);
        }
        //热门标识
        if (bean.getHotFlag()==1){
            viewHolder.iv_hot_school.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the hot badge's space, unlike the reputation icons.
            viewHolder.iv_hot_school.setVisibility(View.GONE);
        }
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.img_school)
        ImageView imgSchool;
        @BindView(R.id.name_school)
        TextView nameSchool;
        @BindView(R.id.grade_school)
        LinearLayout gradeSchool;
        @BindView(R.id.distance_school)
        TextView distanceSchool;
        @BindView(R.id.belive_leave1)
        ImageView belive_leave1;
        @BindView(R.id.belive_leave2)
        ImageView belive_leave2;
        @BindView(R.id.belive_leave3)
        ImageView belive_leave3;
        @BindView(R.id.Address_school)
        TextView addressSchool;
        @BindView(R.id.iv_pingpai)
        ImageView iv_pingpai;
        @BindView(R.id.iv_hot_school)
        ImageView iv_hot_school;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
