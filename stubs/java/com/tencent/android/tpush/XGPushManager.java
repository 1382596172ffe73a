// Plain stand-in for Tencent XG push (an outside service): registration always fails; the account
// the app binds is kept, so that it can be seen. A test's own deliver call sends the app's push
// receiver what the push service would: a text message, a notification click, a registration result.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    /** Error code reported when there is no push service to register with. */
    private static final int ERROR_NO_SERVICE = -1;

    private static String account;

    /** The account the app has bound for its pushes, or null. */
    public static String boundAccount() {
        return account;
    }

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

    /**
     * Only kept in this process; the SDK binds the account with its push server.
     */
    public static void bindAccount(Context context, String account) {
        XGPushManager.account = account;
    }

    /**
     * Clears only a matching name, and sends nothing to a server.
     */
    public static void delAccount(Context context, String account) {
        if (account != null && account.equals(XGPushManager.account)) {
            XGPushManager.account = null;
        }
    }

    public static void delAllAccount(Context context) {
        account = null;
    }

    /** A delivered notification click starts no activity, so none was started by a click. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void deliverTextMessage(Context context, String title, String content) {
        deliver(context, new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("title", title).putExtra("content", content));
    }

    public static void deliverNotificationClick(Context context, String title, String content) {
        deliver(context, new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).putExtra("type", XGPushBaseReceiver.TYPE_CLICK)
                .putExtra("title", title).putExtra("content", content));
    }

    public static void deliverRegisterResult(Context context, int errorCode, String token) {
        deliver(context, new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).putExtra("type", XGPushBaseReceiver.TYPE_REGISTER)
                .putExtra("errorCode", errorCode).putExtra("token", token));
    }

    private static void deliver(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
