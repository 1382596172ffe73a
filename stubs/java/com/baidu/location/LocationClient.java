// Plain stand-in for the Baidu location SDK (a location service): a started client hands its
// listeners, on the main thread, the location a test has set (none when nothing is set).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation location;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Where the device is, for every client started afterwards. */
    public static void setLocation(BDLocation where) {
        location = where;
    }

    public void start() {
        started = true;
        // One fix per start, whatever the scan span; the Baidu client repeats fixes at a set span.
        final BDLocation fix = location;
        if (fix != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (BDAbstractLocationListener listener : new ArrayList<BDAbstractLocationListener>(listeners)) {
                        if (started) {
                            listener.onReceiveLocation(fix);
                        }
                    }
                }
            });
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }
}
