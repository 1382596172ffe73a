/*
 * Checks the launch path: the manifest's launcher is SplashActivity, permissions are asked through
 * AcpActivity, and then MainActivity opens with four tabs. With permissions granted beforehand,
 * the splash opens the main screen after a delay. Permissions granted in the dialog open the main
 * screen exactly once, and a refused one makes the splash finish without opening it. A recreated
 * main screen must hold one home tab. setUp starts the server and keeps the Application, but does
 * not call Waits.newStart.
 */
package com.talbelix.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.mylhyl.acp.AcpActivity;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.module.community.CommunityFragment;
import com.talbelix.student.module.find.fragment.FindFragment;
import com.talbelix.student.module.home.fragment.HomeFragment;
import com.talbelix.student.module.user.fragment.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Granting these before launch lets the splash skip the dialog; the dialog test grants the
     * same list before answering the request.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    private Application app;

    @Before
    public void setUp() {
        StudentServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher, as the system starts it. */
    private SplashActivity launch() throws Exception {
        // The system's launch intent must point at SplashActivity; the splash is then built from
        // that same intent, as the system would start it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void grantedPermissionsOpenTheMainScreenWithFourTabs() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = launch();

        // Nothing has started after 1400 ms, but MainActivity has started after 200 ms more, so
        // the splash's delay lies between 1.4 and 1.6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        assertEquals(4, tabs.getChildCount());
        // The home tab is the one shown first, before any tab is checked.
        assertTrue(shownTab(main) instanceof HomeFragment);
        tabs.check(R.id.rb_find);
        assertTrue(shownTab(main) instanceof FindFragment);
        tabs.check(R.id.rb_community);
        assertTrue(shownTab(main) instanceof CommunityFragment);
        tabs.check(R.id.rb_user);
        assertTrue(shownTab(main) instanceof UserFragment);
    }

    /**
     * Applies pending fragment transactions so a tab switch done through check takes effect. It
     * then returns the first fragment in fl_main that is not hidden, or null if none is, which
     * makes the instanceof checks fail.
     */
    private static Fragment shownTab(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void permissionsGrantedInTheDialogOpenTheMainScreenOnce() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // No permissions are granted here, so the splash starts AcpActivity, whose intent the next
        // line builds.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        AcpActivity acp = Robolectric.buildActivity(AcpActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(acp).getLastRequestedPermission();
        // The shadow's grant must come before the callback, so that the app's own permission check
        // agrees with the results passed in.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // is reported as granted.
        acp.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // The dialog's screen closes, and the splash comes back to the front.
        splash.pause().resume();
        // Two seconds is longer than the splash's delay, so any start of MainActivity has happened
        // by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        int mains = 0;
        // Drains every started intent. Both the permission callback and the resume could open the
        // main screen, and exactly one of them must.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }

    @Test
    public void aRecreatedMainScreenShowsOneHomeTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Destroys and rebuilds the activity from its saved state, so fragments restored by the
        // system meet the ones MainActivity adds itself.
        controller.recreate();
        MainActivity main = controller.get();
        main.getSupportFragmentManager().executePendingTransactions();

        int homes = 0;
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof HomeFragment ? 1 : 0;
            shown += fragment.getId() == R.id.fl_main && !fragment.isHidden() ? 1 : 0;
        }
        // A home fragment added on top of the restored one would make this two, with two fragments
        // shown in fl_main.
        assertEquals(1, homes);
        assertEquals(1, shown);
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_find);
        // Tab switching must still work on the rebuilt activity.
        assertTrue(shownTab(main) instanceof FindFragment);
    }

    @Test
    public void aRefusedPermissionClosesTheSplash() throws Exception {
        // Without granted permissions, the splash asks for them through AcpActivity.
        SplashActivity splash = launch();

        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(AcpActivity.class.getName(), ask.getComponent().getClassName());
        AcpActivity acp = Robolectric.buildActivity(AcpActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(acp).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Only the first permission is refused; one refusal is enough to close the splash.
        results[0] = PackageManager.PERMISSION_DENIED;
        for (int i = 1; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        acp.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.isFinishing());
        // No intent started during the two seconds may name MainActivity; intents without a
        // component are allowed.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().equals(MainActivity.class.getName()));
        }
    }
}
