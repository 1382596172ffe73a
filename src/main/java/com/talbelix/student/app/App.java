/*
 * Sets up process-wide libraries once the app process starts: video display, media utilities, an
 * FFmpeg check, preferences, Umeng analytics, the X5 web core, statistics, an external storage
 * folder, Baidu Map, image preview and Tencent push. onCreate runs these steps in a fixed order
 * because later steps use earlier ones. Public static fields hold mutable state shared with the
 * rest of the app.
 */
package com.talbelix.student.app;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.StrictMode;

import cn.jzvd.JZVideoPlayer;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.mapapi.SDKInitializer;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StatisticalUtils;
import com.talbelix.student.widget.TestImageLoader;

import iknow.android.utils.BaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.bravobit.ffmpeg.FFmpeg;

public class App extends Application {

    public static Context AppContext;
    /**
     * Computed when the class loads, before onCreate runs; onCreate creates this folder under the
     * external storage root if it is missing.
     */
    public static String  path1        = Environment.getExternalStorageDirectory().getPath() + "/乐享学员版";
    public static int     KEMU         = 1;
    public static int     TEXT         = 1;
    public static boolean isLogin      = false;
    public static boolean isCode       = false;
    public static String  longtitude   = "";
    public static String  latitude     = "";
    /**
     * Starts empty and is shared by reference as a plain ArrayList, so any code that changes it
     * changes it for every reader.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();
    public static boolean isLivenessRandom = false;

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.isShow = true;
        JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        BaseUtils.init(this);
        initFFmpegBinary(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        initFFmpegBinary(this);

        // AppContext stays null until this assignment, so nothing run by the earlier steps may
        // read it.
        AppContext = this;
        // Must run before initXinGe, whose callbacks store the device token through
        // SharedPreferencesUtil.getInstance().
        initPrefs();
        initUMConfig();
        initX5Sdk();
        initStatical();
        File file = new File(path1);
        if (!file.exists()) {
            file.mkdir();
        }
        //在使用SDK各组件之前初始化context信息
        SDKInitializer.initialize(this);

        ZoomMediaLoader.getInstance().init(new TestImageLoader());

        initXinGe();
    }

    private void initXinGe() {
        //信鸽推送
        XGPushConfig.enableDebug(this, true);
        XGPushConfig.enableOtherPush(getApplicationContext(), false);
        // Registration completes asynchronously, and either callback overwrites deviceToken, so a
        // failed run leaves no older token behind.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.i("TPush", "注册成功，设备token为：" + data);
                SharedPreferencesUtil.getInstance().putString("deviceToken", data + "");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.i("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                SharedPreferencesUtil.getInstance().putString("deviceToken", "");
            }
        });
        XGPushManager.setTag(this, "XINGE");
    }

    protected void initPrefs() {
        // The file name is the package name plus _preference, so package p uses p_preference;
        // MODE_MULTI_PROCESS makes Android recheck the file for changes from other processes.
        SharedPreferencesUtil.init(getApplicationContext(), getPackageName() + "_preference",
                Context.MODE_MULTI_PROCESS);
    }

    /**
     * Allows the X5 core download over mobile data; the callbacks are empty, so a failed X5 load
     * is not handled here.
     */
    private void initX5Sdk() {
        //非wifi情况下，主动下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
        //搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initUMConfig() {
        //统计初始化
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, 1, "");
        //统计规格
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //错误统计
        MobclickAgent.setCatchUncaughtExceptions(true);

        //设置微信、qq、等
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    /**
     * Only checks whether FFmpeg can run on this device's CPU and logs when it cannot; nothing is
     * loaded or returned.
     */
    private void initFFmpegBinary(Context context) {
        FFmpeg fFmpeg = FFmpeg.getInstance(context);
        if (fFmpeg.isSupported()) {
            // ffmpeg is supported
        } else {
            LogUtils.i("ZApplication", "Android cup arch not supported!");
        }
    }

    protected void initStatical() {
        StatisticalUtils.init(getApplicationContext());
    }

}
