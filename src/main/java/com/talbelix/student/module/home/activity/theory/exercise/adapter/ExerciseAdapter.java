/*
 * Shows one row per entry of a string array, pairing each label with the drawable at the same
 * index of a parallel int array, and passes row clicks to an optional listener along with the
 * row's position.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.MyHodler>{
    private Context mcontext;
    private String[] list;
    /**
     * Parallel to list: idlist[i] is the image resource shown with list[i], so it must be at least
     * as long as list or binding throws ArrayIndexOutOfBoundsException.
     */
    private int[] idlist;

    public ExerciseAdapter(Context mcontext,String[] list,int[] idlist) {
        this.mcontext=mcontext;
        this.list=list;
        this.idlist=idlist;
    }


    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.fragment_exercise_item, parent, false);
        MyHodler myHodler=new MyHodler(inflate,mListener);
        return myHodler;
    }
    @Override
    public int getItemCount() {
        return list.length;
    }


    @Override
    public void onBindViewHolder(MyHodler holder, int position) {
        //为item设置tag
        holder.itemView.setTag(position);
        // The position tag set just above is what onClick reads back as the index handed to the
        // listener.
        holder.tvxihuan.setText(list[position]);
        holder.iv1.setImageResource(idlist[position]);

    }
    //创建ViewHodler
    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvxihuan;
        private ImageView iv1;
        public MyHodler(View itemView,MyItemClickListener listen) {
            super(itemView);
            mListener=listen;
            tvxihuan= (TextView) itemView.findViewById(R.id.fragment_exercise_tv);
            iv1= (ImageView) itemView.findViewById(R.id.fragment_exercise_iv);
            itemView.setOnClickListener(this);
        }
        //条目的点击事件
        @Override
        public void onClick(View v) {
            // mListener is the adapter's field and is read at click time, so a listener set after
            // the holders were created is still used; with none set the click is ignored.
            if(mListener!=null){
                mListener.setOnItemClickListener(itemView,v, (Integer) v.getTag());
            }
        }
    }
    //定义条目点击接口
    public  interface MyItemClickListener{
        /**
         * Receives the row view, the clicked view (the same row here, since only itemView has this
         * click listener) and the row position.
         */
        void setOnItemClickListener(View itemView,View view, int i);
    }
    private MyItemClickListener mListener=null;
    //定义set方法
    public void setOnItemClickListener(MyItemClickListener listener){
        this.mListener=listener;
    }
}
