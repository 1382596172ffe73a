/*
 * Answers whether the device has an active network that is connected.
 */
package com.talbelix.student.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具：判断当前是否有可用的网络连接。
 */
public class NetWorkUtil {

    public static boolean isNetworkConnected(Context context) {
        // A null context counts as no network.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which also gives
        // false.
        return info != null && info.isConnected();
    }
}
