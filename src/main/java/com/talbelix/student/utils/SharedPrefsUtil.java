/*
 * Static string get and put that pass straight through to the SharedPreferencesUtil singleton,
 * keeping a signature that takes a Context.
 */
package com.talbelix.student.utils;

import android.content.Context;

import com.talbelix.student.util.SharedPreferencesUtil;

/**
 * 旧版的存取工具，存在应用唯一的配置文件里（SharedPreferencesUtil）。
 */
public class SharedPrefsUtil {

    public static void putStringValue(Context context, String key, String value) {
        SharedPreferencesUtil.getInstance().putString(key, value);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return SharedPreferencesUtil.getInstance().getString(key, defValue);
    }
}
