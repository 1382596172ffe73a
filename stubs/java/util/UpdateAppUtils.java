// Working replacement for UpdateAppUtils 1.x: compares version names and downloads a newer APK with DownloadManager.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

public class UpdateAppUtils {

    private static final int CHECK_BY_VERSION_NAME = 1001;
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Activity activity;
    private int checkBy = CHECK_BY_VERSION_NAME;
    private String serverVersionName;
    private String apkPath;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    /** Only checking by version name (1001) is supported: no server version code is ever given. */
    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public void update() {
        if (serverVersionName == null || apkPath == null) {
            return;
        }
        String localVersionName = "0";
        try {
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            if (name != null) {
                localVersionName = name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep "0"
        }
        if (compareVersions(serverVersionName, localVersionName) > 0) {
            showDialog();
        }
    }

    private void showDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("新版本：" + serverVersionName + "，是否下载更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        download();
                    }
                })
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void download() {
        final Context app = activity.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            Toast.makeText(app, "无法下载更新", Toast.LENGTH_SHORT).show();
            return;
        }
        String fileName = app.getPackageName() + "_" + serverVersionName + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath));
        request.setTitle(fileName);
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        final long downloadId;
        try {
            downloadId = manager.enqueue(request);
        } catch (RuntimeException e) {
            Toast.makeText(app, "无法下载更新", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(app, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                app.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                if (apk == null) {
                    Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_MIME);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    app.startActivity(install);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(app, "无法安装更新", Toast.LENGTH_SHORT).show();
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** Compares dotted version names number by number: positive when a is newer than b. */
    static int compareVersions(String a, String b) {
        String[] left = a.trim().split("\\.");
        String[] right = b.trim().split("\\.");
        int length = Math.max(left.length, right.length);
        for (int i = 0; i < length; i++) {
            long x = i < left.length ? number(left[i]) : 0;
            long y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
