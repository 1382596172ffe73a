package com.talbelix.student.widget;

import android.content.Context;
import android.widget.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The preview library's image loader: loads each previewed image with Glide.
 */
public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // GlideApp is generated from StudentGlideModule, so previews use the app's OkHttp client.
        GlideApp.with(context).load(path).into(imageView);
    }
}
