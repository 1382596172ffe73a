/*
 * Shows rows in a RecyclerView, each pairing a label from a string array with a drawable resource
 * id at the same index of a parallel int array. onBindViewHolder tags each row view with its
 * position, and the holder's click handler reads that tag back to tell the listener which row was
 * tapped.
 */
package com.talbelix.student.module.exercise.adapter;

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
    private int[] idlist;
    public ExerciseAdapter(Context mcontext,String[] list,int[] idlist){
        this.mcontext = mcontext;
        this.list = list;
        this.idlist = idlist;
    }

    public interface MyItemClickListener {
        void setOnItemClickListener(View parent,View v, int position);
    }
    /**
     * Holders read this field at click time rather than copying it, so a listener set after rows
     * exist still receives their clicks.
     */
    private MyItemClickListener mListener = null;
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ExerciseAdapter.MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.fragment_exercise_item,parent,false);
        return new MyHodler(view, mListener);
    }

    @Override
    public void onBindViewHolder(ExerciseAdapter.MyHodler hodler, int position) {
        // The position is stored as an Integer tag; onClick unboxes it, so it must be set before
        // any tap.
        hodler.itemView.setTag(position);
        hodler.tvxihuan.setText(list[position]);
        hodler.iv1.setImageResource(idlist[position]);
    }

    @Override
    public int getItemCount() {
        // The row count follows the labels, so idlist needs at least as many entries or binding
        // throws ArrayIndexOutOfBoundsException.
        return list.length;
    }

    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tvxihuan;
        private ImageView iv1;

        public MyHodler(View view, MyItemClickListener listener) {
            super(view);
            // This writes the adapter's own field; the value passed in was read from that same
            // field, so it stays unchanged.
            mListener = listener;
            tvxihuan = (TextView) view.findViewById(R.id.fragment_exercise_tv);
            iv1 = (ImageView) view.findViewById(R.id.fragment_exercise_iv);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.setOnItemClickListener(itemView,v, (int)v.getTag());
            }
        }

    }

}
