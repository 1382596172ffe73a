/*
 * A plain BaseAdapter listing complaint entries with a name, an optional phone line and a header
 * word shown only where it differs from the row above, so grouping depends on the list being
 * ordered by header word. Rows reuse a ViewHolder kept in the view tag. The adapter listens to
 * every row's button and passes the clicked View to the Callback given at construction, with the
 * row position in the button's tag.
 */
package com.talbelix.student.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.module.home.model.MyComplain;

import java.util.List;

public class MyComplainAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;
    private List<MyComplain> list;
    private Callback mCallback;

    public MyComplainAdapter(Context context, List<MyComplain> list, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.mCallback = callback;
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
        // The position doubles as the id; nothing from the entry is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_my_complain, null);
            holder.tv_word = (TextView) convertView.findViewById(R.id.tv_word);
            holder.tv_school_name = (TextView) convertView.findViewById(R.id.tv_school_name);
            holder.iv_phone = (Button) convertView.findViewById(R.id.iv_phone);
            holder.tv_complan_phone = (TextView) convertView.findViewById(R.id.tv_complan_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String currentWord = list.get(position).getHeaderWord();
        holder.tv_word.setText(currentWord);

        holder.tv_school_name.setText(list.get(position).getName());
        // An empty or null phone gives empty text; otherwise a fixed label precedes the number.
        holder.tv_complan_phone.setText(TextUtils.isEmpty(list.get(position).getPhone()) ? ""
                : "投诉热线：" + list.get(position).getPhone());
        // Example: header words A, A, B show the header on rows 0 and 2 and hide it on row 1; row
        // 0 always shows it.
        if (position == 0) {
            holder.tv_word.setVisibility(View.VISIBLE);
        } else {
            String preWord = list.get(position - 1).getHeaderWord();
            if (currentWord.equals(preWord)) {
                holder.tv_word.setVisibility(View.GONE);
            } else {
                holder.tv_word.setVisibility(View.VISIBLE);
            }
        }

        // The position tag is rewritten on every bind because the button belongs to a reused row;
        // a Callback reading getTag() gets the row currently shown, not the one the view was first
        // made for.
        holder.iv_phone.setOnClickListener(this);
        holder.iv_phone.setTag(position);

        return convertView;
    }


    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }

    private class ViewHolder {
        private TextView tv_word;
        private TextView tv_school_name;
        private Button iv_phone;
        private TextView tv_complan_phone;
    }

    public interface Callback {
        void click(View v);
    }
}
