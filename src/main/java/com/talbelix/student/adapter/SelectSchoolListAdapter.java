/*
 * Lists driving schools for selection in a BaseAdapter. Each row shows the school photo, name, up
 * to three reputation icons, the address and a distance. The host passes data and a school type
 * through setList. getView reuses rows through a tag-stored ViewHolder bound by ButterKnife. The
 * list starts empty, and getCount reports zero rows for a null list.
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

import com.talbelix.student.R;
import com.talbelix.student.bean.SchoolList;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolListAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount returns 0 before setList is first called.
     */
    private List<SchoolList.DataBean.ListBean> list = new ArrayList<>();
    private Context context;
    private int schoolType = 0;

    public SelectSchoolListAdapter(Context context) {
        this.context = context;
    }
/**
 * Returns zero when setList was given null, so no row is requested then.
 */
public int getCount(){
        return   list == null ? 0:list.size();
}
    /**
     * Replaces the list reference without copying it and without notifying; the list redraws only
     * when the host refreshes the adapter.
     */
    public void setList(List<SchoolList.DataBean.ListBean> data, int type) {
        this.list = data;
        schoolType = type;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes when items move in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup groupParent) {
        ViewHolder viewHolder;
        // Inflates only when there is no row to reuse, with attachToRoot false so the list adds
        // the row itself; the tag keeps the holder for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_driving_school, groupParent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final SchoolList.DataBean.ListBean bean = list.get(position);
        // Glide loads the photo asynchronously into the reused ImageView, and a new into call on
        // that view replaces its earlier request, so a reused row doesn't end up with the previous
        // school's image. default_school is shown if loading fails.
        GlideApp.with(context).load(TbUtil.getimgUrl(bean.getAppPhoto()))
                .error(R.drawable.default_school)
                .into(viewHolder.imgSchool);
        viewHolder.nameSchool.setText(bean.getSchoolName());

        // Levels 1 to 3 show that many icons counted from the first one, and any other value hides
        // all three. For example level 2 shows icons 1 and 2 and hides icon 3. INVISIBLE keeps
        // their space, so the row layout does not shift. Each branch sets all three icons, so a
        // reused row keeps none from before.
        int reputationLevel = bean.getReputationLevel();
        if (reputationLevel == 1) {
            viewHolder.belive_leave1.setVisibility(View.VISIBLE);
            viewHolder.belive_leave2.setVisibility(View.INVISIBLE);
            viewHolder.belive_leave3.setVisibility(View.INVISIBLE);
        } else if (reputationLevel == 2) {
            viewHolder.belive_leave1.setVisibility(View.VISIBLE);
            viewHolder.belive_leave2.setVisibility(View.VISIBLE);
            viewHolder.belive_leave3.setVisibility(View.INVISIBLE);
        } else if (reputationLevel == 3) {
            viewHolder.belive_leave1.setVisibility(View.VISIBLE);
            viewHolder.belive_leave2.setVisibility(View.VISIBLE);
            viewHolder.belive_leave3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.belive_leave1.setVisibility(View.INVISIBLE);
            viewHolder.belive_leave2.setVisibility(View.INVISIBLE);
            viewHolder.belive_leave3.setVisibility(View.INVISIBLE);
        }

        viewHolder.AddressSchool.setText("地址：" + bean.getAddress());
        // The distance is divided by 1000 and shown as a bare number with no unit.
        viewHolder.distanceSchool.setText(bean.getDistance() / 1000 + "");
        return convertView;
    }

    /**
     * Holds the nine row views, bound once by id through ButterKnife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.img_school)
        ImageView imgSchool;
        @BindView(R.id.name_school)
        TextView nameSchool;
        @BindView(R.id.grade_school)
        LinearLayout grade_school;
        @BindView(R.id.iv_pingpai)
        ImageView iv_pingpai;
        @BindView(R.id.belive_leave1)
        ImageView belive_leave1;
        @BindView(R.id.belive_leave2)
        ImageView belive_leave2;
        @BindView(R.id.belive_leave3)
        ImageView belive_leave3;
        @BindView(R.id.Address_school)
        TextView AddressSchool;
        @BindView(R.id.distance_school)
        TextView distanceSchool;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
