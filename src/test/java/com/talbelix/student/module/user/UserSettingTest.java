/*
 * Tests the settings screen opened from the user tab's setting row. MainActivity is kept in a
 * field, so the effect of logging out can be seen on the user tab. The tests cover logout,
 * clearing the cache, WEIXIN and QQ binding through UMShareAPI, the intents of the password row,
 * and the update check and download through UpdateService. They also cover TbUtil.compareVersion.
 * Tests that change shared state, such as the server's appVersions row or the UMShareAPI sign-in,
 * put it back when they end.
 */
package com.talbelix.student.module.user;

import static com.talbelix.student.module.user.UserScreens.PHONE;
import static com.talbelix.student.module.user.UserScreens.click;
import static com.talbelix.student.module.user.UserScreens.open;
import static com.talbelix.student.module.user.UserScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.login.activity.CheckOldPhoneActivity;
import com.talbelix.student.module.user.activity.UserSettingActivity;
import com.talbelix.student.update.service.UpdateService;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    private Application app;
    private MainActivity main;
    /**
     * The screen under test. The password test reopens it after changing a preference.
     */
    private UserSettingActivity settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        main = UserScreens.userTab();
        settings = open(main.findViewById(R.id.ll_setting), UserSettingActivity.class);
    }

    @Test
    public void logOutShowsTheUserPageLoggedOutAndUnbindsThePushAccount() throws Exception {
        // The account is bound first, so the unbinding on logout can be seen.
        XGPushManager.bindAccount(app, PHONE);
        SharedPreferencesUtil.getInstance().putString("wXOpenid", "wx-512");
        final TextView name = (TextView) main.findViewById(R.id.tv_name);
        // Waiting for the profile name first makes the later change to the logged-out label a real
        // change.
        Waits.until(() -> "赵小燕".contentEquals(name.getText()));

        click(settings.findViewById(R.id.btn_login_exit));

        Waits.until(() -> "登录/注册".contentEquals(name.getText()));
        // After logout the keys hold empty strings, so getString returns "" rather than the null
        // default.
        assertEquals("", SharedPreferencesUtil.getInstance().getString("phone", null));
        assertEquals("", SharedPreferencesUtil.getInstance().getString("wXOpenid", null));
        assertNull(XGPushManager.boundAccount());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(app.getCacheDir(), "image.tmp");
        // A 2048-byte file, so the cache folder is not empty.
        Files.write(cached.toPath(), new byte[2048]);

        click(settings.findViewById(R.id.rl_cash));

        // This is asserted without a wait, so the clearing must be done by the time the click
        // returns.
        assertFalse(cached.exists());
        assertEquals("", ((TextView) settings.findViewById(R.id.tv_cash)).getText().toString());
    }

    @Test
    public void bindingAndUnbindingWeChatGoThroughTheSignInAndTheServer() throws Exception {
        // With a package named com.tencent.mm installed, the app finds the client. The QQ test has
        // no such package and gets the not-installed toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Sets the openid that the WEIXIN sign-in returns.
        UMShareAPI.signInAs(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-512"));
        final TextView label = (TextView) settings.findViewById(R.id.tv_bind_wx);
        // This is the server's live user object, so fields written or removed by the screen's
        // requests show up in it.
        final JsonObject user = StudentServer.start().user(PHONE);

        click(settings.findViewById(R.id.rl_bind_wx));
        Waits.until(() -> "已绑定".contentEquals(label.getText()));
        assertEquals("wx-512", user.get("wxOpenid").getAsString());
        assertEquals("wx-512", SharedPreferencesUtil.getInstance().getString("wXOpenid", ""));

        // Unbinding on the same screen asks first.
        click(settings.findViewById(R.id.rl_bind_wx));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_confirm));
        Waits.until(() -> "未绑定".contentEquals(label.getText()));
        assertFalse(user.has("wxOpenid"));
        // Clears the sign-in result, which is static and would otherwise carry over to other
        // tests.
        UMShareAPI.signInAs(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void bindingQQWithoutTheQQAppSaysSo() throws Exception {
        click(settings.findViewById(R.id.rl_bind_qq));

        assertEquals("您还没有安装QQ", toast());
        assertEquals("未绑定", ((TextView) settings.findViewById(R.id.tv_bind_qq)).getText().toString());
    }

    @Test
    public void passwordRowOpensThePhoneCheckToSetOrResetThePassword() throws Exception {
        // An empty hasPwd starts the phone check with type 1. A hasPwd of "1" starts it with type
        // 2.
        SharedPreferencesUtil.getInstance().putString("hasPwd", "");
        click(settings.findViewById(R.id.rl_set_pwd));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckOldPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));

        SharedPreferencesUtil.getInstance().putString("hasPwd", "1");
        // The settings screen is opened again, so the password row follows the new hasPwd value.
        settings = open(main.findViewById(R.id.ll_setting), UserSettingActivity.class);
        click(settings.findViewById(R.id.rl_set_pwd));
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void updateCheckFetchesTheNewerVersionToAFile() throws Exception {
        click(settings.findViewById(R.id.rl_check_update));
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The server's version 1.1.0 is newer than the installed one, so the update dialog shows.
        assertEquals("发现新版本1.1.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Builds UpdateService from the captured intent and starts it, so the download actually
        // runs.
        Robolectric.buildIntentService(UpdateService.class, download).create().startCommand(0, 1);
        final File apk = new File(app.getExternalFilesDir("download"), "student_update.apk");
        // The APK is written to the app's external download folder, and its bytes must be exactly
        // what the server serves.
        Waits.until(() -> apk.exists() && apk.length() > 0);
        assertEquals("student app 1.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void updateCheckOnTheServersVersionSaysThereIsNone() throws Exception {
        // Edits the server's live version row. The finally block restores 1.1.0 for the other
        // tests.
        JsonObject version = StudentServer.start().table("appVersions").get(0).getAsJsonObject();
        // Equal versions are not newer, so the check reports that there is no update.
        version.addProperty("version", "1.0.0");
        try {
            click(settings.findViewById(R.id.rl_check_update));
            Waits.until(() -> "当前已是最新版本".equals(toast()));
        } finally {
            version.addProperty("version", "1.1.0");
        }
    }

    @Test
    public void versionsCompareByTheirParts() {
        // The installed version first, then the server's: true when the server's is newer.
        assertTrue(TbUtil.compareVersion("1.0.0", "1.1.0"));
        // A larger first part wins even though the later parts are smaller: 1 < 2 decides it
        // before 0.9 is compared.
        assertTrue(TbUtil.compareVersion("1.0.9", "2.0.0"));
        assertTrue(TbUtil.compareVersion("1.2.3", "1.2.4"));
        assertFalse(TbUtil.compareVersion("1.2.3", "1.2.3"));
        // Parts are compared in order: 3 > 2 in the second part decides it, although the last part
        // is 0 against 9.
        assertFalse(TbUtil.compareVersion("1.3.0", "1.2.9"));
        assertFalse(TbUtil.compareVersion("2.0.0", "1.9.9"));
    }
}
