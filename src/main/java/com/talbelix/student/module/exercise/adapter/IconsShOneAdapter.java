/*
 * Renders a RecyclerView of numbered rows. Each row shows a zero-padded ordinal joined to a title
 * from the string array, plus four images that Glide loads from URLs built by appending fixed file
 * names to ActivityUtil.Base_Image_Url. A switch on position chooses the file names and covers
 * positions 0 through 11. Each bound row view carries its position as a tag, and the holder's
 * click handler reads that tag back to report the tapped row to the listener registered through
 * setOnItemClickListener.
 */
package com.talbelix.student.module.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbelix.student.R;
import com.talbelix.student.utils.ActivityUtil;

public class IconsShOneAdapter extends RecyclerView.Adapter<IconsShOneAdapter.MyHodler>{

    /**
     * Used both to inflate rows and as the Glide request scope, so Glide ties each image load to
     * this context.
     */
    private Context mcontext;
    /**
     * Row titles; their length sets the row count, so both constructors must be given a non-null
     * array.
     */
    private String[] list;
    private int[] idlist;
    public IconsShOneAdapter(Context mcontext, String[] list, int[] idlist){
        this.mcontext = mcontext;
        this.list = list;
        this.idlist = idlist;
    }

    public IconsShOneAdapter(Context mcontext, String[] list){
        this.mcontext = mcontext;
        this.list = list;
    }

    public interface MyItemClickListener {
        void setOnItemClickListener(View parent, View v, int position);
    }
    /**
     * The holder's onClick reads this field when the tap happens, not when the holder is created,
     * so replacing the listener later also affects rows already on screen.
     */
    private MyItemClickListener mListener = null;
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public IconsShOneAdapter.MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_icons_shorthand_item,parent,false);
        return new MyHodler(view, mListener);
    }

    @Override
    public void onBindViewHolder(IconsShOneAdapter.MyHodler hodler, int position) {
        // Store the position so onClick can recover it from the tapped view; a recycled holder
        // gets its tag overwritten each time it is rebound.
        hodler.itemView.setTag(position);
        //序号不足两位时前面补0
        int zong=position + 1;
        // Example: position 0 gives zong 1 and the text "01" followed by the title, while position
        // 9 gives 10, which is printed without padding.
        if (zong<10){
            hodler.tvxihuan.setText("0"+zong + list[position]);
        }else{
            hodler.tvxihuan.setText(zong + list[position]);
        }
        // Every case fills the four slots in order iv1 to iv4. Positions past 11 match no case, so
        // this method leaves the four ImageViews as they were.
        switch (position){
            case 0:
                // Each into call starts an asynchronous load, and Glide cancels any earlier
                // request aimed at the same ImageView, so fast rebinding of a recycled row shows
                // only the latest images.
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jl3.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jl6.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jl16.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jl29.jpg").into(hodler.iv4);
                break;
            case 1:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jg1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jg10.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jg22.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jg25.jpg").into(hodler.iv4);
                break;
            case 2:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zl1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zl7.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zl11.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zl14.jpg").into(hodler.iv4);
                break;
            case 3:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zlu1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zlu7.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zlu80.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zlu85.jpg").into(hodler.iv4);
                break;
            case 4:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_lyq1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_lyq2.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_lyq3.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_lyq18.jpg").into(hodler.iv4);
                break;
            case 5:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsg6.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsg9.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsg14.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsg18.jpg").into(hodler.iv4);
                break;
            case 6:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbz5.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbz7.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbz8.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbz16.jpg").into(hodler.iv4);
                break;
            case 7:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jzbx22.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jzbx11.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jzbx14.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jzbx20.jpg").into(hodler.iv4);
                break;
            case 8:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jgbx2.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jgbx6.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jgbx8.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jgbx11.jpg").into(hodler.iv4);
                break;
            case 9:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsbx3.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsbx12.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsbx22.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsbx47.jpg").into(hodler.iv4);
                break;
            case 10:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsgsl1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsgsl2.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsgsl10.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_dlsgsl14.jpg").into(hodler.iv4);
                break;
            case 11:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbx1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbx2.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbx3.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_qtbx5.jpg").into(hodler.iv4);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the titles, not the twelve switch cases, so a longer array yields rows
        // with text but no images set here.
        return list.length;
    }

    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tvxihuan;
        private ImageView iv1,iv2,iv3,iv4;

        public MyHodler(View view, MyItemClickListener listener) {
            super(view);
            // This writes the adapter's own listener field with the value read from that same
            // field in onCreateViewHolder, leaving it unchanged.
            mListener = listener;
            tvxihuan = (TextView) view.findViewById(R.id.icons_sh_tv);
            iv1 = (ImageView) view.findViewById(R.id.icons_sh_iv_01);
            iv2 = (ImageView) view.findViewById(R.id.icons_sh_iv_02);
            iv3 = (ImageView) view.findViewById(R.id.icons_sh_iv_03);
            iv4 = (ImageView) view.findViewById(R.id.icons_sh_iv_04);
            // The click listener sits on the row view itself, so v in onClick is the same object
            // as itemView and carries the position tag.
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The cast unboxes the Integer tag, so it relies on onBindViewHolder having tagged
                // this row.
                mListener.setOnItemClickListener(itemView,v, (int)v.getTag());
            }
        }

    }


}
