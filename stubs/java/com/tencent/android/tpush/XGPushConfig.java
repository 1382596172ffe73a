// Plain stand-in for Tencent XG push (an outside service): settings are only remembered.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private static boolean sDebug;
    private static boolean sOtherPush;

    public static void enableDebug(Context context, boolean debug) {
        sDebug = debug;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        sOtherPush = enable;
    }
}
