/*
 * Background service that downloads one apk per start request and then opens the system installer
 * on it. onHandleIntent reads the URL, picks a folder, streams the body to a fixed file and calls
 * install only after a complete write. install builds the view intent that suits the running
 * Android version. Every failure ends in a toast, posted through a main-thread Handler because the
 * work runs off the main thread.
 */
package com.talbelix.student.update.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's apk named by the extra "apk_url" (started by StartUtils.updateApp)
 * into the app's download folder, then hands it to the system installer. Requests are handled one
 * at a time on the service's own thread.
 */
public class UpdateService extends IntentService {

    /**
     * Tied to the main looper so that toast can show text from the worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent can be null when the system restarts the service, so a missing or empty URL
        // simply ends the request.
        String apkUrl = intent == null ? null : intent.getStringExtra("apk_url");
        if (apkUrl == null || apkUrl.length() == 0) {
            return;
        }
        // This returns null when shared storage is unavailable, and then the internal files folder
        // is used.
        File dir = getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        dir.mkdirs();
        // The name is fixed, so each download replaces the previous apk.
        File apk = new File(dir, "student_update.apk");
        try {
            // Blocking is fine on this worker thread. The shared client rewrites the scheme, host
            // and port to RetrofitFactory.getServer(), so only the path and query of apkUrl are
            // used.
            Response response = RetrofitFactory.getClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    toast("下载失败，请稍后重试");
                    return;
                }
                InputStream in = response.body().byteStream();
                // Opening the stream truncates any earlier file with the same name.
                OutputStream out = new FileOutputStream(apk);
                try {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LogUtils.i("update", "download failed: " + e);
            toast("下载失败，请稍后重试");
            return;
        }
        install(apk);
    }

    /**
     * From Android 7 on a file may only reach the installer through a content uri, given here by
     * the FileProvider whose authority is the package name followed by ".fileprovider".
     */
    private void install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Required because a service, not an activity, starts the installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Throws when the file lies outside the provider's configured paths, and the catch
                // below turns that into a toast.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
                // Lets the installer read the content uri without holding a storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.i("update", "no installer: " + e);
            toast("无法安装新版本");
        }
    }

    private void toast(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToastCenter(text);
            }
        });
    }
}
