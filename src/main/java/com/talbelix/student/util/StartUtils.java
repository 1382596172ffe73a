/*
 * Checks for app updates, shows a coach's star rating, registers this device with the server and
 * opens a share board, all through the Activity last passed to getInstance, which is held in a
 * static field. checkVersion posts to the version endpoint with OkhttpUtils, parses the reply into
 * an UpdateBean with Gson, and on the UI thread compares version names. If the server version is
 * newer, updateApp shows a dialog whose confirm button starts UpdateService with the download URL.
 * The static device methods read the same activity field, so getInstance must have been called
 * with an Activity first. bindDevice stores a SharedPreferences flag after a successful save, so
 * later calls return early.
 */
package com.talbelix.student.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.home.model.CoachDetailBean;
import com.talbelix.student.update.model.UpdateBean;
import com.talbelix.student.update.service.UpdateService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查版本
 */


public class StartUtils {

    /**
     * Replaced on every getInstance call, so both the instance methods and the static ones act on
     * the most recently passed Activity, not the one current when the instance was created.
     */
    private static Activity activity;
    /**
     * Created once, by the double-checked locking in getInstance.
     */
    private static StartUtils startUtils;


    /**
     * Always overwrites activity before returning; the lock only guards creating the single
     * instance.
     */
    public static StartUtils getInstance(Activity ac) {
        activity = ac;
        if (startUtils == null) {
            synchronized (StartUtils.class) {
                if (startUtils == null) {
                    startUtils = new StartUtils();
                }
            }
        }
        return startUtils;
    }


