/*
 * Lists IconBean entries, each row showing the bean's title and one image that Glide loads from a
 * fixed base path followed by the bean's icon file name. Row count and binding both come from
 * iconlist, which only the two-argument constructor sets. Clicks follow the same path as in the
 * shorthand adapter: the position is tagged at bind time and reported through the shared
 * mListener. A private helper can also decode a Bitmap from a file in the app's assets.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/*类说明：常用图标二级页面  适配器*/
public class IconsTwoAdapter extends RecyclerView.Adapter<IconsTwoAdapter.MyHodler> {
    private Context mcontext;
    private String[] list;
    private int[] idlist;
    /**
     * Source of every row's title, icon name and of the item count.
     */
    private ArrayList<IconBean> iconlist;
    private MyItemClickListener mListener = null;
    /**
     * Stores titles and ids only; iconlist stays null with this constructor.
     */
    public IconsTwoAdapter(Context mcontext, String[] list, int[] idlist) {
        this.mcontext = mcontext;
        this.list=list;
        this.idlist=idlist;
    }
    public IconsTwoAdapter(Context mcontext, ArrayList<IconBean> iconlist) {
        this.mcontext = mcontext;
        this.iconlist=iconlist;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mcontext).inflate(R.layout.activity_icons_sh_two_item, parent,false);
        MyHodler hodler=new MyHodler(view,mListener);
        return hodler;
    }
    @Override
    public void onBindViewHolder(MyHodler hodler, int position) {
        // Position tag read by onClick; refreshed on each bind so recycled rows report correctly.
        hodler.itemView.setTag(position);
        hodler.tvxihuan.setText(iconlist.get(position).getTitle());
        // The icon value is appended directly to the base path, so it must already be a relative
        // file name such as one ending in .jpg or .png.
        Glide.with(mcontext).load("http://203.0.113.10:9001/files/lexiang/lxImages/"+iconlist.get(position).getIcon()).into(hodler.iv1);


    }
    @Override
    public int getItemCount() {
        return iconlist.size();
    }
    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv1;
        private TextView tvxihuan;
        public MyHodler( View view ,MyItemClickListener listener) {
            super(view);
            // mListener here is the adapter's field, reassigned to the value it already held when
            // the holder was built.
            mListener=listener;
            tvxihuan = (TextView) view.findViewById(R.id.icons_sh_two_tv);
            iv1 = (ImageView) view.findViewById(R.id.icons_sh_two_iv);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener is registered.
            if(mListener!=null){
                mListener.setOnItemClickListener(itemView,v,(int)v.getTag());
            }
        }
    }
    public interface MyItemClickListener{
        void setOnItemClickListener( View itemView, View itemView1, int pos );
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mListener=listener;
    }
    /**
     * Opens the named asset and decodes it into a Bitmap. It returns null when the open fails,
     * after printing the stack trace, or when BitmapFactory cannot decode the stream.
     */
    private Bitmap getImageFromAssetsFile(Context mcontext, String fileName) {
        Bitmap image = null;
        AssetManager am = mcontext.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

}
