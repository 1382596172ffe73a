/*
 * Shows student messages in a BaseAdapter list, one row per DataBean. getView inflates
 * item_message_fragment only when no row is offered for reuse, keeps a ButterKnife-bound
 * ViewHolder in the view's tag, then fills the text, the read state and an icon chosen by the
 * value given to setType. getCount and getView read the caller's list directly, so it must not be
 * null.
 */
package com.talbelix.student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.R;
import com.talbelix.student.bean.StudentMsgList;

import java.util.List;

public class MyMessageListAdapter extends BaseAdapter {
    List<StudentMsgList.DataBean> list;
    Context context;
    /**
     * Chooses the icon for every row: 0 gives ic_jiaxiao_msg and any other value ic_system_msg. It
     * stays 0 until setType is called.
     */
    private int type;

    public MyMessageListAdapter(Context context, List<StudentMsgList.DataBean> list1) {
        this.context = context;
        this.list = list1;
    }

    /**
     * Takes effect only on rows bound after the call; rows already shown keep their icon until
     * getView runs for them again.
     */
    public void setType(int type) {
        this.type = type;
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
        // The id is just the position, so item 3 has id 3 whatever message it holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. Inflating with attachToRoot false
        // leaves adding the row to the list itself, and the tag keeps the holder for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_fragment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudentMsgList.DataBean bean = list.get(position);
        holder.MessageTitle.setText(bean.getContent());
        // isRead 0 is treated as unread: the right-hand marker shows and the title is black. Any
        // other value hides the marker with GONE, so it takes no space, and greys the title. Both
        // branches set both properties, so a reused row never keeps the previous message's state.
        if (bean.getIsRead() == 0) {
            holder.iv_msg_right.setVisibility(View.VISIBLE);
            holder.MessageTitle.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.iv_msg_right.setVisibility(View.GONE);
            holder.MessageTitle.setTextColor(Color.parseColor("#666666"));
        }
        holder.MsgTime.setText(bean.getDate());
        if (type == 0) {
            holder.MessageIcon.setBackgroundResource(R.mipmap.ic_jiaxiao_msg);
        } else {
            holder.MessageIcon.setBackgroundResource(R.mipmap.ic_system_msg);
        }

        return convertView;
    }

    /**
     * Holds the four row views. The constructor binds them by id once, so getView can reuse them
     * without repeated lookups.
     */
    static class ViewHolder {
        @BindView(R.id.Message_icon)
        ImageView MessageIcon;
        @BindView(R.id.Message_title)
        TextView MessageTitle;
        @BindView(R.id.MsgTime)
        TextView MsgTime;
        @BindView(R.id.iv_msg_right)
        ImageView iv_msg_right;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