    /**
     * isToast true marks a check the user asked for: the update dialog can always be cancelled and
     * an "already latest" toast is shown. When false, a forced update makes the dialog
     * non-cancellable and no toast appears if the app is current.
     */
    public void checkVersion(final boolean isToast) {

        // With no network, shows the net_error string as a toast and sends no request.
        if (!NetWorkUtil.isNetworkConnected(App.AppContext)) {
            ToastUtil.showToastCenter(activity.getResources().getString(R.string.net_error));
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("title", "乐享学员APP版本(Android)");
        try {
            // Request failures are ignored, so nothing is shown. Exceptions thrown while building
            // the request are caught and printed below. UI work from the response is posted back
            // through runOnUiThread.
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/homePage/versionUpdate", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so it is kept in json for both logging and
                    // parsing.
                    final String json = response.body().string();
                    LogUtils.i("update", json);
                    final UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
                    // Only flg 1 counts as success; a null parse or any other flag shows nothing
                    // at all.
                    if (updateBean != null && updateBean.getFlg() == 1) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String localVersion = TbUtil.getVersionName(activity);
                                String serviceVersion = updateBean.getData().getVersion();
                                //根据标志  同时 是否强制更新 来判断
                                boolean cancleUpdate = true;

                                // Example: a forced-update flag of 1 on a startup check (isToast
                                // false) gives cancleUpdate false. The same flag on a manual check
                                // leaves the dialog cancellable.
                                if (!isToast && updateBean.getData().getFroceUpdate() == 1) {
                                    cancleUpdate = false;
                                }

                                // A true result is taken to mean the server has a newer version
                                // than the installed one.
                                boolean isNewVer = TbUtil.compareVersion(localVersion, serviceVersion);
                                if (isNewVer) {
                                    // The server's relative download path is appended to the
                                    // server base. Literal backslash-n sequences in the
                                    // description become real line breaks in the dialog.
                                    updateApp("http://203.0.113.10:9001/" + updateBean.getData().getDownloadUrl(),
                                            cancleUpdate, "发现新版本" + serviceVersion,
                                            updateBean.getData().getDesc().replace("\\n", "\n"));

                                } else {

                                    // A manual check that finds no newer version confirms it with
                                    // a toast; a startup check stays silent.
                                    if (isToast) {
                                        ToastUtil.showToastCenter("当前已是最新版本");
                                    }
                                }
                            }
                        });

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * cancle drives both setCancelable and whether the cancel button closes the activity.
     */
    private void updateApp(final String downLoadUrl, final boolean cancle, String title, String content) {

        // Returns without building a dialog if the activity is already closing.
        if (activity.isFinishing()) {
            return;
        }

        // Uses a custom layout, so the title, content and both buttons are looked up in the
        // inflated view, not in the activity.
        final Dialog dialog = new Dialog(activity, R.style.TransDialogStyle);
        dialog.setCancelable(cancle);
        View view = View.inflate(activity, R.layout.update_dialog, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        Button btn_cancle = view.findViewById(R.id.btn_cancle);
        dialog.setContentView(view);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The download itself is left to UpdateService, which
                // receives the URL in the apk_url extra.
                dialog.cancel();
                ToastUtil.showToastCenter("正在下载中");
                Intent intent = new Intent(activity, UpdateService.class);
                intent.putExtra("apk_url", downLoadUrl);
                activity.startService(intent);
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // For a forced update, declining finishes the current activity after a toast.
                if (!cancle) {
                    ToastUtil.showToastCenter("请您更新后再使用");
                    activity.finish();
                }
            }
        });
        dialog.show();
    }


    /**
     * 教练评分弹窗：取教练详情，显示其星级
     */
    public void dialogCoachGrade(String coachId) {
        // Captured in a local, so the callback keeps using this Activity even if getInstance is
        // later called with another one.
        final Activity ac = activity;
        Map<String, String> map = new HashMap<>();
        map.put("coachId", coachId);
        try {
            OkhttpUtils.post(Contents.BASE_URL + Contents.COACH_DETAIL_URL, map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Parsed on the callback thread; every check and all dialog work happen in the
                    // UI-thread runnable below.
                    final CoachDetailBean bean = new Gson().fromJson(response.body().string(), CoachDetailBean.class);
                    ac.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows nothing on a null parse, a flag other than 1, a closing
                            // activity or an empty coach list. Only the first list entry is used.
                            if (bean == null || bean.getFlg() != 1 || ac.isFinishing() || bean.getData().getList().isEmpty()) {
                                return;
                            }
                            CoachDetailBean.DataBean.ListBean coach = bean.getData().getList().get(0);
                            // coachStar is read as a score out of 10 and scaled to 5 stars. For
                            // example, "8.6" gives 8.6 / 10 * 5 = 4.3 before TbUtil.formatStar. An
                            // empty value gives 0.
                            float star = TbUtil.isEmpty(coach.getCoachStar()) ? 0 : TbUtil.formatStar(Float.parseFloat(coach.getCoachStar()) / 10 * 5);
                            new AlertDialog.Builder(ac).setTitle(coach.getCoachName())
                                    .setMessage("教练评分：" + star + "星").setPositiveButton("确定", null).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the device details once per install. After a successful save, the isSaveDevice flag
     * makes every later call return here.
     */
    public static void bindDevice() {
        if (SharedPreferencesUtil.getInstance().getBoolean("isSaveDevice", false)) {
            return;
        }
        if (!NetWorkUtil.isNetworkConnected(App.AppContext)) {
            ToastUtil.showToastCenter(activity.getResources().getString(R.string.net_error));
            return;
        }
        try {
            // Pixel size of the default display, sent as "width,height" in the screen field.
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            Map<String, String> map = new HashMap<>();
            // deviceInfo, terminal and simId are sent as empty strings. deviceToken falls back to
            // an empty string if none has been stored.
            map.put("deviceId", SystemInfoUtils.deviced(activity));
            map.put("deviceToken", SharedPreferencesUtil.getInstance().getString("deviceToken", ""));
            map.put("osVersion", SystemInfoUtils.getSystemVersion());
            map.put("deviceInfo", "");
            map.put("clientVersion", TbUtil.getVersionName(activity));
            map.put("terminal", "");
            map.put("brand", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
            map.put("type", "Android");
            // Client time in epoch milliseconds, as a decimal string.
            map.put("appTime", System.currentTimeMillis() + "");
            map.put("screen", width + "," + height);
            map.put("simId", "");
            LogUtils.i("DEVICESSS", map.toString());
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/student/device/saveDevice", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = response.body().string();
                    LogUtils.i("DEVICESSS", res);
                    try {
                        JSONObject json_reg = new JSONObject(res);
                        // The flag is set only when flg is 1. A failure or a different flag leaves
                        // it false, so the next call sends the data again.
                        if (json_reg.optInt("flg") == 1) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SharedPreferencesUtil.getInstance().putBoolean("isSaveDevice", true);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON is printed and the flag is left unchanged.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Links this device id to the given phone, which is sent under the userId key. The reply is
     * only logged.
     */
    public static void bindUserDevice(String phone) {
        if (!NetWorkUtil.isNetworkConnected(App.AppContext)) {
            ToastUtil.showToastCenter(activity.getResources().getString(R.string.net_error));
            return;
        }
        try {
            Map<String, String> map = new HashMap<>();
            map.put("deviceId", SystemInfoUtils.deviced(activity));
            map.put("userId", phone);
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/student/device/saveDeviceUser", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = response.body().string();
                    LogUtils.i("DEVICESSS", res);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Undoes the device-user link; here the phone is sent under the phone key, not userId. The
     * reply is only logged.
     */
    public static void deleteUserDevice(String phone) {
        if (!NetWorkUtil.isNetworkConnected(App.AppContext)) {
            ToastUtil.showToastCenter(activity.getResources().getString(R.string.net_error));
            return;
        }
        try {
            Map<String, String> map = new HashMap<>();
            map.put("deviceId", SystemInfoUtils.deviced(activity));
            map.put("phone", phone);
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/student/device/deleteDeviceUser", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = response.body().string();
                    LogUtils.i("DEVICESSS", res);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * 字符串MD5摘要
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            // Hashes the UTF-8 bytes, so the same text gives the same digest whatever the
            // platform's default charset.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires every runtime to support MD5 and UTF-8, so these checked
            // exceptions are only rethrown unchecked.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // Two hex characters per byte, so the 16-byte MD5 digest yields 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns a signed byte into 0–255; for example -1 becomes 255, which gives
            // "ff". toHexString drops leading zeros, so 0x0A would give "a" and is padded here to
            // "0a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    //四舍五入保留1位小数
    private float formatStar(float f) {
        // new BigDecimal(float) takes the float's exact binary value, so half-up rounding applies
        // to that value. For example, 4.25f is exact and becomes 4.3.
        BigDecimal bigDecimal = new BigDecimal(f);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
     }

    /**
     * 旧版驾校详情页的分享：分享面板选平台，由 ShareUtil 把这个链接分享出去。
     */
    public void shareDialog(final String title, final String content, final String imageUrl, final String url) {
        // The board offers only WeChat, WeChat Moments, QQ and Qzone. Whichever platform is tapped
        // is passed to ShareUtil.WXshowShare with the same title, content, image and link.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                        ShareUtil.WXshowShare(activity, platform, title, content, imageUrl, url);
                    }
                }).open();
    }
}
