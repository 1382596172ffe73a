/*
 * Shows a full-screen launch image, asks for location, storage, camera and audio permissions, and
 * opens MainActivity 1.5 seconds after they are granted. onCreate registers the activity with
 * AppManager, opens the three database helpers, handles push start-up, sets the window flags and
 * layout, and records whether the device runs API 23 or above. onResume makes the permission
 * request only once per instance, and a denial shows a toast and closes the screen. onDestroy
 * unregisters from AppManager and closes the image stream that setupView opened.
 */
package com.talbelix.student.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.talbelix.student.R;
import com.talbelix.student.database.SqlLite.SQLiteClassifyHelper;
import com.talbelix.student.database.dao.DataBaseHelper1;
import com.talbelix.student.database.dao.TypeDataBaseHelper;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.Img)
    ImageView Img;
    String[] mPermissions;
    /**
     * Set on the first onResume so that later resumes, such as returning from the permission
     * dialog, do not ask again.
     */
    private boolean mPermissionRequested;
    //引导界面图片
    InputStream is=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added here and removed in onDestroy, so AppManager holds it only while
        // it exists.
        AppManager.getAppManager().addActivity(this);
        //创建数据库
        DataBaseHelper1.getInstace(this);
        TypeDataBaseHelper.getInstace(this);
        SQLiteClassifyHelper.getInstance(this);
        //腾讯信鸽设置
        if (XGPushManager.onActivityStarted(this) != null) {
            // When XGPushManager returns a result, a non-root instance is finished and returns
            // early. A root instance continues with the layout.
            if (!isTaskRoot()) {
                finish();
                return;
            }
        }
        // On API 19 and above, the window goes full screen with a translucent status bar before
        // setContentView.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setupView();

        // Stores true under "is_setting_theme" for API 23 and above, and false below that.
        if (Build.VERSION.SDK_INT>=23){
            SharedPreferencesUtil.getInstance().putBoolean("is_setting_theme", true);
        }else {
            SharedPreferencesUtil.getInstance().putBoolean("is_setting_theme", false);
        }
    }

    private void setupView() {

        //加载图片
        final Display display = getWindowManager().getDefaultDisplay();
        // The screen size in pixels is the target size for scaling the launch image.
        int screenWidth = display.getWidth();  // deprecated
        int screenHeight = display.getHeight();
        try {
            is = getResources().getAssets().open("launch_img.png");
            // The stream stays open after decoding and is closed in onDestroy. An IOException
            // leaves the ImageView empty, and the screen carries on.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            bitmap= TbUtil.upImageSize(SplashActivity.this, bitmap, screenWidth, screenHeight);
            Img.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
        //权限请求
        mPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
        // The request sits in onResume, but it runs only the first time the screen comes to the
        // front.
        if (mPermissionRequested) {
            return;
        }
        mPermissionRequested = true;
        // The outcome comes back to onGranted or onDenied of the listener below.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(mPermissions)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // new Handler() uses the calling thread's looper and runs the block after 1500 ms.
                // MainActivity starts and this screen finishes, so Back does not return here.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //执行延时的代码块
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                }, 1500); //延时1.5s执行
            }

            @Override
            public void onDenied(List<String> permissions) {
                // 用户拒绝授权的回调，并提示缺少的权限
                ToastUtil.showToastCenter("请求权限失败,请手动开启！");
                // A denial ends the screen without opening MainActivity.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);

        // Closes the asset stream from setupView if it was opened.
        if (is!=null){
            try {
                is.close();
                is=null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }
}
