/*
 * Each test starts from the logged-in user tab built in setUp, or builds its screen directly with
 * Robolectric. It acts through UserScreens.click, so the app's double-tap guard does not drop a
 * click. It then checks the result on the screen, in the latest toast, in the intents started, or
 * in the StudentServer tables. The feedback tests count a table before submitting, so the new row
 * can be read at that index.
 */
package com.talbelix.student.module.user;

import static com.talbelix.student.module.user.UserScreens.PHONE;
import static com.talbelix.student.module.user.UserScreens.click;
import static com.talbelix.student.module.user.UserScreens.open;
import static com.talbelix.student.module.user.UserScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.user.activity.AboutAppActivity;
import com.talbelix.student.module.user.activity.AppSuggestActivity;
import com.talbelix.student.module.user.activity.BanXinActivity;
import com.talbelix.student.module.user.activity.BaoXianActivity;
import com.talbelix.student.module.user.activity.SchoolSuggestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The user page's entries with one screen each: class type, insurance, feedback and about. */
@RunWith(RobolectricTestRunner.class)
public class UserEntriesTest {

    /**
     * The user tab of the freshly logged-in test student, rebuilt by setUp before every test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = UserScreens.userTab();
    }

    @Test
    public void classTypeShowsTheStudentsClass() throws Exception {
        // open asserts that the click started BanXinActivity before it builds that screen.
        final BanXinActivity banXin = open(main.findViewById(R.id.ll_banxin), BanXinActivity.class);
        // The class name comes from the server, so the test waits for it. The pickup text is then
        // read directly, once the class has appeared.
        Waits.until(() -> "C1 周末班".contentEquals(((TextView) banXin.findViewById(R.id.tv_class)).getText()));
        assertEquals("班车接送", ((TextView) banXin.findViewById(R.id.tv_jieson)).getText().toString());
    }

    @Test
    public void insuranceShowsThePageOfItsLink() throws Exception {
        // The link the start fetches with the app's common links.
        String link = Contents.UPLOAD_SITE_URL;
        // UPLOAD_SITE_URL is a static field that every test in the run shares. Its old value is
        // restored in finally, so later tests do not get the test server's insurance page.
        Contents.UPLOAD_SITE_URL = StudentServer.start().url() + "/files/lexiang/insurance.html";
        try {
            BaoXianActivity baoXian = open(main.findViewById(R.id.ll_baoxian), BaoXianActivity.class);
            // The webview container's first child is the system WebView, and its last loaded URL
            // is compared.
            assertEquals(Contents.UPLOAD_SITE_URL,
                    shadowOf((WebView) ((ViewGroup) baoXian.findViewById(R.id.webview)).getChildAt(0)).getLastLoadedUrl());
        } finally {
            Contents.UPLOAD_SITE_URL = link;
        }
    }

    @Test
    public void feedbackToTheAppIsSavedWithItsPicture() throws Exception {
        // The screen is built with the extra type 2. The saved row is checked for type "1", so the
        // request does not send the extra unchanged.
        AppSuggestActivity suggest = Robolectric.buildActivity(AppSuggestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppSuggestActivity.class).putExtra("type", 2)).setup().get();
        // The number of rows before submitting, which is the index the new row gets.
        final int before = StudentServer.start().table("feedbacks").size();
        click(suggest.findViewById(R.id.btn_commit));
        // An empty submit is refused with this toast, and no row is added.
        assertEquals("描述内容和图片至少选择一项", toast());

        // The last picture cell adds one from the phone's album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = (RecyclerView) suggest.findViewById(R.id.rl_photo);
        // With no picture yet, position 0 is the only cell, the one that adds a picture.
        UserScreens.clickItem(pictures, 0);
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Picks the second choice in the dialog's list. getView builds that row, so it can be
        // passed as the clicked view.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "road.jpg");
        // A file of 1024 zero bytes gives the returned intent a real file URI.
        Files.write(photo.toPath(), new byte[1024]);
        Intent album = shadowOf(suggest).getNextStartedActivity();
        // Hands the file back as the result of the album intent. The list then holds the picture
        // plus the add cell, hence 2.
        shadowOf(suggest).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, pictures.getAdapter().getItemCount());

        ((EditText) suggest.findViewById(R.id.et_content)).setText("夜间模式下文字看不清");
        click(suggest.findViewById(R.id.btn_commit));

        Waits.until(() -> "提交成功".equals(toast()));
        assertTrue(suggest.isFinishing());
        // get(before) reads the row this submit appended.
        JsonObject saved = StudentServer.start().table("feedbacks").get(before).getAsJsonObject();
        assertEquals("1", saved.get("type").getAsString());
        // The saved photos field holds the file's name.
        assertEquals("road.jpg", saved.get("photos").getAsString());
    }

    /**
     * Searches the view tree depth first and returns the first ListView found, or null if there is
     * none. The loop condition stops at views that are not ViewGroups.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackToTheSchoolGoesWithItsType() throws Exception {
        final SchoolSuggestActivity suggest = Robolectric.buildActivity(SchoolSuggestActivity.class).setup().get();
        // The default type arrives from the server first. Its id is the suggestionId "1" checked
        // after submitting.
        Waits.until(() -> "教学质量".contentEquals(((TextView) suggest.findViewById(R.id.tv_type)).getText()));
        click(suggest.findViewById(R.id.btn_confirm));
        // Without content the confirm button only shows this toast.
        assertEquals("请输入内容", toast());

        ((EditText) suggest.findViewById(R.id.et_content)).setText("希望增加夜间练车时段");
        click(suggest.findViewById(R.id.btn_confirm));

        Waits.until(() -> "提交成功".equals(toast()));
        // Reads the first mail stored for the test student's phone.
        JsonObject mail = StudentServer.start().where("mails", "phone", PHONE).get(0).getAsJsonObject();
        assertEquals("1", mail.get("suggestionId").getAsString());
        assertEquals("希望增加夜间练车时段", mail.get("pubContent").getAsString());
    }

    @Test
    public void theSchoolsHotlineIsDialled() throws Exception {
        SchoolSuggestActivity suggest = Robolectric.buildActivity(SchoolSuggestActivity.class).setup().get();
        click(suggest.findViewById(R.id.btn_school));
        // The phone list dialog is shown only after the click has been handled, so the test waits
        // for it.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView phones = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_school_phone);
        // row lays out the dialog's list, so row 0 has a view holder whose phone text can be
        // clicked.
        click(UserScreens.row(phones, 0).findViewById(R.id.tv_phone));
        Intent dial = shadowOf(suggest).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-88886666", dial.getDataString());
    }

    @Test
    public void aboutTheAppShowsItsTitle() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.common_title)).getText().toString());
        // The screen is still open after setup.
        assertFalse(about.isFinishing());
    }
}
