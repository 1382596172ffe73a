// Plain stand-in for Tencent XG push (an outside service): the app's push receiver; it hands each
// push broadcast (see XGPushManager's deliver calls) to the callback for its kind.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    /** A pushed text message. */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    /** The result of an operation or a notification click (extra "type"). */
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final int TYPE_REGISTER = 1;
    static final int TYPE_CLICK = 2;

    /**
     * Only text, register and click broadcasts reach a callback here; the real receiver also
     * reports shown notifications, unregistering and tags.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"), intent.getStringExtra("content")));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            if (intent.getIntExtra("type", 0) == TYPE_REGISTER) {
                onRegisterResult(context, intent.getIntExtra("errorCode", 0), new XGPushRegisterResult(intent.getStringExtra("token")));
            } else if (intent.getIntExtra("type", 0) == TYPE_CLICK) {
                onNotifactionClickedResult(context, new XGPushClickedResult(intent.getStringExtra("title"), intent.getStringExtra("content")));
            }
        }
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);
}
