/*
 * Exercises the login flows (SMS code, password, WeChat with phone binding, password reset and
 * password setting) against a StudentServer started before each test. Each step taps a view and
 * lets the main thread run; startedScreen then polls for the Intent the program started, checks
 * its target class, and builds that screen from it, so screens follow one another as the program
 * launches them. SMS codes are read straight from the server's msgCodes records. When a child
 * screen finishes, its result is handed back to the parent with receiveResult. Outcomes are
 * checked through toasts, the stored "phone" preference, the push account, and the server's user
 * records.
 */
package com.talbelix.student.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.login.activity.BindPhoneActivity;
import com.talbelix.student.module.login.activity.CheckOldPhoneActivity;
import com.talbelix.student.module.login.activity.InputMsgActivity;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.module.login.activity.SetNewPwdActivity;
import com.talbelix.student.module.user.activity.UserSettingActivity;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.widget.VerifyCodeView;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The server's user and msgCodes records are both read and edited by the tests.
     */
    private StudentServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A server is started before every test, and every request the app makes during the test
        // goes to it.
        server = StudentServer.start();
        app = RuntimeEnvironment.getApplication();
        Waits.newStart();
    }

    /** The user tab of the main screen, nobody logged in. */
    private MainActivity userTab() {
        // setup runs create, start and resume, so the main screen is fully shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_user);
        // Checking the radio button only queues the fragment change, so the pending transaction is
        // run now to make the user tab's views findable.
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Builds the screen that the program has just started, with the Intent it started it with. */
    private <T extends Activity> ActivityController<T> startedScreen(Class<T> screen) throws Exception {
        // The lambda cannot assign a local variable, so the polled Intent is stored in a one-slot
        // array.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity takes the Intent off the queue, so each call uses up one started
        // screen; the poll waits for screens that start only after a server answer.
        Waits.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The started screen must be the expected class before it is built, so a wrong navigation
        // fails here instead of later.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup();
    }

    private <T extends Activity> T started(Class<T> screen) throws Exception {
        return startedScreen(screen).get();
    }

    /** The SMS code the replacement issued to the phone. */
    private String code(String phone) {
        List<JsonElement> codes = server.where("msgCodes", "phone", phone);
        // The code field of the first record returned for the phone is taken; with no record,
        // get(0) throws.
        return codes.get(0).getAsJsonObject().get("code").getAsString();
    }

    /** Taps the screen's button that asks for an SMS code: the code the replacement then issues. */
    private String newCode(Activity screen, String phone) throws Exception {
        // A snapshot taken before the tap lets the wait below tell a new code from an old one.
        List<JsonElement> before = server.where("msgCodes", "phone", phone);
        click(screen, R.id.tv_code);
        // The wait ends when a record exists and either there was none before or the first record
        // is a different object from before (an identity check, not an equals check).
        Waits.until(() -> !server.where("msgCodes", "phone", phone).isEmpty()
                && (before.isEmpty() || server.where("msgCodes", "phone", phone).get(0) != before.get(0)));
        return code(phone);
    }

    /** Taps the view; the main thread then runs, as between a user's taps. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idle runs every task queued on the main looper, so the work a click posts is finished
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a button that takes one tap a second (TbUtil.isNotFastClick). */
    private static void slowClick(Activity screen, int id) throws InterruptedException {
        // Sleeping 1100 ms is just over one second, so the fast-click guard accepts the tap.
        Thread.sleep(1100);
        click(screen, id);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The login screen, opened from the user tab's login entry. */
    private LoginActivity loginScreen(MainActivity main) throws Exception {
        click(main, R.id.tv_name);
        return started(LoginActivity.class);
    }

    private static String phone() {
        // An empty string means no phone is stored, which these tests treat as nobody logged in.
        return SharedPreferencesUtil.getInstance().getString("phone", "");
    }

    /** Waits for the server's answer to show as this message. */
    private static void toast(String message) throws Exception {
        // Polls because the toast appears only after the server's reply is handled.
        Waits.until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInWithAnSmsCodeFromTheUserTab() throws Exception {
        // Removing the stored version lets the later check show that this login wrote it.
        server.user("13800000001").remove("appVersion");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The community tab, opened before, follows the login too.
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_community);
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_user);
        main.getSupportFragmentManager().executePendingTransactions();
        final TextView name = (TextView) main.findViewById(R.id.tv_name);
        final TabLayout community = (TabLayout) main.findViewById(R.id.tb_communt);
        // Before login the community tab has one tab; the wait below expects two once logged in.
        assertEquals(1, community.getTabCount());
        LoginActivity login = loginScreen(main);
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_login);

        // The controller is kept so the code screen's lifecycle can be ended by hand below.
        ActivityController<InputMsgActivity> inputScreen = startedScreen(InputMsgActivity.class);
        InputMsgActivity input = inputScreen.get();
        ((VerifyCodeView) input.findViewById(R.id.verify_code_view)).getEditText().setText(code("13800000001"));

        // Success needs both results: the name shown on the user tab and the code screen
        // finishing.
        Waits.until(() -> "王小明".contentEquals(name.getText()) && input.isFinishing());
        // The system then closes the finished code screen, whose countdown is cancelled.
        inputScreen.pause().stop().destroy();
        // Moving the looper clock 60 seconds ahead runs any timer still posted, so a countdown
        // left running would act on the destroyed screen here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After the login, the push account is bound to the phone number.
        assertEquals("13800000001", XGPushManager.boundAccount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_login).getVisibility());
        // The login reports the app's own version (the manifest's versionName).
        final String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // The tab count and the server's stored version are both updated after the login's
        // replies, so they are polled together.
        Waits.until(() -> community.getTabCount() == 2
                && new JsonPrimitive(version).equals(server.user("13800000001").get("appVersion")));
        // The code screen's result closes the login screen too.
        shadowOf(login).receiveResult(input.getIntent(),
                shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        // The code screen's result makes the login screen finish.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongSmsCodeGetsItsMessageAndAnUnknownPhoneIsRegistered() throws Exception {
        LoginActivity login = loginScreen(userTab());
        // Tapping login with no phone typed gets the phone prompt before any request is sent.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13700000075");
        click(login, R.id.btn_login);
        InputMsgActivity input = started(InputMsgActivity.class);
        EditText code = ((VerifyCodeView) input.findViewById(R.id.verify_code_view)).getEditText();

        String right = code("13700000075");
        // Changing only the first digit always gives a wrong code: a leading '1' becomes '2',
        // anything else becomes '1', so "4821" becomes "1821".
        code.setText((right.charAt(0) == '1' ? "2" : "1") + right.substring(1));
        toast("验证码错误");
        // A rejected code stores no phone.
        assertEquals("", phone());
        code.setText(right);
        Waits.until(input::isFinishing);
        assertEquals("13700000075", phone());
        // An unknown phone that passes the code is registered, with an empty schoolId.
        assertEquals("", server.user("13700000075").get("schoolId").getAsString());
    }

    @Test
    public void logInWithThePassword() throws Exception {
        MainActivity main = userTab();
        LoginActivity login = loginScreen(main);
        // Switches the screen to password login, which reveals the password field.
        click(login, R.id.tv_login_bypwd);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);

        Waits.until(login::isFinishing);
        // The success toast is read once the screen finishes, since it is shown with the login
        // reply.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The user page asks the server for the student's name once the login is back.
        Waits.until(() -> "李华".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void anEmptyPasswordAndAWrongOneGetTheirMessages() throws Exception {
        LoginActivity login = loginScreen(userTab());
        click(login, R.id.tv_login_bypwd);
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.btn_login);
        // An empty password is refused on screen with its own message.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "654320");
        click(login, R.id.btn_login);

        toast("密码错误");
        assertEquals("", phone());
        // With a password still typed, an unregistered phone gets its message from the server.
        type(login, R.id.et_phone, "13700000099");
        click(login, R.id.btn_login);
        toast("该手机号未注册");
    }

    @Test
    public void logInWithWeChatThenBindAPhone() throws Exception {
        MainActivity main = userTab();
        LoginActivity login = loginScreen(main);
        click(login, R.id.wx_login);
        // Without a WeChat package installed, the tap only shows the install message.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under WeChat's name makes the app's install check pass.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Map<String, String> account = new HashMap<>();
        account.put("openid", "wx-7-openid");
        account.put("iconurl", "");
        account.put("gender", "男");
        account.put("city", "杭州");
        // signInAs sets the account the share API hands back on WeChat sign-in; the finally block
        // clears it so later tests see none.
        UMShareAPI.signInAs(SHARE_MEDIA.WEIXIN, account);
        try {
            click(login, R.id.wx_login);
            BindPhoneActivity bind = started(BindPhoneActivity.class);
            type(bind, R.id.et_phone, "13700000074");
            // newCode taps the bind screen's code button and returns the code the server issued
            // for that phone.
            type(bind, R.id.et_code, newCode(bind, "13700000074"));
            // The complete button takes one tap a second, so slowClick waits before tapping.
            slowClick(bind, R.id.btn_complete);

            Waits.until(bind::isFinishing);
            assertEquals("13700000074", phone());
            assertEquals("wx-7-openid", SharedPreferencesUtil.getInstance().getString("wXOpenid", ""));
            assertEquals("13700000074", XGPushManager.boundAccount());
            // The bind screen's result is handed to the login screen, which must finish on it.
            shadowOf(login).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
            assertTrue(login.isFinishing());

            // Bound now: the next WeChat login goes straight in.
            SharedPreferencesUtil.getInstance().putString("phone", "");
            // The phone is cleared and a new login screen is built, so the stored phone below can
            // only come from this second WeChat login.
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(again, R.id.wx_login);
            Waits.until(again::isFinishing);
            assertEquals("13700000074", phone());
        } finally {
            UMShareAPI.signInAs(SHARE_MEDIA.WEIXIN, null);
        }
    }

    @Test
    public void resetThePasswordFromTheLoginScreenThenLogInWithIt() throws Exception {
        LoginActivity login = loginScreen(userTab());
        click(login, R.id.tv_login_bypwd);
        click(login, R.id.tv_find_pwd);
        CheckOldPhoneActivity check = started(CheckOldPhoneActivity.class);
        SetNewPwdActivity set = checkPhone(check, "13800000072");
        // Coming from the forgotten-password path, the new-password screen carries the 设置密码 title.
        assertEquals("设置密码", ((TextView) set.findViewById(R.id.common_title)).getText().toString());
        setPassword(set, "hello789");
        // The new-password screen's result finishes the phone-check screen.
        shadowOf(check).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(check.isFinishing());

        type(login, R.id.et_phone, "13800000072");
        // A password other than the new one is refused, and then the new one logs in.
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        toast("密码错误");
        type(login, R.id.et_pwd, "hello789");
        click(login, R.id.btn_login);
        Waits.until(login::isFinishing);
        assertEquals("13800000072", phone());
    }

    @Test
    public void setAPasswordFromTheSettings() throws Exception {
        // Storing the phone directly makes the settings act for that account without a login flow.
        SharedPreferencesUtil.getInstance().putString("phone", "13800000073");
        click(userTab(), R.id.ll_setting);
        UserSettingActivity settings = started(UserSettingActivity.class);
        TextView status = (TextView) settings.findViewById(R.id.tv_pwd_status);
        // Before the change, the status reads 未设置; afterwards it reads 重置密码, in the same view.
        assertEquals("未设置", status.getText().toString());
        click(settings, R.id.rl_set_pwd);
        CheckOldPhoneActivity check = started(CheckOldPhoneActivity.class);
        assertEquals("设置密码", ((TextView) check.findViewById(R.id.common_title)).getText().toString());

        setPassword(checkPhone(check, "13800000073"), "pass2024");
        assertEquals("重置密码", status.getText().toString());
        // The server stores exactly the password that was typed.
        assertEquals("pass2024", server.user("13800000073").get("password").getAsString());
    }

    @Test
    public void checkingThePhoneNeedsItsCodeAndAKnownPhone() throws Exception {
        LoginActivity login = loginScreen(userTab());
        click(login, R.id.tv_login_bypwd);
        click(login, R.id.tv_find_pwd);
        CheckOldPhoneActivity check = started(CheckOldPhoneActivity.class);
        type(check, R.id.et_phone, "13700000098");
        // A code that was never requested is typed, and the unknown phone is reported before
        // anything else.
        type(check, R.id.et_code, "123456");
        click(check, R.id.btn_complete);
        toast("该手机号未注册");
        type(check, R.id.et_phone, "13800000002");
        String right = newCode(check, "13800000002");
        type(check, R.id.et_code, (right.charAt(0) == '1' ? "2" : "1") + right.substring(1));
        click(check, R.id.btn_complete);
        toast("验证码错误");
        // No screen was started after either failure.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Checks the phone with the code the replacement issued: the new password screen opens. */
    private SetNewPwdActivity checkPhone(CheckOldPhoneActivity check, String phone) throws Exception {
        type(check, R.id.et_phone, phone);
        type(check, R.id.et_code, newCode(check, phone));
        click(check, R.id.btn_complete);
        // A correct phone and code open the new-password screen.
        return started(SetNewPwdActivity.class);
    }

    private void setPassword(SetNewPwdActivity set, String password) throws Exception {
        type(set, R.id.et_pwd, password);
        type(set, R.id.et_pwd_again, password);
        // The complete button has the one-tap-a-second guard, so slowClick is used.
        slowClick(set, R.id.btn_complete);
        Waits.until(set::isFinishing);
        // The success toast is checked after the screen finishes, since both follow the server's
        // reply.
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }
}
