/*
 * Collects stateless helpers used across the app: text and number formatting, date and weekday
 * strings, coordinate conversion and distance, version and package lookups, file and asset
 * loading, and small UI helpers that resize views or attach click listeners that open other
 * screens. Most methods stand alone, with a few chains: GetWeek builds on formateWeek,
 * getVersionName and getVersionCode read getPackageInfo, and getDistance uses rad. The only
 * mutable state is lastClickTime, which isNotFastClick reads and writes and which every caller
 * shares. toLookVideoActivity, setFramelayoutWidth and checkLogin cast their Context to Activity,
 * so they need an Activity context.
 */
package com.talbelix.student.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.module.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.module.community.image.ImageLookActivity;
import com.talbelix.student.module.community.publish.activity.LookVideo;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.module.login.activity.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TbUtil {
    /**
     * Radius in metres, so getDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137;
    /**
     * Shared by every button that calls isNotFastClick; it starts at 0, so the very first call
     * always passes.
     */
    private static long lastClickTime; // 最后一次点击的时间
    /**
     * Window in milliseconds; a click passes only when strictly more than this has elapsed since
     * the last passing click.
     */
    private static final long time = 1000; // 两次点击的时间差

    /**
     * 旧版页面判空用
     */
    public static boolean isEmpty(String str) {
        // Null and "" both give true; a string of only spaces gives false.
        return TextUtils.isEmpty(str);
    }

    /**
     * 旧版页面：服务器给的相对路径拼成完整地址
     */
    public static String getimgUrl(String url) {
        // Plain concatenation, so the slash between server and path must come from one of the two
        // strings; a null url appends the text "null".
        return RetrofitFactory.getServer() + url;
    }

    /**
     * 旧版日期条：星期几，例如 "周二"
     */
    public static String GetWeek(String date) {
        // If formateWeek cannot parse the date it returns "", and the result is then just "周".
        return "周" + formateWeek(date);
    }

    /**
     * 获取当前时间
     *
     */
    public static String getCurrentTime(String pattern) {
        SimpleDateFormat sdf;
        Date date;

        // The pattern uses SimpleDateFormat letters; an invalid pattern throws
        // IllegalArgumentException, and the default locale decides month and day names.
        date = new Date();
        sdf = new SimpleDateFormat(pattern, Locale.getDefault());

        return sdf.format(date);
    }

    // 格式化性别
    public static String formatSex(String result) {
        // Only the exact string "0" maps to 男; any other value, including null, gives 女.
        if ("0".equals(result)) {
            return "男";
        } else {
            return "女";
        }
    }

    /**
     * Scales the bitmap to the given size, e.g. a launch image to the whole display.
     */
    public static Bitmap upImageSize(Context context, Bitmap bitmap, int width, int height) {
        // The context is not read; filter=true smooths the scaling, and the aspect ratio changes
        // whenever width and height don't match the source's proportions.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 防止快速点击按钮
     */
    public static boolean isNotFastClick() {
        // Only a passing click moves lastClickTime. Clicking every 600 ms passes at 0, fails at
        // 600 (600 ≤ 1000) and passes again at 1200; a gap of exactly 1000 ms fails.
        long curTime = System.currentTimeMillis();
        long dTime = curTime - lastClickTime;
        if (dTime > time) {
            lastClickTime = curTime;
            return true;
        }
        return false;
    }

    /**
     * 根据Uri得到文件的绝对路径
     *
     * @param context 应用环境
     * @param uri     文件对应的Uri
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        // A Uri without a scheme is treated like a file Uri, and its path is returned as-is.
        if (scheme == null) {
            data = uri.getPath();
        } else if ("file".equals(scheme)) {
            data = uri.getPath();
        } else if ("content".equals(scheme)) {
            // Asks the content provider for the DATA column; any scheme other than none, file or
            // content falls through and returns null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // An empty cursor or a missing column leaves data null; the cursor is closed in
                // either case.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static float formatStar(float rate) {
        // new BigDecimal(float) keeps the float's exact binary value, and the rounding works on
        // that value. For example, 4.25f is exact, and HALF_UP turns it into 4.3.
        BigDecimal bd = new BigDecimal(rate);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public static boolean[] formatIdentity(String userRole) {
        // Index 0 records whether userRole contains "131000", and index 1 whether it contains
        // "132000". The match is a substring match, so the codes may sit anywhere in a longer
        // string. With neither code present, both stay false. userRole must not be null.
        boolean[] cbChecked = {false, false};
        if ((userRole.contains("131000"))
                && (userRole.contains("132000"))) {
            cbChecked[0] = true;
            cbChecked[1] = true;
        } else if (userRole.contains("131000")
                && !userRole.contains("132000")) {
            cbChecked[0] = true;
            cbChecked[1] = false;
        } else if (!userRole.contains("131000")
                && userRole.contains("132000")) {
            cbChecked[0] = false;
            cbChecked[1] = true;
        }
        return cbChecked;
    }

    //百度把自家的经纬度写到了国测局的经纬度上，所以需要转化一下
    public static LatLng BD09ToGCJ02(LatLng p1) {
        // Takes off the fixed offsets and the small sine and cosine corrections that changePoints
        // applies, with longitude as x and latitude as y in degrees. The result is approximate,
        // not an exact inverse.
        double x = p1.longitude - 0.0065, y = p1.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double lat = z * Math.sin(theta);
        double lng = z * Math.cos(theta);
        // LatLng takes latitude first.
        return new LatLng(lat, lng);
    }

    /*
     * 将国测局坐标转换为百度坐标
     */
    public static LatLng changePoints(double lat, double lng) {
        // The forward counterpart of BD09ToGCJ02: it treats longitude as x and latitude as y,
        // adjusts radius and angle, then adds the fixed offsets. Note that the arguments come
        // latitude first.
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double lngC = z * Math.cos(theta) + 0.0065;
        double latC = z * Math.sin(theta) + 0.006;
        return new LatLng(latC, lngC);
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        // Reads the field from getPackageInfo for this app's own package.
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;

    }

    /**
     * 获取当前版本信息
     *
     * @return PackgeInfo对象
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            // Looks up the calling app's own package; any exception is logged and null is
            // returned.
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static int getPixelById(int id) {
        // Uses the app-wide context, so no caller context is needed; the resources convert the
        // dimension to whole pixels.
        return App.AppContext.getResources().getDimensionPixelSize(id);
    }

    /**
     * 将0或1转化为男或女
     *
     * @param result 个人信息返回的结果
     */
    public static String numberFormatSex(String result) {
        // Same mapping as formatSex: "0" gives 男, and everything else, including null, gives 女.
        if ("0".equals(result)) {
            return "男";
        } else {
            return "女";
        }
    }

    /**
     * 将男或女转化为0或1
     */
    public static String sexFormatNumber(String result) {
        // Inverse of numberFormatSex for 男; any other input, including null, gives "1".
        if ("男".equals(result)) {
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * 将字符编码转换成Utf-8 格式
     *
     * @param result 字符编码
     */
    public static String stringToUtf8(String result) {
        String utf8 = null;
        try {
            // Form-style percent encoding: UTF-8 bytes become %XX and spaces become "+", so "a b"
            // gives "a+b". Null is returned only if UTF-8 is reported as unsupported.
            utf8 = URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return utf8;
    }// 将Utf-8格式解码成字符
    public static String utf8ToString(String utf8) {
        String str = null;
        try {
            // Reverses stringToUtf8: "+" turns back into a space, and %XX sequences become UTF-8
            // characters again.
            str = URLDecoder.decode(utf8, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /* 根据图片路径，判断是否是视频 */
    public static boolean isVideo(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            // Only the last five characters are tested, which is room for the longest listed
            // extension with its dot. For example, "clip.mp4" yields "p.mp4", which contains
            // ".mp4". Matching is case-sensitive, so ".MP4" is not detected.
            String videoPath = imagePath.substring(imagePath.length() - 5,
                    imagePath.length());
            Log.i("videoPath", videoPath);
            if (videoPath.contains(".mpeg") || videoPath.contains(".mp4")
                    || videoPath.contains(".mov") || videoPath.contains(".3gpp")
                    || videoPath.contains(".3pp2") || videoPath.contains(".mkv")
                    || videoPath.contains(".webm") || videoPath.contains(".ts")
                    || videoPath.contains(".avi")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断字符是不是数字
     */
    public static boolean isNumeric(String str) {
        // Walks from the last character back to the first. An empty string skips the loop and
        // returns true. Character.isDigit also accepts non-ASCII digits such as full-width ones.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符是不是小写字母
     */
    public static boolean isChar(String charaString) {
        boolean isChar = true;
        // Any character outside 'a'..'z' stops the scan with false; an empty string returns true.
        for (int i = 0; i < charaString.length(); i++) {
            char charater = charaString.charAt(i);
            if (charater >= 'a' && charater <= 'z'
                    && !(charater >= 'A' && charater <= 'Z')) {
                continue;
            } else {
                isChar = false;
                break;
            }
        }
        return isChar;
    }

    /*
     * 根据数量显示对应的小点
     */
    public static void formatSchoolLeave(TextView dot1, TextView dot2,
                                         TextView dot3, int clearCount) {
        // Counts 1 to 3 show that many dots, starting from dot1; 0, negatives and anything above 3
        // hide all three. INVISIBLE keeps each dot's space, so the layout doesn't shift.
        if (clearCount == 1) {
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.INVISIBLE);
            dot3.setVisibility(View.INVISIBLE);
        } else if (clearCount == 2) {
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.INVISIBLE);
        } else if (clearCount == 3) {
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
        } else {
            dot1.setVisibility(View.INVISIBLE);
            dot2.setVisibility(View.INVISIBLE);
            dot3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Converts degrees to radians for getDistance.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 经纬度计算直线距离
     */
    public static double getDistance(double lng1, double lat1, double lng2,
                                     double lat2) {
        // Longitude comes before latitude for each point. Uses the haversine formula on a sphere
        // of radius EARTH_RADIUS.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math
                .asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1)
                        * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places: 123.456789 m becomes 1234567.89, rounds to 1234568, and
        // ends as 123.4568.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    public static String formateWeek(String date) {
        // Expects yyyy-MM-dd. The format is lenient by default, and parse reads only the leading
        // date, so trailing text such as a time is ignored. Unparseable input is logged and gives
        // "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date));
            // Maps Calendar's DAY_OF_WEEK value to the Chinese weekday character, with Sunday as
            // 日.
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                return "日";
            } else {
                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    return "一";
                } else {
                    if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
                        return "二";
                    } else {
                        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                            return "三";
                        } else {
                            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                                return "四";
                            } else {
                                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                                    return "五";
                                } else {
                                    if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                        return "六";
                                    }
                                    return "";
                                }
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断竖屏还是横屏
     *
     * @param context         当前Activity
     * @param ll_view         根据横竖屏调整宽高的控件
     * @param firstPicturnUrl 第一帧图片的URL
     * @param path            视频地址
     */
    public static void toLookVideoActivity(final Context context, final FrameLayout ll_view, final String videoWidth, final String videoHeight, final String path, final String firstPicturnUrl) {
        // An empty width returns before the view is shown or given a listener, so the view keeps
        // whatever state it had. When width is present, both width and height must parse as
        // integers.
        if (TextUtils.isEmpty(videoWidth)) {
            return;
        }
        // The context must be an Activity; this cast runs before any other check.
        final Activity activity = (Activity) context;
        // A portrait video (narrower than it is tall) gets a fixed 96×156 dp frame; landscape or
        // square video keeps the layout's existing size.
        if (Integer.parseInt(videoWidth) < Integer.parseInt(videoHeight)) {
            ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(context, 96);
            layoutParams.height = DensityUtils.dp2px(context, 156);
            ll_view.setLayoutParams(layoutParams);
            ll_view.setVisibility(View.VISIBLE);
        } else {
            ll_view.setVisibility(View.VISIBLE);
        }
        // The listener captures the raw strings, so LookVideo receives the same width and height
        // text that was passed in.
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lookvideo = new Intent(context, LookVideo.class);
                lookvideo.putExtra("firstPicture", firstPicturnUrl);
                lookvideo.putExtra("width", videoWidth);
                lookvideo.putExtra("height", videoHeight);
                lookvideo.putExtra("videoPath", path);
                context.startActivity(lookvideo);
                // Passing zero for both resources turns off the enter and exit animations for this
                // transition.
                activity.overridePendingTransition(0, 0);
            }
        });
    }
    /**
     * 设置帧布局的宽高
     */
    public static void setFramelayoutWidth(final Context context, final FrameLayout ll_view, final int videoWidth, final int videoHeight) {
        Activity activity = (Activity) context;
        // Posts the work to the UI thread, so callers may run on a background thread; if already
        // on the UI thread, it runs at once.
        activity.runOnUiThread(new Runnable() {
            //当前为UI线程，因此这里你可以替换成你想做的UI操作
            @Override
            public void run() {
                // Only strictly wider video gets the 156×96 dp landscape frame; equal sides fall
                // into the 96×156 dp portrait branch.
                if (videoWidth > videoHeight) {
                    ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
                    layoutParams.width = DensityUtils.dp2px(context, 156);
                    layoutParams.height = DensityUtils.dp2px(context, 96);
                    ll_view.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
                    layoutParams.width = DensityUtils.dp2px(context, 96);
                    layoutParams.height = DensityUtils.dp2px(context, 156);
                    ll_view.setLayoutParams(layoutParams);
                }
                ll_view.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void toChannelDetailActivity(LinearLayout ll, final Context mContext, final String channelId, final String userId) {
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChannelDetailActivity.class);
                // The type is put as an int extra, so the receiving screen must read it with
                // getIntExtra.
                intent.putExtra("type", 2);
                intent.putExtra("channelId", channelId);
                intent.putExtra("userId", userId);
                mContext.startActivity(intent);
            }
        });
    }

    //进入单独的动态详情页
    public static void forwardDetail(Context context, String id, String personalId) {
        Intent mIntent = new Intent(context, TrendsDetailActivity.class);
        mIntent.putExtra("id", id);
        mIntent.putExtra("personalId", personalId);
        context.startActivity(mIntent);
    }

    /*查看图片详情*/
    public static void lookImageDetail(final Context context, final int position, final String imgUrl) {
        Intent intent = new Intent(context, ImageLookActivity.class);
        // The extras travel in a Bundle under "url" and "position", so the viewer reads them with
        // getString and getInt.
        Bundle bundle = new Bundle();
        bundle.putString("url", imgUrl);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 比较版本号大小
     *
     * @param newVersion 新版本
     * @param oldVersion 旧版本
     */
    public static boolean compareVersion(String newVersion, String oldVersion) {
        // Compares the first three dot-separated numbers. It returns true when newVersion has a
        // lower major part, or an equal major part and a lower minor or patch part; equal or
        // higher gives false. For example, "1.2.3" against "1.2.4" reaches the patch test, and 3 <
        // 4 gives true. "1.3.0" against "1.2.9" has a higher minor part and gives false. A
        // two-part newVersion returns true before anything is parsed. Otherwise both strings need
        // numeric parts, and oldVersion must have as many parts as are compared, or parseInt or
        // the array index throws.
        String[] newVersions = newVersion.split("\\.");
        String[] oldVersions = oldVersion.split("\\.");
        if (newVersions.length == 2) {
            return true;
        } else {
            if (Integer.parseInt(newVersions[0]) < Integer.parseInt(oldVersions[0])) {
                return true;
            } else {
                if (Integer.parseInt(newVersions[0]) == Integer.parseInt(oldVersions[0])) {
                    if (Integer.parseInt(newVersions[1]) > Integer.parseInt(oldVersions[1])) {
                        return false;
                    } else if (Integer.parseInt(newVersions[1]) == Integer.parseInt(oldVersions[1])) {
                        if (Integer.parseInt(newVersions[2]) < Integer.parseInt(oldVersions[2])) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    // 加载图片从asset
    public static List<Object> loadImageFromAsserts(final Context context, final String path) {
        try {
            List<Object> list = new ArrayList<>();
            // 得到资源
            AssetManager am = context.getResources().getAssets();
            // 获得该文件的输入流
            InputStream is = am.open(path);
            // The Drawable wraps the decoded bitmap. The stream is never closed. List holds
            // [Drawable, height/width ratio as Double]. Any failure returns null.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // decodeStream returns null for data it cannot decode; the dereference here then
            // throws, and the generic catch turns that into a null result.
            int heightPixels = bitmap.getHeight();
            int widthPixels = bitmap.getWidth();
            // Height divided by width as a double, so a 1080×1920 portrait image gives 1920/1080 ≈
            // 1.7778.
            double layoutHW = Double.parseDouble(heightPixels + "") / Double.parseDouble(widthPixels + "");
            Log.d("宽高比例", layoutHW + "");
            Drawable d = new BitmapDrawable(context.getResources(), bitmap);
            list.add(d);
            list.add(layoutHW);
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch to
            // end in the same null result.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 判断应用是否已安装
     *
     * @param context 上下文
     * @param pkgName 包名
     */
    public static boolean isInstallPackage(Context context, String pkgName) {
        boolean isInstalled = false;
        // Scans every installed package with a case-insensitive name comparison and keeps going
        // after a match; flag 0 asks for no extra details.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(pkgName)) {
                isInstalled = true;
            }
        }
        return isInstalled;
    }

    public static boolean checkLogin(Context context) {
        // The cast happens before the login check, so a non-Activity context throws even when the
        // user is logged in.
        Activity activity = (Activity) context;
        // A non-empty stored "phone" value counts as logged in. Otherwise the login screen opens
        // with the app's custom animations, and false is returned so the caller can stop.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone", ""))) {
            context.startActivity(new Intent(context, LoginActivity.class));
            activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return false;
        } else {
            return true;
        }
    }

    public static String file2Base64(String path) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Copies the file in 1 KB chunks. A read error stops the loop, and the bytes gathered so
        // far are still encoded.
        byte[] b = new byte[1024];
        int len = 0;
        try {
            // A missing file returns null above. Base64.DEFAULT inserts line breaks.
            while ((len = inputStream.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    public static int getRoundInt() {
        Random random = new Random();
        // Returns 0, 1 or 2 with equal chance, using a new Random on each call.
        int r = random.nextInt(3);
        return r;
    }

    public static String formateCourseStatus(int courseState, int payWay) {
        // The checks run in order and the first match wins: 0 gives 待上课; 1 or 4 gives 待教练确认; 5
        // gives 待学员确认; 2 or 6 with payWay 0 gives 待评价; 3 or 7 gives 缺勤; 10 gives 已取消; 2 with
        // payWay 1 gives 已完成. Anything else, such as 6 with payWay 1, gives "".
        if (courseState == 0) {
            return "待上课";
        } else if (courseState == 1 || courseState == 4) {
            return "待教练确认";
        } else if (courseState == 5) {
            return "待学员确认";
        } else if (courseState == 2 && payWay == 0) {
            return "待评价";
        } else if (courseState == 6 && payWay == 0) {
            return "待评价";
        } else if (courseState == 3 || courseState == 7) {
            return "缺勤";
        } else if (courseState == 10) {
            return "已取消";
        } else if (courseState == 2 && payWay == 1) {
            return "已完成";
        } else if (courseState == 5 && payWay == 1) {
            return "缺勤";
        }
        return "";
    }

    /**
     * true 表示是表情字符
     */
    public static boolean isEmojiCharacter(char codePoint) {
        // True for chars outside the XML 1.0 character set: controls other than tab/LF/CR,
        // surrogates, 0xFFFE and 0xFFFF. 0xE000–0xFFFD is allowed. The 0x10000 range can never
        // match a char.
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
