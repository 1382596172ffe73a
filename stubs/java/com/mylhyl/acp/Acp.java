// Working replacement for Acp (runtime permissions): checks them and asks for missing ones through AcpActivity.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static Acp sInstance;

    private Context context;
    private List<String> pendingPermissions;
    private AcpListener pendingListener;

    private Acp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Acp(context);
        } else {
            sInstance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return sInstance;
    }

    public synchronized void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<String>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        pendingPermissions = missing;
        pendingListener = listener;
        // Only the system dialog is used here; Acp itself can also show a rationale dialog and,
        // after a refusal, a dialog that leads to the app's settings, both of which this stub
        // leaves out.
        Intent intent = new Intent(context, AcpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    synchronized String[] pendingPermissions() {
        return pendingPermissions == null ? null : pendingPermissions.toArray(new String[0]);
    }

    /** Called by AcpActivity with the permissions still refused; clears the pending request. */
    void finishRequest(List<String> denied) {
        AcpListener listener;
        synchronized (this) {
            listener = pendingListener;
            pendingListener = null;
            pendingPermissions = null;
        }
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
