/*
 * Base activity that applies a saved day, night or eye-care theme before its layout exists, then
 * runs a fixed startup sequence. onCreate sets the theme and status-bar tint from stored
 * preferences, inflates getLayout(), binds views, then calls initView, getData and initListener in
 * that order. onResume and onPause report page timing through MobclickAgent, and a helper decodes
 * bitmaps from the app's assets.
 */
package com.talbelix.student.module.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.talbelix.student.R;
import com.talbelix.student.util.SharedPreferencesUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * @description:activity 基类
 */
public abstract class BaseThemeActivity extends FragmentActivity {
    protected String TAG = this.getClass().getSimpleName();
    protected int total;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Status-bar color; only themes 1 and 2 assign it, so for theme 0 or any other stored
        // value it stays 0.
        int mask = 0;
        boolean flag = SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme");
        // setTheme must run before super.onCreate and setContentView so the chosen style applies
        // to the inflated views.
        if (flag) {
            int theme = SharedPreferencesUtil.getInstance().getInt("setting_theme", 0);
            if (theme == 1) {

                setTheme(R.style.AppTheme_night);
                mask = ContextCompat.getColor(this, R.color.night_mask);
            } else if (theme == 2) {

                setTheme(R.style.AppTheme_eyes);
                mask = ContextCompat.getColor(this, R.color.eyes_mask);
            } else if (theme == 0) {

                setTheme(R.style.AppTheme_day);
                ContextCompat.getColor(this, R.color.white);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding needs the content view in place, so it follows setContentView.
        ButterKnife.bind(this);
        if (SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            StatusBarUtil.setColor(this, mask);
        }
        initView();

        getData();

        initListener();
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void getData();

    public abstract void initListener();

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the simple class name, so each subclass reports as its own page, and
        // onPause ends that same page name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Returns null when opening the asset throws IOException, or when BitmapFactory cannot decode
     * the stream.
     */
    public Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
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
