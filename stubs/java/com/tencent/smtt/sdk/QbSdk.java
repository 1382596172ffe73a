// Plain stand-in for the Tencent TBS web core (it downloads its core and reports to outside hosts): no X5 core is loaded, the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    private static boolean downloadWithoutWifi;

    /** Callback of {@link #initX5Environment}. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core true if the X5 core was loaded; here always false (system WebView). */
        void onViewInitFinished(boolean isX5Core);
    }

    /** Only remembered: this stand-in never downloads a core. */
    public static void setDownloadWithoutWifi(boolean allow) {
        downloadWithoutWifi = allow;
    }

    /**
     * Reaches no host. As the real SDK does when its core is not there, it reports on the main
     * thread that the core init is done and that the views use the system WebView (false).
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
