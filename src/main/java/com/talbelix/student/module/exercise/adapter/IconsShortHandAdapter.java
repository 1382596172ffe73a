/*
 * Renders a RecyclerView of rows. Each row shows a title from the string array unchanged and four
 * images that Glide loads from URLs formed by appending fixed file names to
 * ActivityUtil.Base_Image_Url. A switch covering positions 0 through 4 picks those names. The
 * constructors differ only in which extra array or list they store alongside the titles; binding
 * and counting read just the titles. Row clicks are reported through the position tag on each
 * bound view, which the holder's click handler reads back.
 */
package com.talbelix.student.module.exercise.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbelix.student.R;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class IconsShortHandAdapter extends RecyclerView.Adapter<IconsShortHandAdapter.MyHodler>{

    private Context mcontext;
    /**
     * Every constructor sets this, and its length is the row count, so rows past index 4 get a
     * title but no images from this adapter.
     */
    private String[] list;
    private int[] idlist;
    private List<IconBean> iconbeanlist;
    private Bitmap[] bitmapslist;

    public IconsShortHandAdapter(Context mcontext, String[] list, int[] idlist){
        this.mcontext = mcontext;
        this.list = list;
        this.idlist = idlist;
    }

    public IconsShortHandAdapter(Context mcontext, String[] list, Bitmap[] bitmapslist){
        this.mcontext = mcontext;
        this.list = list;
        this.bitmapslist = bitmapslist;
    }

    public IconsShortHandAdapter(Context mcontext, String[] list, ArrayList<IconBean> iconbeanlist){
        this.mcontext = mcontext;
        this.list = list;
        this.iconbeanlist = iconbeanlist;
    }

    public IconsShortHandAdapter(Context mcontext, String[] list){
        this.mcontext = mcontext;
        this.list = list;
    }

    public interface MyItemClickListener {
        void setOnItemClickListener(View parent, View v, int position);
    }
    /**
     * Read by the holder only at click time, so setting a new listener takes effect for rows
     * already created.
     */
    private MyItemClickListener mListener = null;
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public IconsShortHandAdapter.MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_icons_shorthand_item,parent,false);
        return new MyHodler(view, mListener);
    }

    @Override
    public void onBindViewHolder(IconsShortHandAdapter.MyHodler hodler, int position) {
        // The position tag is what onClick unboxes to report the tapped row, so it must be set
        // before the row can be tapped.
        hodler.itemView.setTag(position);
        hodler.tvxihuan.setText(list[position]);
        // Unlike the numbered variant, the title here gets no ordinal prefix. Positions above 4
        // match no case, and their four ImageViews are left untouched by this method.
        switch (position){
            case 0:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jg25.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jl10.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zl19.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zlu2.jpg").into(hodler.iv4);
                break;
            case 1:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsd1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsd4.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsd10.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_zsd11.jpg").into(hodler.iv4);
                break;
            case 2:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_gnaj1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_gnaj2.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_gnaj4.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_gnaj5.jpg").into(hodler.iv4);
                break;
            case 3:
                // This case loads .png files where the others load .jpg; Glide decodes either kind
                // from the same URL prefix.
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_xbjjss1.png").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_xbjjss3.png").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_xbjjss2.png").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_xbjjss4.png").into(hodler.iv4);
                break;
            case 4:
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jtsg1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jtsg3.jpg").into(hodler.iv2);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jtsg11.jpg").into(hodler.iv3);
                Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + "jtbz_jtsg12.jpg").into(hodler.iv4);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tvxihuan;
        private ImageView iv1,iv2,iv3,iv4;

        public MyHodler(View view, MyItemClickListener listener) {
            super(view);
            // Writes back the adapter's own field with the value onCreateViewHolder just read from
            // it.
            mListener = listener;
            tvxihuan = (TextView) view.findViewById(R.id.icons_sh_tv);
            iv1 = (ImageView) view.findViewById(R.id.icons_sh_iv_01);
            iv2 = (ImageView) view.findViewById(R.id.icons_sh_iv_02);
            iv3 = (ImageView) view.findViewById(R.id.icons_sh_iv_03);
            iv4 = (ImageView) view.findViewById(R.id.icons_sh_iv_04);
            // Registering on the row view makes v in onClick identical to itemView, which holds
            // the Integer position tag.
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
