/*
 * Supplies the image loading that the Matisse picker calls through ImageEngine. Thumbnails and
 * previews both go through GlideApp, each with its own sizing.
 */
package com.talbelix.student.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;
import com.talbelix.student.widget.GlideApp;

/**
 * Matisse 选图界面的图片引擎：缩略图和大图都用 GlideApp（Glide 4）加载。
 */
public class Glide4Engine implements ImageEngine {

    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a single frame, so an animated GIF shows as a still image. override
        // with resize on both sides, plus centerCrop, fills a square cell.
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // This reuses loadThumbnail, so GIF thumbnails are still images as well.
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter scales the whole image to fit within resizeX by resizeY without cropping, and
        // HIGH priority puts this preview ahead of lower-priority loads.
        GlideApp.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif keeps the animation frames so the preview plays.
        GlideApp.with(context)
                .asGif()
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    public boolean supportAnimatedGif() {
        // Tells Matisse that this engine can show animated GIFs.
        return true;
    }
}
