/*
 * Plain list adapter for the classes on a chosen date. Each row shows the coach photo, name,
 * subject and period, two identity badges, and a booking label whose text and background depend on
 * the booking counts. getView reuses recycled rows through a Butter Knife ViewHolder kept as the
 * row's tag.
 */
package com.talbelix.student.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.R;
import com.talbelix.student.bean.ClassListByDate;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class ClassListAdapter extends BaseAdapter {
	List<ClassListByDate.DataBean.ListBean> list;
	Context context;
	public ClassListAdapter(Context context,List<ClassListByDate.DataBean.ListBean> list)
	{
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and bound only when none is recycled; otherwise the holder saved
		// in the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coachinfo, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ClassListByDate.DataBean.ListBean listBean = list.get(position);

		String name_coach = listBean.getCoachName();
		String img_coach = listBean.getCoachPhoto();
		String Project = listBean.getSubjectName()+" "+listBean.getShortPeriodTime();
		int maxNum = listBean.getMaxNum();
		int appointmentNum = listBean.getAppointmentNum();
		if(!TextUtils.isEmpty(listBean.getIdentity())){
			// formatIdentity yields flags: index 0 shows iv_jinpai and index 1 shows iv_shijia. An
			// empty identity hides both, so a recycled row keeps no old badge.
			boolean[] booleen = TbUtil.formatIdentity(listBean.getIdentity());
			if(booleen[0]){
				holder.iv_jinpai.setVisibility(View.VISIBLE);
			}else {
				holder.iv_jinpai.setVisibility(View.GONE);
			}
			if(booleen[1]){
				holder.iv_shijia.setVisibility(View.VISIBLE);
			}else {
				holder.iv_shijia.setVisibility(View.GONE);
			}
		}else {
			holder.iv_jinpai.setVisibility(View.GONE);
			holder.iv_shijia.setVisibility(View.GONE);
		}


		GlideApp.with(context).load(TbUtil.getimgUrl(img_coach))
				.error(R.drawable.default_coach)
				.placeholder(R.drawable.default_coach).into(holder.imgCoach);
		holder.nameCoach.setText(name_coach);
		holder.Project.setText(Project);
		// A maxNum of 0 hides the label. Otherwise a class already booked, with isAppointment not
		// -1, shows 已预约; a full one, such as 5 of 5, shows 约满; anything else shows the count, such
		// as 约课（3/5）.
		if(maxNum!=0){
			holder.yuke.setVisibility(View.VISIBLE);

			if(listBean.getIsAppointment()!=-1){
				holder.yuke.setBackgroundResource(R.drawable.bg_qiandao);
				holder.yuke.setText("已预约");
			}else {
				if(maxNum==appointmentNum){
					holder.yuke.setBackgroundResource(R.drawable.bg_yuman);
					holder.yuke.setText("约满");
				}else {
					holder.yuke.setBackgroundResource(R.drawable.bg_yuke);
					holder.yuke.setText("约课（"+appointmentNum+"/"+maxNum+"）");
				}
			}

		}else {
			holder.yuke.setVisibility(View.GONE);
		}



		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.img_coach)
		ImageView imgCoach;
		@BindView(R.id.iv_jinpai)
		ImageView iv_jinpai;
		@BindView(R.id.iv_shijia)
		ImageView iv_shijia;
		@BindView(R.id.name_coach)
		TextView nameCoach;
		@BindView(R.id.Project)
		TextView Project;
		@BindView(R.id.yuke)
		TextView yuke;

		ViewHolder(View view) {

			ButterKnife.bind(this, view);
		}
	}
}
