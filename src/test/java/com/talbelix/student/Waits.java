package com.talbelix.student;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbelix.student.util.TbUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Runs the main looper until a condition holds: answers from the server replacement arrive on
 * OkHttp's and RxJava's threads and are handed to the main thread.
 */
public final class Waits {

    private Waits() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Each test starts the app anew, but Robolectric starts each test's clock at the same time and
     * drops what an earlier test left on the main thread: forget the app's last accepted click and
     * let ButterKnife take clicks again, as a new start of the app does.
     */
    public static void newStart() {
        ReflectionHelpers.setStaticField(TbUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
