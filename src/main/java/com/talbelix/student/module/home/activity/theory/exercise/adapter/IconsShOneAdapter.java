/*
 * Lists numbered entries from a string array. Each row shows a title with a two-digit number in
 * front and four images fetched over the network with Glide, and the row position picks which
 * images. Positions 0 through 11 each have their own four remote files; at any other position the
 * image views are left untouched. Row clicks go to an optional listener together with the row
 * position, which is read from the tag set during binding.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbelix.student.R;

public class IconsShOneAdapter extends RecyclerView.Adapter<IconsShOneAdapter.MyHodler>{
    private Context mcontext;
    private String[] list;
    private int[] idlist;

    public IconsShOneAdapter(Context mcontext,String[] list,int[] idlist) {
        this.mcontext=mcontext;
        this.list=list;
        this.idlist=idlist;
    }

    public IconsShOneAdapter(Context mcontext,String[] list) {
        this.mcontext=mcontext;
        this.list=list;
    }


    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder finds its title and its four image slots once, here; binding later only
        // fills them.
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.activity_icons_shorthand_item, parent, false);
        MyHodler myHodler=new MyHodler(inflate,mListener);
        return myHodler;
    }
    @Override
    public int getItemCount() {
        // The row count comes from list alone, so rows past position 11 still appear but match no
        // case in the switch below.
        return list.length;
    }


    @Override
    public void onBindViewHolder(MyHodler holder, int position) {
        //为item设置tag
        holder.itemView.setTag(position);

        // Numbers start at 1 and get a leading zero below 10. Position 0 with list[0] "A" gives
        // "01A", position 8 gives "09", and position 9 gives "10". The number is joined straight
        // to the text with no separator.
        if(position+1 < 10){
            holder.tvxihuan.setText("0"+(position+1)+list[position]);
        }else {
            holder.tvxihuan.setText((position+1)+list[position]);
        }
        // Each case requests four files from the same remote base path, one for each of iv1, iv2,
        // iv3 and iv4. Glide loads them asynchronously and replaces any earlier request on the
        // same view, which matters because recycled rows are bound again at a new position.
        switch (position){
            case 0:
                // Glide.with(mcontext) ties the request to the context the adapter was built with,
                // not to the row view.
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jl3.jpg").into(holder.iv1);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jl6.jpg").into(holder.iv2);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jl16.jpg").into(holder.iv3);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jl29.jpg").into(holder.iv4);
                // Without this break the next case's loads would also run and overwrite these four
                // slots.
                break;
            // From here on every case follows the same pattern: the base path plus a file name,
            // loaded into iv1, iv2, iv3 and iv4 in that order.
            case 1:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jg1.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jg10.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jg22.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jg25.jpg").into(holder.iv4);
                break;
            case 2:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zl1.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zl7.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zl11.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zl14.jpg").into(holder.iv4);
                break;
            case 3:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zlu1.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zlu7.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zlu80.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zlu85.jpg").into(holder.iv4);
                break;
            case 4:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_lyq1.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_lyq2.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_lyq3.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_lyq18.jpg").into(holder.iv4);
                break;
            case 5:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsg6.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsg9.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsg14.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsg18.jpg").into(holder.iv4);
                break;
            case 6:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbz5.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbz7.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbz8.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbz16.jpg").into(holder.iv4);
                break;
            // Slot order follows the code, not the numbers in the file names: here the file ending
            // in 22 goes to iv1, before the one ending in 11.
            case 7:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jzbx22.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jzbx11.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jzbx14.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jzbx20.jpg").into(holder.iv4);
                break;
            case 8:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jgbx2.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jgbx6.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jgbx8.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_jgbx11.jpg").into(holder.iv4);
                break;
            case 9:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zsbx3.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zsbx12.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zsbx22.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_zsbx47.jpg").into(holder.iv4);
                break;
            // Case 10 is the first row with a two-digit number; its title is "11" followed by
            // list[10].
            case 10:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsgsl1.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsgsl2.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsgsl10.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_dlsgsl14.jpg").into(holder.iv4);
                break;
            // Case 11 is the last row with images, and it is reached only when list has at least
            // 12 entries.
            case 11:
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbx1.jpg").into(holder.iv1);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbx2.jpg").into(holder.iv2);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbx3.jpg").into(holder.iv3);
            Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+"jtbz_qtbx5.jpg").into(holder.iv4);
                break;
        }

    }
    //创建ViewHodler
    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Title view, filled with the padded row number followed by the list text.
         */
        private TextView tvxihuan;
        private ImageView iv1;
        private ImageView iv2;
        private ImageView iv3;
        private ImageView iv4;
        /**
         * The listener argument is written to the adapter's own mListener field, since this is an
         * inner class, and onClick reads that same field.
         */
        public MyHodler(View itemView, MyItemClickListener listen) {
            super(itemView);
            mListener=listen;
            tvxihuan= (TextView) itemView.findViewById(R.id.icons_sh_tv);
            iv1= (ImageView) itemView.findViewById(R.id.icons_sh_iv_01);
            iv2= (ImageView) itemView.findViewById(R.id.icons_sh_iv_02);
            iv3= (ImageView) itemView.findViewById(R.id.icons_sh_iv_03);
            iv4= (ImageView) itemView.findViewById(R.id.icons_sh_iv_04);
            itemView.setOnClickListener(this);
        }
        //条目的点击事件
        @Override
        public void onClick(View v) {
            if(mListener!=null){
                // v is the row itself, so its tag is the Integer position set in onBindViewHolder.
                // The unboxing cast depends on binding having run before any click.
                mListener.setOnItemClickListener(itemView,v, (Integer) v.getTag());
            }
        }
    }
    //定义条目点击接口
    public  interface MyItemClickListener{
        /**
         * Receives the row view, the clicked view (the same row, since only itemView gets this
         * listener) and the row position.
         */
        void setOnItemClickListener(View itemView,View view, int i);
    }
    private IconsShOneAdapter.MyItemClickListener mListener=null;
    //定义set方法
    public void setOnItemClickListener(MyItemClickListener listener){
        // Can be called before or after the list is shown, because onClick reads this field at
        // click time.
        this.mListener=listener;
    }
}
