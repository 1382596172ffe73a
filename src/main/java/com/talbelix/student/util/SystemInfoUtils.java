/*
 * Returns a device identifier that stays the same across calls, and the OS release string. The
 * identifier is ANDROID_ID when it can be read; otherwise it is a random value stored in
 * SharedPreferencesUtil.
 */
package com.talbelix.student.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息：设备号（系统的 ANDROID_ID；取不到时生成一个并保存在 SharedPreferences 的
 * “deviceUuid” 里，之后一直用它）和系统版本号。
 */
public class SystemInfoUtils {

    public static String deviced(Context context) {
        String id = null;
        try {
            // A failed lookup is only logged and leaves id null, so the stored-value fallback
            // below handles both a failure and an empty result.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(id)) {
            id = SharedPreferencesUtil.getInstance().getString("deviceUuid", "");
            if (TextUtils.isEmpty(id)) {
                // A random UUID with its hyphens removed gives 32 hex characters; writing it back
                // means later calls read it instead of generating a new one.
                id = UUID.randomUUID().toString().replace("-", "");
                SharedPreferencesUtil.getInstance().putString("deviceUuid", id);
            }
        }
        return id;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
