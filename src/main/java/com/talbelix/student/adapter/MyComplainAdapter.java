/*
 * Lists complaint targets grouped by a header word, each row showing the word, a school name and a
 * complaint hotline. getView reuses the holder stored in the row's tag. It shows the header only
 * where a new group starts, which relies on the list being ordered so that equal words sit
 * together. The adapter listens to every row's phone button itself and forwards taps to the
 * Callback given to the constructor.
 */
package com.talbelix.student.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.bean.MyComplain;

import java.util.List;

public class MyComplainAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;

    private List<MyComplain> list;
    private Callback mCallback;

    public MyComplainAdapter(Context context, List<MyComplain> list,Callback callback) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_my_complain, null);
            holder.tv_word = (TextView) convertView.findViewById(R.id.tv_word);
            holder.tv_school_name = (TextView) convertView.findViewById(R.id.tv_school_name);
            holder.iv_phone=(Button) convertView.findViewById(R.id.iv_phone);
            holder.tv_complan_phone = (TextView) convertView.findViewById(R.id.tv_complan_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //把展示的headerWord赋值到控件上
        String headerWord = list.get(position).getHeaderWord();
        holder.tv_word.setText(headerWord);
        holder.tv_school_name.setText(list.get(position).getName());
        // An empty or null phone leaves the hotline text blank instead of showing the label alone.
        holder.tv_complan_phone.setText(TextUtils.isEmpty(list.get(position).getPhone())?"":("投诉热线："+list.get(position).getPhone()));
        //这句的作用就是第一个字母相同的item只会展示一个
        if(position == 0){
            //第一个一定会有的
            holder.tv_word.setVisibility(View.VISIBLE);
        }else{
            // Compares with the previous item, so the words A, A, B show the header on the first
            // and third rows and hide it on the second.
            if(headerWord.equals(list.get(position - 1).getHeaderWord())){
                holder.tv_word.setVisibility(View.GONE);
            }else{
                //显示
                holder.tv_word.setVisibility(View.VISIBLE);
            }
        }
        // The tag is reset to the current position on every bind. In click, the Callback can read
        // view.getTag() to tell which row's button was pressed, even on a recycled row.
        holder.iv_phone.setOnClickListener(this);
        holder.iv_phone.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        mCallback.click(view);
    }

    private class ViewHolder{
        private TextView tv_word,tv_school_name,tv_complan_phone;
        private Button iv_phone;
    }

    public interface Callback{
        void click(View v);
    }
}
