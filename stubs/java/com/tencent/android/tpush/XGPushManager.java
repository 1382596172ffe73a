// Plain stand-in for Tencent XG push (an outside service): registration always fails.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    /** Error code reported when there is no push service to register with. */
    private static final int ERROR_NO_SERVICE = -1;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(null, ERROR_NO_SERVICE, "no push service available");
            }
        });
    }

    public static void setTag(Context context, String tag) {
        // No push service: nothing to tag.
    }

    public static void bindAccount(Context context, String account) {
        // No push service: nothing to bind.
    }

    public static void delAccount(Context context, String account) {
        // No push service: nothing to unbind.
    }

    public static void delAllAccount(Context context) {
        // No push service: nothing to unbind.
    }

    /** No notification was ever shown, so an activity is never started by a click on one. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }
}
