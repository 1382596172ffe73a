package com.talbelix.student.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens: each screen adds itself when created, and a screen can close the
 * current one or every open screen of a class.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Closes the current screen: the last one added that is still open.
     */
    public void finishActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            // Screens that are already finishing are taken off the stack on the way down, so they
            // are not found again.
            Activity activity = activityStack.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    public void finishActivity(Activity activity) {
        // Removing a screen that is not on the stack changes nothing, and finish() is still
        // called.
        activityStack.remove(activity);
        activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy because finishActivity(Activity) removes from the stack
        // meanwhile. The class must match exactly, so subclasses stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
