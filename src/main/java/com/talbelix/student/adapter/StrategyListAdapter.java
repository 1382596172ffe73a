/*
 * Feeds strategy list entries to a classic ListView-style adapter, one inflated item_strategy row
 * per entry. The entries start empty and are swapped in wholesale by GetList, which also asks the
 * list to redraw. getView reuses recycled rows through a holder kept in the row's tag, then fills
 * the name, cover image, click count and like count from the entry at that position.
 */
package com.talbelix.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.R;
import com.talbelix.student.bean.StrategyList;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class StrategyListAdapter extends BaseAdapter {

    Context context;

    /**
     * Starts as an empty list so getCount returns 0 before any data has arrived.
     */
    List<StrategyList.DataBean.ListBean> beans = new ArrayList<>();

    public StrategyListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // bound holder is stored in the tag. Otherwise the holder is taken back from the tag,
        // which avoids looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_strategy, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder  = (ViewHolder) convertView.getTag();
        }
        StrategyList.DataBean.ListBean bean = beans.get(position);
        holder.nameStrategy.setText(bean.getStrategyName());
        // The cover path goes through TbUtil.getimgUrl first, and if loading fails the
        // default_school drawable is shown instead.
        GlideApp.with(context).load(TbUtil.getimgUrl(bean.getTitleCover())).error(R.drawable.default_school).into(holder.imgStrategy);
        // Prefixing with "" turns the count into text, so setText never receives an int, which it
        // would treat as a string resource id.
        holder.TvSee.setText("" + bean.getClickCount());
        holder.TvLike.setText("" + bean.getLikeCount());
        return  convertView;
    }

    public void GetList(List<StrategyList.DataBean.ListBean> beans) {
        // The given list is kept by reference rather than copied, and notifyDataSetChanged makes
        // the list view call getCount and getView again.
        this.beans = beans;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.img_strategy)
        ImageView imgStrategy;
        @BindView(R.id.name_strategy)
        TextView nameStrategy;
        @BindView(R.id.eye_strategy)
        ImageView eyeStrategy;
        @BindView(R.id.Tv_See)
        TextView TvSee;
        @BindView(R.id.like_strategy)
        ImageView likeStrategy;
        @BindView(R.id.Tv_Like)
        TextView TvLike;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
