package com.talbelix.student.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.talbelix.student.util.RetrofitFactory;

import java.io.InputStream;

/**
 * Glide's compiler generates GlideApp in this package from this module. Images load through the
 * app's OkHttp client, so they come from the configured server.
 */
@GlideModule
public final class StudentGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace, not append, drops Glide's default URL loader, so every GlideUrl load goes
        // through this shared client with its settings.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(RetrofitFactory.getClient()));
    }
}
