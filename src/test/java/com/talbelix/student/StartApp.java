package com.talbelix.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbelix.server.StudentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start: Robolectric creates the Application from the manifest, the manifest's launcher
 * activity runs, and the screen the user then sees is printed with its visible texts.
 * Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName() + " created");
        // Started before the launcher activity, so it is up before any screen runs.
        System.out.println("Server replacement at " + StudentServer.start().url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        String name = launchers.isEmpty() ? "(none)" : launchers.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            // With no launcher, "(none)" fails here too and the run ends with the message below.
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher activity " + name + " is not in the build yet: the app stops after starting.");
            return;
        }
        // The user allows every permission the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // setup() takes the activity through create, start, resume and visible.
        Activity current = Robolectric.buildActivity(launcher).setup().get();
        // Let the launcher do its work: follow each screen it opens until none is opened.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Implicit intents, with no component, are not followed.
            if (next == null || next.getComponent() == null) {
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Built with its intent so its extras reach it; this becomes the screen printed.
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
        System.out.println("Screen: " + current.getClass().getName());
        printTexts(current.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // INVISIBLE or GONE views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
