/*
 * Lists icons in a RecyclerView, one row per IconBean entry. Each row shows the entry's title as
 * text, and Glide loads the image from the entry's icon file name appended to
 * ActivityUtil.Base_Image_Url. Each bound row keeps its position as a tag, and the holder's click
 * handler passes that position to the listener registered through setOnItemClickListener.
 */
package com.talbelix.student.module.exercise.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class IconsTwoAdapter extends RecyclerView.Adapter<IconsTwoAdapter.MyHodler>{

    private Context mcontext;
    private String[] list;
    private int[] idlist;
    /**
     * Both onBindViewHolder and getItemCount read this list, and only the two-argument constructor
     * assigns it, so these methods depend on that constructor.
     */
    private ArrayList<IconBean> iconlist;

    public IconsTwoAdapter(Context mcontext, String[] list, int[] idlist){
        this.mcontext = mcontext;
        this.list = list;
        this.idlist = idlist;
    }

    public IconsTwoAdapter(Context mcontext,ArrayList<IconBean> iconlist){
        this.mcontext = mcontext;
        this.iconlist = iconlist;
    }

    public interface MyItemClickListener {
        void setOnItemClickListener(View parent, View v, int position);
    }
    private MyItemClickListener mListener = null;
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public IconsTwoAdapter.MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_icons_sh_two_item,parent,false);
        return new MyHodler(view, mListener);
    }

    @Override
    public void onBindViewHolder(IconsTwoAdapter.MyHodler hodler, int position) {
        hodler.itemView.setTag(position);
        hodler.tvxihuan.setText(iconlist.get(position).getTitle());
        // The title is set at once, while Glide loads the image asynchronously, so the text can
        // appear before the icon.
        Glide.with(mcontext).load(ActivityUtil.Base_Image_Url + iconlist.get(position).getIcon()).into(hodler.iv1);
    }

    @Override
    public int getItemCount() {
        return iconlist.size();
    }

    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tvxihuan;
        private ImageView iv1;

        public MyHodler(View view, MyItemClickListener listener) {
            super(view);
            // Assigns the adapter's listener field the value it already held when
            // onCreateViewHolder passed it in.
            mListener = listener;
            tvxihuan = (TextView) view.findViewById(R.id.icons_sh_two_tv);
            iv1 = (ImageView) view.findViewById(R.id.icons_sh_two_iv);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The tag set in onBindViewHolder is unboxed here to give the position of the
                // tapped row.
                mListener.setOnItemClickListener(itemView,v, (int)v.getTag());
            }
        }

    }
    /**
     * Opens the named file from the app's assets and decodes it into a Bitmap. An IOException is
     * printed and null is returned, and a stream BitmapFactory cannot decode also yields null.
     */
    private Bitmap getImageFromAssetsFile(Context context, String fileName){
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try{
            InputStream is = am.open(fileName);
            image= BitmapFactory.decodeStream(is);
            is.close();
        }catch (IOException e){
            e.printStackTrace();
        }

        return image;
    }

}
