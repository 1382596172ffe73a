/*
 * Lets the banner library load each page's image through Glide into the given ImageView, scaled
 * with center crop.
 */
package com.talbelix.student.widget;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图（Banner）的图片加载器：用 GlideApp 把每页的图片地址加载进 ImageView，铺满显示。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context).load(path).into(imageView);
    }
}
