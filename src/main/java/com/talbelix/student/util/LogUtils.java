package com.talbelix.student.util;

import android.util.Log;

/**
 * Logging that App switches on with isShow.
 */
public class LogUtils {

    public static boolean isShow = false;

    public static void i(String tag, String msg) {
        if (isShow) {
            // Appending an empty string turns a null msg into the text "null", because Log.i does
            // not accept a null message.
            Log.i(tag, msg + "");
        }
    }
}
