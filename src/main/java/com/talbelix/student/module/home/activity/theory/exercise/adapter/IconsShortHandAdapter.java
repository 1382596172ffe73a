/*
 * Shows one row per entry of the title array, each with a caption and four images that Glide loads
 * from fixed remote paths chosen by the row's position. onCreateViewHolder inflates a row and
 * builds a holder that listens for clicks on the whole row. onBindViewHolder stores the row
 * position in the row's tag, and the holder's onClick reads it back to report the tapped row. The
 * adapter's mListener field is shared by the adapter and every holder, and it is read at click
 * time. So a listener registered after rows exist still receives their clicks.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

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

import java.util.ArrayList;
import java.util.List;

/*类说明：常用图标  适配器*/
public class IconsShortHandAdapter extends RecyclerView.Adapter<IconsShortHandAdapter.MyHodler> {
    /**
     * Context used both to inflate rows and as the Glide request context for every image load.
     */
    private Context mcontext;
    /**
     * Row captions; its length is the item count, so every constructor must be given a non-null
     * array.
     */
    private String[] list;
    private Bitmap[] bitmapslist;
    private int[] idlist;
    private List<IconBean> iconbeanlist;
    private MyItemClickListener mListener = null;
    /**
     * Only list feeds the caption text and row count; the id array is just stored alongside it.
     */
    public IconsShortHandAdapter(Context mcontext, String[] list, int[] idlist) {
        this.mcontext = mcontext;
        this.list=list;
        this.idlist=idlist;
    }
    public IconsShortHandAdapter(Context mcontext, String[] list, Bitmap[] bitmapslist) {
        this.mcontext = mcontext;
        this.list=list;
        this.bitmapslist=bitmapslist;
    }
    public IconsShortHandAdapter(Context mcontext, String[] list, ArrayList<IconBean> iconlist) {
        this.mcontext = mcontext;
        this.list=list;
        this.iconbeanlist=iconlist;
    }
    public IconsShortHandAdapter(Context mcontext, String[] list) {
        this.mcontext = mcontext;
        this.list=list;
    }

   @Override
    public MyHodler onCreateViewHolder(ViewGroup parent,int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params while RecyclerView attaches it itself.
        View view= LayoutInflater.from(mcontext).inflate(R.layout.activity_icons_shorthand_item, parent,false);
        // Hands the listener current at creation time to the holder.
        MyHodler hodler=new MyHodler(view,mListener);
        return hodler;
    }
    @Override
    public void onBindViewHolder(MyHodler hodler, int position) {
        // Set on every bind so a recycled row reports its new position when clicked; onClick casts
        // this tag back to int.
        hodler.itemView.setTag(position);
        hodler.tvxihuan.setText(list[position]);
        // Position alone picks the image set: rows 0 to 4 each load four fixed images, and other
        // positions load none here.
        switch (position){
            case 0:
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_jg25.jpg").into(hodler.iv1);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_jl10.jpg").into(hodler.iv2);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_zl19.jpg").into(hodler.iv3);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_zlu2.jpg").into(hodler.iv4);
                break;
            case 1:
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_zsd1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_zsd4.jpg").into(hodler.iv2);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_zsd10.jpg").into(hodler.iv3);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_zsd11.jpg").into(hodler.iv4);
                break;
            case 2:
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_gnaj1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_gnaj2.jpg").into(hodler.iv2);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_gnaj4.jpg").into(hodler.iv3);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_gnaj5.jpg").into(hodler.iv4);
                break;
            case 3:
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_xbjjss1.png").into(hodler.iv1);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_xbjjss3.png").into(hodler.iv2);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_xbjjss2.png").into(hodler.iv3);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_xbjjss4.png").into(hodler.iv4);
                break;
            case 4:
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_jtsg1.jpg").into(hodler.iv1);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_jtsg3.jpg").into(hodler.iv2);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_jtsg11.jpg").into(hodler.iv3);
                Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/jtbz_jtsg12.jpg").into(hodler.iv4);
                break;
        }
    }
    @Override
    public int getItemCount() {
        return list.length;
    }
    /**
     * Non-static inner class, so mListener inside it names the adapter's field rather than a
     * holder copy.
     */
    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv1, iv2, iv3, iv4;
        private TextView tvxihuan;
        public MyHodler( View view ,MyItemClickListener listener) {
            super(view);
            // Assigns into the adapter's shared field the same value onCreateViewHolder read from
            // it.
            mListener=listener;
            tvxihuan = (TextView) view.findViewById(R.id.icons_sh_tv);
            iv1 = (ImageView) view.findViewById(R.id.icons_sh_iv_01);
            iv2 = (ImageView) view.findViewById(R.id.icons_sh_iv_02);
            iv3 = (ImageView) view.findViewById(R.id.icons_sh_iv_03);
            iv4 = (ImageView) view.findViewById(R.id.icons_sh_iv_04);
            // The holder itself handles taps anywhere on the row's root view.
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // With no listener registered, taps are ignored.
            if(mListener!=null){
                // The click listener sits on the root view, so itemView and v are the same view; a
                // tap on the third row passes position 2 from the tag.
                mListener.setOnItemClickListener(itemView,v,(int)v.getTag());
            }
        }
    }
    /**
     * Callback for row taps despite its setter-like method name: receives the row view, the
     * clicked view and the row position.
     */
    public interface MyItemClickListener{
        void setOnItemClickListener( View itemView, View itemView1, int pos );
    }

    /**
     * Takes effect for rows already on screen too, because onClick reads this field at tap time.
     */
    public void setOnItemClickListener(MyItemClickListener listener){
        this.mListener=listener;
    }

}
